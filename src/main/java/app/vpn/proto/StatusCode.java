/*
 * Lists the result codes a server response carries. NodeListResponse and UserInfoResponse turn
 * their status field into one of these constants through forNumber, and use UNRECOGNIZED when
 * forNumber returns null.
 */
package app.vpn.proto;

import com.google.protobuf.Internal;

public enum StatusCode
        implements Internal.EnumLite {
    OK(0),
    ERROR(1),
    USER_NOT_EXIST_ERROR(2),
    AUTH_ERROR(3),
    CREATE_USER_ALREADY_EXIST_ERROR(4),
    NO_REMAINING_TRAFFIC_ERROR(5),
    ORDER_ID_IS_ALREADY_EXIST_ERROR(6),
    PAYMENT_CHANNEL_ERROR(7),
    VERIFY_ORDER_ERROR(8),
    VPN_ERROR(9),
    UNRECOGNIZED(-1);

    public final int value;

    private StatusCode(int value) {
        this.value = value;
    }

    /**
     * Maps a number to its constant and returns null, without throwing, for anything outside 0–9,
     * such as 10 or -1. Callers must check for null, as both response classes do.
     */
    public static StatusCode forNumber(int value) {
        switch (value) {
            case 0:
                return OK;
            case 1:
                return ERROR;
            case 2:
                return USER_NOT_EXIST_ERROR;
            case 3:
                return AUTH_ERROR;
            case 4:
                return CREATE_USER_ALREADY_EXIST_ERROR;
            case 5:
                return NO_REMAINING_TRAFFIC_ERROR;
            case 6:
                return ORDER_ID_IS_ALREADY_EXIST_ERROR;
            case 7:
                return PAYMENT_CHANNEL_ERROR;
            case 8:
                return VERIFY_ORDER_ERROR;
            case 9:
                return VPN_ERROR;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED is never returned by forNumber, so its -1 must not be reported as a code.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
