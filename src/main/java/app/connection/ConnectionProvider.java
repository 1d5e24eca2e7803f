/*
 * Builds a new sign-in view model on each get call. It takes each of the four dependencies from
 * its own provider at that moment and casts it to the constructor's parameter type.
 */
package app.connection;

import app.network.NetworkMonitor;
import app.signin.SignInViewModel;
import app.vpn.GrpcClient;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import userinfo.UserInfoClient;

/**
 * Dagger factory of the sign-in delegate (app.signin.SignInViewModel) from the user source, the
 * device-id use case (NetworkMonitor), the application scope and the gRPC client.
 */
public final class ConnectionProvider implements Provider {
    /**
     * The providers are stored untyped, so a wrongly bound one is not noticed when this factory is
     * built.
     */
    public final Provider userSourceProvider;
    public final Provider networkMonitorProvider;
    public final Provider scopeProvider;
    public final Provider grpcClientProvider;

    public ConnectionProvider(Provider userSourceProvider, Provider networkMonitorProvider, Provider scopeProvider, Provider grpcClientProvider) {
        this.userSourceProvider = userSourceProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.scopeProvider = scopeProvider;
        this.grpcClientProvider = grpcClientProvider;
    }

    @Override
    public final Object get() {
        // Each cast checks the provided object's type only here: a provider bound to the wrong
        // type fails with ClassCastException on the first get.
        return new SignInViewModel((UserInfoClient) userSourceProvider.get(), (NetworkMonitor) networkMonitorProvider.get(),
                (CoroutineScope) scopeProvider.get(), (GrpcClient) grpcClientProvider.get());
    }
}
