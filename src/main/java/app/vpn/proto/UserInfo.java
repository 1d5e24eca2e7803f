package app.vpn.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UserInfo extends GeneratedMessageLite {
    public static final int FIREBASEACCOUNTID_FIELD_NUMBER = 2;
    public static final int LASTACTIVETIME_FIELD_NUMBER = 9;
    public static final int PACKAGEENDTIME_FIELD_NUMBER = 7;
    public static final int PACKAGERESETDAYOFMONTH_FIELD_NUMBER = 8;
    public static final int PACKAGESTARTTIME_FIELD_NUMBER = 6;
    public static final int REMAINTRAFFICBYTES_FIELD_NUMBER = 3;
    public static final int REWARDEDTIMES_FIELD_NUMBER = 10;
    public static final int REWARDEDTRAFFIC_FIELD_NUMBER = 11;
    public static final int SKU_FIELD_NUMBER = 5;
    public static final int UUID_FIELD_NUMBER = 1;
    private static final UserInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private long lastActiveTime_;
    private long packageEndTime_;
    private int packageResetDayOfMonth_;
    private long packageStartTime_;
    private long remainTrafficBytes_;
    private int rewardedTimes_;
    private long rewardedTraffic_;
    private String uuid_ = "";
    private String firebaseAccountId_ = "";
    private String sku_ = "";

    static {
        UserInfo userInfo = new UserInfo();
        DEFAULT_INSTANCE = userInfo;
        GeneratedMessageLite.registerDefaultInstance(UserInfo.class, userInfo);
    }

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the protobuf runtime's requests for message info, instances, builders and the parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return l(method.ordinal());
    }

    public final Object l(int methodToInvoke) {
        switch (methodToInvoke) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"uuid_", "firebaseAccountId_", "remainTrafficBytes_", "sku_", "packageStartTime_", "packageEndTime_", "packageResetDayOfMonth_", "lastActiveTime_", "rewardedTimes_", "rewardedTraffic_"};
                UserInfo instance = DEFAULT_INSTANCE;
                return newMessageInfo(instance, "\u0000\n\u0000\u0000\u0001\u000b\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0005\u0208\u0006\u0002\u0007\u0002\b\u0004\t\u0002\n\u0004\u000b\u0002", objects);
            }
            case 3:
                return new UserInfo();
            case 4:
                return new builder.MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getPackageResetDayOfMonth() {
        return this.packageResetDayOfMonth_;
    }

    public final long getRemainTrafficBytes() {
        return this.remainTrafficBytes_;
    }

    public final int getRewardedTimes() {
        return this.rewardedTimes_;
    }

    public final long getRewardedTraffic() {
        return this.rewardedTraffic_;
    }

    public final String getUuid() {
        return this.uuid_;
    }
}
