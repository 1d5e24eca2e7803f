package app.messages;

public final class AnalyticsEvent extends
    com.google.protobuf.GeneratedMessageLite {
public AnalyticsEvent() {
this.eventName_ = "";
this.params_ = emptyProtobufList();
}
public static final int EVENTNAME_FIELD_NUMBER = 1;
private java.lang.String eventName_;
/**
 * <code>string eventName = 1;</code>
 * @return The eventName.
 */
public final java.lang.String getEventName() {
  return eventName_;
}

public static final int PARAMS_FIELD_NUMBER = 2;
private com.google.protobuf.Internal.ProtobufList<ParamValue> params_;
public final com.google.protobuf.Internal.ProtobufList<ParamValue> getParams() {
  return params_;
}

@java.lang.Override
protected final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method.ordinal()) {
        case 0:
            return (byte) 1;
        case 1: return null;
        case 2: {
            Object[] objects = new Object[] {
                "eventName_",
                "params_",
                ParamValue.class,
            };
            java.lang.String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new AnalyticsEvent();
        case 4: return new builders.MessageBuilder(DEFAULT_INSTANCE);
        case 5: return DEFAULT_INSTANCE;
        case 6: {
            com.google.protobuf.Parser parser = PARSER;
            if (parser == null) {
                synchronized (AnalyticsEvent.class) {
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


private static final AnalyticsEvent DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new AnalyticsEvent();
  com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AnalyticsEvent.class, DEFAULT_INSTANCE);
}

public static AnalyticsEvent defaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile com.google.protobuf.Parser PARSER;

}
