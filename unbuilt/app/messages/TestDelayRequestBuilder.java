package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class TestDelayRequestBuilder extends GeneratedMessageLite.Builder {

    public TestDelayRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
