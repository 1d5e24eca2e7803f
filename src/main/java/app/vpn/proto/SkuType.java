/*
 * Protobuf lite enum of purchase kinds with their wire numbers; UNRECOGNIZED stands for a number
 * this enum does not know.
 */
package app.vpn.proto;

import com.google.protobuf.Internal;

public enum SkuType
        implements Internal.EnumLite {
    ONCE(1),
    UNRECOGNIZED(-1);

    public final int value;

    private SkuType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Goes through getNumber, so UNRECOGNIZED throws here too.
     */
    public final int getValue() {
        return getNumber();
    }
}
