/*
 * Protobuf lite enum of node kinds, numbered 0 to 4 on the wire, plus UNRECOGNIZED for any other
 * number.
 */
package app.vpn.proto;

import com.google.protobuf.Internal;

public enum VpsType
        implements Internal.EnumLite {
    Linode(0),
    FixedNode(1),
    DigitalOcean(2),
    Free(3),
    CloudFlare(4),
    UNRECOGNIZED(-1);

    public final int value;

    private VpsType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // The -1 of UNRECOGNIZED is only a marker, so asking for it throws instead of returning
        // it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
