package app.vpn.proto;

import builder.MessageBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UserInfoResponse extends GeneratedMessageLite {
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int USERINFO_FIELD_NUMBER = 2;
    private static final UserInfoResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private UserInfo userInfo_;
    private int status_;

    static {
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        DEFAULT_INSTANCE = userInfoResponse;
        GeneratedMessageLite.registerDefaultInstance(UserInfoResponse.class, userInfoResponse);
    }

    public static UserInfoResponse getDefaultInstance() {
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
                Object[] objects = {"status_", "userInfo_"};
                UserInfoResponse instance = DEFAULT_INSTANCE;
                return newMessageInfo(instance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", objects);
            }
            case 3:
                return new UserInfoResponse();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfoResponse.class) {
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

    public final StatusCode getStatus() {
        StatusCode statusCode = StatusCode.forNumber(this.status_);
        return statusCode == null ? StatusCode.UNRECOGNIZED : statusCode;
    }

    public final UserInfo getUserInfo() {
        UserInfo userInfo = this.userInfo_;
        return userInfo == null ? UserInfo.getDefaultInstance() : userInfo;
    }
}
