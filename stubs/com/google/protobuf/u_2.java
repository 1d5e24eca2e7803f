package com.google.protobuf;

/**
 * Stand-in for protobuf-javalite's GeneratedMessageLite.Builder under its minified name: l() is
 * copyOnWrite (y then holds the instance being built), h() is build(), typed as the caller needs.
 */
public class u_2 extends GeneratedMessageLite.Builder {
    public Object y;

    public u_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void l() {
        copyOnWrite();
        y = instance;
    }

    @SuppressWarnings("unchecked")
    public final <T extends MessageLite> T h() {
        return (T) build();
    }
}
