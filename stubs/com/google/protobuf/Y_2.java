package com.google.protobuf;

/** Stand-in for protobuf-javalite's Parser under its minified name. */
public interface Y_2 extends Parser {
}
