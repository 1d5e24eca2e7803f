/*
 * Builder that NetTransportConfig.newBuilder returns, seeded with that message's default instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class NetTransportConfigBuilder extends com.google.protobuf.u_2 {

    public NetTransportConfigBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
