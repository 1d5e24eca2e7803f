/*
 * Creates the VPN service under Robolectric with ShadowVpnBuilder in place of the builder's
 * address, route, DNS, excluded-app and establish calls, then plays the core's state callbacks on
 * it. On start it expects the blacklisted app and a built-in one to be excluded, a route added,
 * state 1 broadcast, a tunnel descriptor, a foreground notification and a traffic timer. On stop
 * it expects state 0, running cleared and the service stopped by itself.
 */
package com.ixveren.v2vpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.settings.blacklist.BlacklistWriter;

import java.util.List;

import libv2ray.Libv2ray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class SeTunnelVpnServiceTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        // The shadow's lists are static and outlive a test, so they are emptied before each one.
        ShadowVpnBuilder.disallowed.clear();
        ShadowVpnBuilder.routes.clear();
        // VPN consent held
        ShadowVpnService.setPrepareResult(null);
    }

    @Test
    public void coreCallbackBuildsTunnelWithoutBlacklistedAppsAndBroadcastsState() {
        // The blacklist is saved to preferences before the service exists, so it is already in
        // place when the tunnel is built.
        new BlacklistWriter(new AppPreferences(application)).invoke(List.of("com.example.mail"));
        SeTunnelVpnService service = Robolectric.buildService(SeTunnelVpnService.class).create().get();
        // The service registers its callbacks with the core during create, so they are reachable
        // as soon as the service exists.
        assertSame("the service registers its callbacks with the core", service.vpnServiceSupport, Libv2ray.supportsSet);

        // Calls the callback on the test thread just as the core would once it is running.
        service.vpnServiceSupport.onStateChanged(true);
        assertTrue(ShadowVpnBuilder.disallowed.contains("com.example.mail"));
        assertTrue("fixed torrent apps are left out too", ShadowVpnBuilder.disallowed.contains("com.bittorrent.client"));
        assertTrue("routes from the string array", ShadowVpnBuilder.routes.contains("1.0.0.0/8"));
        assertEquals(1, lastState());
        assertNotNull(service.tunInterface);
        assertNotNull("foreground notification", shadowOf(service).getLastForegroundNotification());
        assertNotNull("traffic timer", service.trafficTimer);

        service.vpnServiceSupport.onStateChanged(false);
        assertEquals(0, lastState());
        assertFalse(service.running);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Returns the state extra of the latest broadcast, or -1 when the extra is missing. It throws
     * if no broadcast was sent, and fails if the last one has another action.
     */
    private int lastState() {
        List<Intent> intents = shadowOf(application).getBroadcastIntents();
        Intent last = intents.get(intents.size() - 1);
        assertEquals("VPN_STATE_CHANGED_ACTION", last.getAction());
        return last.getIntExtra("key_vpn_state", -1);
    }
}
