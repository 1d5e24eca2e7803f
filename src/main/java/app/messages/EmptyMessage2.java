package app.messages;

public final class EmptyMessage2 extends
    com.google.protobuf.GeneratedMessageLite {
public EmptyMessage2() {
}

@java.lang.Override
protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method.ordinal()) {
        case 0: {
            return (byte) 1;
        }
        case 1: {
            return null;
        }
        case 2: {
            Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
            return new EmptyMessage2();
        }
        case 4: {
            return new builders.MessageBuilder(
                DEFAULT_INSTANCE);
        }
        case 5: {
            return DEFAULT_INSTANCE;
        }
        case 6: {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (EmptyMessage2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                            new DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }
    throw new UnsupportedOperationException();
}
private static final EmptyMessage2 DEFAULT_INSTANCE;
private static volatile com.google.protobuf.Parser PARSER;

public static EmptyMessage2 defaultInstance() {
  return DEFAULT_INSTANCE;
}

static {
  DEFAULT_INSTANCE = new EmptyMessage2();
  com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyMessage2.class, DEFAULT_INSTANCE);
}


}
