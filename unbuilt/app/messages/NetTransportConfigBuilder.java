package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class NetTransportConfigBuilder extends GeneratedMessageLite.Builder {

    public NetTransportConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
