package vpn;

import com.google.protobuf.y_2;

public enum NetTransportType
        implements y_2 {
    TRANSPORT_OTHERS(0),
    TRANSPORT_WIFI(1),
    TRANSPORT_CELLULAR(2),
    UNRECOGNIZED(-1);

    public final int value;

    private NetTransportType(int value) {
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
