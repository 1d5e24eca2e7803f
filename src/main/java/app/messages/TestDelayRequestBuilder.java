/*
 * Builder that TestDelayRequest.newBuilder returns, seeded with that message's default instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class TestDelayRequestBuilder extends com.google.protobuf.u_2 {

    public TestDelayRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
