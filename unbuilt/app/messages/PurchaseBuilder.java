package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class PurchaseBuilder extends GeneratedMessageLite.Builder {
    public PurchaseBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
