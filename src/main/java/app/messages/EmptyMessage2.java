package app.messages;

import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;

public final class EmptyMessage2 extends
    com.google.protobuf.w_2 {
public EmptyMessage2() {
}

@java.lang.Override
public final java.lang.Object l(int __methodToInvoke) {
    switch (protoutil.InvokeCodes.ordinal(__methodToInvoke)) {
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
            return new c0_2(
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
            com.google.protobuf.Y_2 parser = PARSER;
            if (parser == null) {
                synchronized (EmptyMessage2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser =
                            new com.google.protobuf.v_2(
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
private static volatile com.google.protobuf.Y_2 PARSER;

public static EmptyMessage2 defaultInstance() {
  return DEFAULT_INSTANCE;
}

static {
  DEFAULT_INSTANCE = new EmptyMessage2();
  com.google.protobuf.w_2.u(
      EmptyMessage2.class, DEFAULT_INSTANCE);
}


}
