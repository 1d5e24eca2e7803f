package app.messages;

import com.google.protobuf.y_2;

public enum ValueType
        implements y_2 {
    Float64(0),
    Int64(1),
    String(2),
    UNRECOGNIZED(-1);

    public final int value;

    private ValueType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
