/*
 * Protobuf-lite enum of a value's kind, whose numbers are the wire values 0 to 2.
 */
package app.messages;

import com.google.protobuf.Internal;

public enum ValueType
        implements Internal.EnumLite {
    Float64(0),
    Int64(1),
    String(2),
    UNRECOGNIZED(-1);

    public final int value;

    private ValueType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stands for a wire number this enum does not know, so its -1 is never a
        // valid number to return.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
