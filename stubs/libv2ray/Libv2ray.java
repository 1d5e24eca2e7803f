package libv2ray;

/**
 * Stand-in for the native libv2ray (gomobile) entry points the app calls. It keeps the asset path
 * and the VPN service's callbacks, which the stand-in core (v2vpn_client) calls.
 */
public final class Libv2ray {
    public static volatile String assetPath;
    public static volatile VPNServiceSupportsSet supportsSet;

    public static void initV2Env(String path) {
        assetPath = path;
    }

    public static void setVPNServiceSupportsSet(VPNServiceSupportsSet set) {
        supportsSet = set;
    }
}
