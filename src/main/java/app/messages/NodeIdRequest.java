package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import proto.MethodOrdinals;

public final class NodeIdRequest extends GeneratedMessageLite {

    public static final int NODEID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final NodeIdRequest DEFAULT_INSTANCE;
    private int nodeId_;

    static {
        NodeIdRequest nodeIdRequest = new NodeIdRequest();
        DEFAULT_INSTANCE = nodeIdRequest;
        GeneratedMessageLite.registerDefaultInstance(NodeIdRequest.class, nodeIdRequest);
    }

    public static void setNodeId(NodeIdRequest nodeIdRequest, int nodeId) {
        nodeIdRequest.nodeId_ = nodeId;
    }

    public static NodeIdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NodeIdRequestBuilder newBuilder() {
        return (NodeIdRequestBuilder) DEFAULT_INSTANCE.createBuilder();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"nodeId_"});
            case 3:
                return new NodeIdRequest();
            case 4:
                return new NodeIdRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    // Lazily create the shared parser once.
                    synchronized (NodeIdRequest.class) {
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
