package builder;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in: a renamed copy of the generic builder of protobuf-javalite messages (GeneratedMessageLite.Builder). */
public final class MessageBuilder extends com.google.protobuf.u_2 {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
