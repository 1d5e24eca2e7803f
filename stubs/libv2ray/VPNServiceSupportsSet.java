package libv2ray;

/**
 * Stand-in for the native libv2ray's callback interface: what the VPN service offers the core.
 * The core calls onStateChanged(true) when its proxy is up and onStateChanged(false) when it has
 * stopped, and protect(fd) for each socket of its own that must bypass the tunnel.
 */
public interface VPNServiceSupportsSet {
    boolean protect(long fd);

    void onStateChanged(boolean running);
}
