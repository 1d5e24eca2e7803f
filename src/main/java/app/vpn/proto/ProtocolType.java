/*
 * Lists the transport protocol types a node can advertise, each paired with the number that
 * NodeInfo.getNetwork reads from its network field. Any number without a constant, such as 5,
 * comes back as UNRECOGNIZED.
 */
package app.vpn.proto;

import com.google.protobuf.Internal;

public enum ProtocolType
        implements Internal.EnumLite {
    TCP_VMESS_TLS(0),
    TCP_VMESS(1),
    TCP_VLESS_TLS_VISION_REALITY(2),
    TCP_PTLS(3),
    TCP_PTLS_VLESS_VISION(4),
    KCP_VMESS(101),
    WS_VMESS_TLS(201),
    WS_VMESS_TLS_CDN(202),
    WS_VLESS_TLS(203),
    H2_VMESS_TLS(301),
    H2_VMESS_TLS_CDN(302),
    QUIC_VMESS_TLS(402),
    GRPC_VMESS(501),
    GRPC_VMESS_TLS(502),
    GRPC_VMESS_TLS_CDN(503),
    GRPC_VLESS_TLS(504),
    XHTTP_VLESS_REALITY(601),
    XHTTP_VLESS_TLS_CDN(602),
    UNRECOGNIZED(-1);

    public final int value;

    private ProtocolType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for one throws instead of handing out -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
