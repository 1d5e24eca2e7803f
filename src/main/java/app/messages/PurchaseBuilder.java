/*
 * Builder type PurchaseRequest.newBuilder casts to; it adds no setters.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class PurchaseBuilder extends com.google.protobuf.u_2 {
    public PurchaseBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
