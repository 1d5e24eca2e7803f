package app.messages;

public final class EmptyRequest extends
    com.google.protobuf.GeneratedMessageLite {
public EmptyRequest() {
}

@java.lang.Override
protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1: return null;
        case 2: {
            Object[] objects = null;
            java.lang.String info = "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new EmptyRequest();
        case 4: return new EmptyRequestBuilder(DEFAULT_INSTANCE);
        case 5: return DEFAULT_INSTANCE;
        case 6: {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (EmptyRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                            new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        default: throw new UnsupportedOperationException();
    }
}


private static final EmptyRequest DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new EmptyRequest();
  com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyRequest.class, DEFAULT_INSTANCE);
}

public static EmptyRequest defaultInstance() {
  return DEFAULT_INSTANCE;
}

public static EmptyRequestBuilder newBuilder() {
    return (EmptyRequestBuilder) DEFAULT_INSTANCE.createBuilder();
}

private static volatile com.google.protobuf.Parser PARSER;

}
