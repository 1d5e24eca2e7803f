package app.messages;

import builders.DefaultMessageBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import proto.MethodOrdinals;

import app.vpn.proto.StatusCode;

public final class NetworkStatus extends GeneratedMessageLite {

    private static volatile Parser PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int USEIPV6_FIELD_NUMBER = 2;
    private static final NetworkStatus DEFAULT_INSTANCE;
    private int status_;
    private boolean useIPv6_;

    static {
        NetworkStatus networkStatus = new NetworkStatus();
        DEFAULT_INSTANCE = networkStatus;
        GeneratedMessageLite.registerDefaultInstance(NetworkStatus.class, networkStatus);
    }

    public NetworkStatus() {
    }

    public static NetworkStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final StatusCode getStatus() {
        StatusCode forNumber = StatusCode.forNumber(this.status_);
        return forNumber == null ? StatusCode.UNRECOGNIZED : forNumber;
    }

    public final boolean isUseIPv6() {
        return this.useIPv6_;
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0007", new Object[]{"status_", "useIPv6_"});
            case 3:
                return new NetworkStatus();
            case 4:
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    // Lazily create the shared parser once.
                    synchronized (NetworkStatus.class) {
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
