package com.google.protobuf;

/** Stand-in for protobuf-javalite's GeneratedMessageLite.DefaultInstanceBasedParser under its minified name. */
public class v_2 extends GeneratedMessageLite.DefaultInstanceBasedParser implements Y_2 {
    public v_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
