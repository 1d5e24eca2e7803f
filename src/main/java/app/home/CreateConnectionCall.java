package app.home;

import app.vpn.GrpcClient;

import kotlinx.coroutines.CoroutineScope;

import vpn.VpnViewModelDelegate;

/**
 * Placeholder of the connection delegate until the connect job (home) lands with the first
 * commit's CreateConnectionCall.
 */
public final class CreateConnectionCall implements VpnViewModelDelegate {
    public final GrpcClient channelProvider;
    public final CoroutineScope scope;

    public CreateConnectionCall(GrpcClient grpcClient, CoroutineScope scope) {
        this.channelProvider = grpcClient;
        this.scope = scope;
    }
}
