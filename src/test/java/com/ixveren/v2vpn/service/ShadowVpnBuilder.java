package com.ixveren.v2vpn.service;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host has no tun device and its InetAddress cannot parse addresses as Android's does: the
 * VPN builder records the routes and the apps it is told to leave out, and establish() gives a
 * descriptor of a plain file in place of the tunnel.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /**
     * Static because each builder gets its own shadow; the tests read and clear these lists
     * directly.
     */
    public static final List<String> disallowed = new ArrayList<>();
    public static final List<String> routes = new ArrayList<>();

    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        // The address is accepted but not recorded, so the host's InetAddress never has to parse
        // it.
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        routes.add(address + "/" + prefixLength);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        // The DNS server is dropped for the same reason as the address.
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        disallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File tun = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun");
        // createNewFile returns false if an earlier establish made the file; the existing file is
        // reused.
        tun.createNewFile();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
