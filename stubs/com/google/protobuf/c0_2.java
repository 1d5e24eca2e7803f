package com.google.protobuf;

/** Stand-in for protobuf-javalite's RawMessageInfo under its minified name (w_2 unwraps it). */
public final class c0_2 {
    final Object info;

    public c0_2(MessageLite defaultInstance, String info, Object[] objects) {
        this.info = new RawMessageInfo(defaultInstance, info, objects);
    }
}
