/*
 * Builder type TagMessage.newBuilder casts to; it adds no setters.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class TagMessageBuilder extends com.google.protobuf.u_2 {
    public TagMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
