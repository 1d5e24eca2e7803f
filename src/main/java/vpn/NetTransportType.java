/*
 * Network transport kinds as a protobuf lite enum; getNumber gives each constant's number and
 * throws for UNRECOGNIZED, so its -1 is never returned.
 */
package vpn;

import com.google.protobuf.Internal;

public enum NetTransportType
        implements Internal.EnumLite {
    TRANSPORT_OTHERS(0),
    TRANSPORT_WIFI(1),
    TRANSPORT_CELLULAR(2),
    UNRECOGNIZED(-1);

    public final int value;

    private NetTransportType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
