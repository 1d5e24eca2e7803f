package app.messages;

public final class ConnectStatus extends
    com.google.protobuf.GeneratedMessageLite {
public ConnectStatus() {
this.isConnected_ = false;
}
public static final int ISCONNECTED_FIELD_NUMBER = 1;
private boolean isConnected_;
/**
 * <code>bool isConnected = 1;</code>
 * @return The isConnected.
 */
public final boolean isConnected() {
  return isConnected_;
}

@java.lang.Override
protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1: return null;
        case 2: {
            Object[] objects = new Object[] {
                "isConnected_",
            };
            java.lang.String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new ConnectStatus();
        case 4: return new builders.MessageBuilder(DEFAULT_INSTANCE);
        case 5: return DEFAULT_INSTANCE;
        case 6: {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (ConnectStatus.class) {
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


private static final ConnectStatus DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new ConnectStatus();
  com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ConnectStatus.class, DEFAULT_INSTANCE);
}

public static ConnectStatus defaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser PARSER;

}
