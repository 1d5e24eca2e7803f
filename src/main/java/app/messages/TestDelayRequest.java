package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import proto.MethodOrdinals;

public final class TestDelayRequest extends GeneratedMessageLite {

    private static volatile Parser PARSER;
    public static final int TESTDELAY_FIELD_NUMBER = 1;
    private static final TestDelayRequest DEFAULT_INSTANCE;
    private boolean testDelay_;

    static {
        TestDelayRequest testDelayRequest = new TestDelayRequest();
        DEFAULT_INSTANCE = testDelayRequest;
        GeneratedMessageLite.registerDefaultInstance(TestDelayRequest.class, testDelayRequest);
    }

    public static TestDelayRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TestDelayRequestBuilder newBuilder() {
        return (TestDelayRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return l(method.ordinal());
    }

    public final Object l(int i) {
        switch (MethodOrdinals.indexOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"testDelay_"});
            case 3:
                return new TestDelayRequest();
            case 4:
                return new TestDelayRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    // Lazily create the shared parser once.
                    synchronized (TestDelayRequest.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
