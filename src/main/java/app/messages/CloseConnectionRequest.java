package app.messages;

import builders.DefaultMessageBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import proto.MethodOrdinals;

public final class CloseConnectionRequest extends GeneratedMessageLite {

    private static volatile Parser PARSER;
    private static final CloseConnectionRequest DEFAULT_INSTANCE;

    static {
        CloseConnectionRequest closeConnectionRequest = new CloseConnectionRequest();
        DEFAULT_INSTANCE = closeConnectionRequest;
        GeneratedMessageLite.registerDefaultInstance(CloseConnectionRequest.class, closeConnectionRequest);
    }

    public CloseConnectionRequest() {
    }

    public static CloseConnectionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new CloseConnectionRequest();
            case 4:
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    // Lazily create the shared parser once.
                    synchronized (CloseConnectionRequest.class) {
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
