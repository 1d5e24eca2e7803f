/*
 * Fills the injected fields of one of two targets, chosen by kind: kind 0 fills a HomeFragment,
 * and any other kind fills a SeTunnelVpnService. Every dependency is pulled from the shared
 * AppComponent, so its cached providers hand each target the same instances that the rest of the
 * graph uses.
 */
package app.di;

import app.settings.blacklist.BlacklistLoader;
import app.repository.NodeInfoRepository;
import app.vpn.GrpcClient;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;

import dagger.android.AndroidInjector;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityInjector implements AndroidInjector {
  public final int kind;
  public final AppComponent component;

  public ActivityInjector(AppComponent component, int i) {
    this.kind = i;
    this.component = component;
  }

  @Override
  public final void inject(Object componentCallbacks) {
    // The cast in each branch throws ClassCastException when the object passed in is not the type
    // that this kind is for.
    switch (this.kind) {
      case 0: {
        HomeFragment fragment = (HomeFragment) componentCallbacks;
        AppComponent component = this.component;
        fragment.androidInjector = component.createMembersInjector();
        fragment.viewModelFactory = component.buildRegistry();
        GrpcClient grpcClient = (GrpcClient) component.grpcClientProvider.get();
        return;
      }
      default: {
        SeTunnelVpnService seTunnelVpnService = (SeTunnelVpnService) componentCallbacks;
        AppComponent component2 = this.component;
        CoroutineScope scope = (CoroutineScope) component2.coroutineScopeProvider.get();
        // serviceScopeProvider and coroutineScopeProvider are separate cached providers, so the
        // service's scope is a different instance from the scope that the repositories and
        // connection share.
        seTunnelVpnService.vpnServiceScope = (CoroutineScope) component2.serviceScopeProvider.get();
        seTunnelVpnService.statsCollector =
            new BlacklistLoader((PreferenceStore) component2.preferenceStorageProvider.get());
        Intrinsics.checkNotNullParameter((PreferenceStore) component2.preferenceStorageProvider.get(), "preferenceStorage");
        NodeInfoRepository repository =
            (NodeInfoRepository) component2.nodeInfoRepositoryProvider.get();
        seTunnelVpnService.grpcClient = (GrpcClient) component2.grpcClientProvider.get();
        return;
      }
    }
  }
}
