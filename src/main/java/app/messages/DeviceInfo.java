package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class DeviceInfo extends GeneratedMessageLite {
    private static final DeviceInfo DEFAULT_INSTANCE;
    public static final int DEVICEID_FIELD_NUMBER = 1;
    private String deviceId_ = "";
    public static final int FIREBASEACCOUNTTOKEN_FIELD_NUMBER = 2;
    private String firebaseAccountToken_ = "";
    private static volatile Parser PARSER = null;

    public static void setDeviceId(DeviceInfo info, String value) {
        info.getClass();
        info.deviceId_ = value;
    }

    static {
        DeviceInfo instance = new DeviceInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, instance);
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceInfo getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"deviceId_", "firebaseAccountToken_"});
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo.class) {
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
