package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class TrafficCounters extends GeneratedMessageLite {
    private static final TrafficCounters DEFAULT_INSTANCE;
    public static final int DOWNLINK_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int UPLINK_FIELD_NUMBER = 1;
    private long downlink_;
    private long uplink_;

    static {
        TrafficCounters instance = new TrafficCounters();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TrafficCounters.class, instance);
    }

    public final long getUplink() {
        return this.uplink_;
    }

    public final long getDownlink() {
        return this.downlink_;
    }

    public static TrafficCounters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return l(method.ordinal());
    }

    public final Object l(int i) {
        switch (util.EnumOrdinals.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", new Object[]{"uplink_", "downlink_"});
            case 3:
                return new TrafficCounters();
            case 4:
                return new builders.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficCounters.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
