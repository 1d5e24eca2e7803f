package platform;

import android.net.VpnService;

/**
 * VPN builder settings that exist from API 29: the tunnel is not metered by itself, so the
 * system takes metering from the underlying network.
 */
public final class PrivateDnsCompat {
    private PrivateDnsCompat() {
    }

    public static void apply(VpnService.Builder builder) {
        // setMetered exists only from API 29, so callers must check the SDK level first.
        builder.setMetered(false);
    }
}
