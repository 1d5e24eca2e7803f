package app.vpn.proto;

import com.google.protobuf.y_2;

public enum SkuType
        implements y_2 {
    ONCE(1),
    UNRECOGNIZED(-1);

    public final int value;

    private SkuType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final int getValue() {
        return a();
    }
}
