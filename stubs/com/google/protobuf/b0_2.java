package com.google.protobuf;

/** Stand-in for protobuf-javalite's ProtobufArrayList under its minified name: A is the shared empty list. */
public final class b0_2 {
    public static final Internal.ProtobufList A = ProtobufArrayList.emptyList();
}
