package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class TagMessageBuilder extends GeneratedMessageLite.Builder {
    public TagMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
