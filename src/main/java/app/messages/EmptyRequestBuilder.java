/*
 * Builder that EmptyRequest hands out for new builders, seeded with its default instance.
 */
package app.messages;

public final class EmptyRequestBuilder extends
        com.google.protobuf.u_2 {
    public EmptyRequestBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
