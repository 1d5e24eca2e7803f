package builders;

import com.google.protobuf.GeneratedMessageLite;

/** Stand-in: a renamed copy of the generic builder of protobuf-javalite messages (GeneratedMessageLite.Builder). */
public final class DefaultMessageBuilder extends com.google.protobuf.u_2 {
    public DefaultMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
