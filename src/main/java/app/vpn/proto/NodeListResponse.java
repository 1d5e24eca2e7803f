package app.vpn.proto;

import builder.MessageBuilder;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class NodeListResponse extends GeneratedMessageLite {
    public static final int NODELIST_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static final NodeListResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ProtobufList<NodeInfo> nodeList_ = emptyProtobufList();
    private int status_;

    static {
        NodeListResponse nodeListResponse = new NodeListResponse();
        DEFAULT_INSTANCE = nodeListResponse;
        GeneratedMessageLite.registerDefaultInstance(NodeListResponse.class, nodeListResponse);
    }

    public static NodeListResponse getDefaultInstance() {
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
                Object[] objects = {"status_", "nodeList_", NodeInfo.class};
                NodeListResponse instance = DEFAULT_INSTANCE;
                return newMessageInfo(instance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", objects);
            }
            case 3:
                return new NodeListResponse();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NodeListResponse.class) {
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

    public final ProtobufList<NodeInfo> getNodeList() {
        return this.nodeList_;
    }

    public final StatusCode getStatus() {
        StatusCode statusCode = StatusCode.forNumber(this.status_);
        return statusCode == null ? StatusCode.UNRECOGNIZED : statusCode;
    }
}
