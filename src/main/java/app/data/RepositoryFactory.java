package app.data;

import android.content.Context;

import app.home.CreateConnectionCall;
import app.repository.NodeInfoRepository;
import app.settings.AppListSource;
import app.settings.blacklist.BlacklistLoader;
import app.vpn.GrpcClient;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import userinfo.UserInfoClient;

/**
 * Dagger factories of the data sources, by kind: 0 the user source and 1 the node source (scope,
 * gRPC client), 2 the connection delegate (gRPC client, scope), 3 the installed-apps source
 * (context, blacklist use case).
 */
public final class RepositoryFactory implements Provider {
    public final Provider first;
    public final Provider second;
    /**
     * kind picks the product, and it also decides what first and second must hold.
     */
    public final int kind;

    public RepositoryFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // For kinds 0 and 1 the scope comes first, but for kind 2 the gRPC client comes
                // first. Swapping them fails the casts.
                return new UserInfoClient((CoroutineScope) first.get(), (GrpcClient) second.get());
            case 1:
                return new NodeInfoRepository((CoroutineScope) first.get(), (GrpcClient) second.get());
            case 2:
                return new CreateConnectionCall((GrpcClient) first.get(), (CoroutineScope) second.get());
            // Any kind outside 0 to 2 builds the installed-apps source. Each get builds a new
            // instance.
            default:
                return new AppListSource((Context) first.get(), (BlacklistLoader) second.get());
        }
    }
}
