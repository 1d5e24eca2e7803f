package app.messages;

import com.google.protobuf.Y_2;
import com.google.protobuf.b0_2;
import com.google.protobuf.c0_2;

public final class AnalyticsEvent extends
    com.google.protobuf.w_2 {
public AnalyticsEvent() {
this.eventName_ = "";
this.params_ = b0_2.A;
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
public final java.lang.Object l(int __methodToInvoke) {
    switch (protoutil.InvokeCodes.ordinal(__methodToInvoke)) {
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
            return new c0_2(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new AnalyticsEvent();
        case 4: return new builders.MessageBuilder(DEFAULT_INSTANCE);
        case 5: return DEFAULT_INSTANCE;
        case 6: {
            Y_2 parser = PARSER;
            if (parser == null) {
                synchronized (AnalyticsEvent.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                            new com.google.protobuf.v_2(DEFAULT_INSTANCE);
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
  com.google.protobuf.w_2.u(
      AnalyticsEvent.class, DEFAULT_INSTANCE);
}

public static AnalyticsEvent defaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile Y_2 PARSER;

}
