package com.google.protobuf;

/** Stand-in for protobuf-javalite's Internal.EnumLite under its minified name: a() is getNumber(). */
public interface y_2 extends Internal.EnumLite {
    int a();

    @Override
    default int getNumber() {
        return a();
    }
}
