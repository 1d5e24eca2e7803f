package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import proto.MethodOrdinals;

import vpn.NetTransportType;

public final class NetTransportConfig extends GeneratedMessageLite {
    public static final int NETTRANSPORTTYPE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final NetTransportConfig DEFAULT_INSTANCE;
    private int netTransportType_;

    static {
        NetTransportConfig netTransportConfig = new NetTransportConfig();
        DEFAULT_INSTANCE = netTransportConfig;
        GeneratedMessageLite.registerDefaultInstance(NetTransportConfig.class, netTransportConfig);
    }

    public static void setNetTransportType(NetTransportConfig netTransportConfig, NetTransportType netTransportType) {
        netTransportConfig.netTransportType_ = netTransportType.getNumber();
    }

    public static NetTransportConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NetTransportConfigBuilder newBuilder() {
        return (NetTransportConfigBuilder) DEFAULT_INSTANCE.createBuilder();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"netTransportType_"});
            case 3:
                return new NetTransportConfig();
            case 4:
                return new NetTransportConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    // Lazily create the shared parser once.
                    synchronized (NetTransportConfig.class) {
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
