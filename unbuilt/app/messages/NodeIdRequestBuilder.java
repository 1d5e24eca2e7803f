package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class NodeIdRequestBuilder extends GeneratedMessageLite.Builder {

    public NodeIdRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
