package app.messages;

import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;

public final class EmptyRequest extends
    com.google.protobuf.w_2 {
public EmptyRequest() {
}

@java.lang.Override
public final java.lang.Object l(int __methodToInvoke) {
    switch (protoutil.InvokeCodes.ordinal(__methodToInvoke)) {
        case 0:
            return (byte) 1;
        case 1: return null;
        case 2: {
            Object[] objects = null;
            java.lang.String info = "\u0000\u0000";
            return new c0_2(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new EmptyRequest();
        case 4: return new EmptyRequestBuilder(DEFAULT_INSTANCE);
        case 5: return DEFAULT_INSTANCE;
        case 6: {
            Y_2 parser = PARSER;
            if (parser == null) {
                synchronized (EmptyRequest.class) {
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


private static final EmptyRequest DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new EmptyRequest();
  com.google.protobuf.w_2.u(
      EmptyRequest.class, DEFAULT_INSTANCE);
}

public static EmptyRequest defaultInstance() {
  return DEFAULT_INSTANCE;
}

public static EmptyRequestBuilder newBuilder() {
    return (EmptyRequestBuilder) DEFAULT_INSTANCE.k();
}

private static volatile Y_2 PARSER;

}
