package app.messages;

import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;

public final class ConnectStatus extends
    com.google.protobuf.w_2 {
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
public final java.lang.Object l(int __methodToInvoke) {
    switch (protoutil.InvokeCodes.ordinal(__methodToInvoke)) {
        case 0:
            return (byte) 1;
        case 1: return null;
        case 2: {
            Object[] objects = new Object[] {
                "isConnected_",
            };
            java.lang.String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
            return new c0_2(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new ConnectStatus();
        case 4: return new builders.MessageBuilder(DEFAULT_INSTANCE);
        case 5: return DEFAULT_INSTANCE;
        case 6: {
            Y_2 parser = PARSER;
            if (parser == null) {
                synchronized (ConnectStatus.class) {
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


private static final ConnectStatus DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new ConnectStatus();
  com.google.protobuf.w_2.u(
      ConnectStatus.class, DEFAULT_INSTANCE);
}

public static ConnectStatus defaultInstance() {
  return DEFAULT_INSTANCE;
}

private static volatile Y_2 PARSER;

}
