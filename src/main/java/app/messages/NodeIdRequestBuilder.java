/*
 * Builder that NodeIdRequest.newBuilder returns, seeded with that message's default instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class NodeIdRequestBuilder extends com.google.protobuf.u_2 {

    public NodeIdRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
