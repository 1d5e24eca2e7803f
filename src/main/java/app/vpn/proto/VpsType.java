package app.vpn.proto;

import com.google.protobuf.y_2;

public enum VpsType
        implements y_2 {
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
    public final int a() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
