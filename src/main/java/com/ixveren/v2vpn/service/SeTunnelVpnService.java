package com.ixveren.v2vpn.service;

import android.net.VpnService;

import app.settings.blacklist.BlacklistLoader;
import app.vpn.GrpcClient;

import kotlinx.coroutines.CoroutineScope;

/**
 * Placeholder of the VPN service until the VPN-service job lands with the first commit's
 * SeTunnelVpnService: only the fields its injector sets.
 */
public final class SeTunnelVpnService extends VpnService {
    public CoroutineScope vpnServiceScope;
    public BlacklistLoader statsCollector;
    public GrpcClient grpcClient;
}
