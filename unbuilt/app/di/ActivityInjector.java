package app.di;

import android.content.ComponentCallbacks;

import preferences.PreferenceStore;
import app.repository.NodeInfoRepository;
import app.settings.blacklist.BlacklistLoader;
import app.tunnel.TunnelDefaults;
import app.vpn.GrpcClient;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import i7.t_2;

public final class ActivityInjector implements b6.a_2 {
  public final int kind;
  public final AppComponent component;

  /**
   * Kind 0 injects HomeFragment; any other kind injects SeTunnelVpnService.
   */
  public ActivityInjector(AppComponent component, int i) {
    this.kind = i;
    this.component = component;
  }

  @Override
  public final void m(ComponentCallbacks componentCallbacks) {
    switch (this.kind) {
      case 0: {
        HomeFragment fragment = (HomeFragment) componentCallbacks;
        AppComponent component = this.component;
        fragment.androidInjector = component.createMembersInjector();
        fragment.viewModelFactory = component.buildRegistry();
        // The result is discarded, but the call still creates and caches the gRPC client when the
        // fragment is injected.
        GrpcClient grpcClient = (GrpcClient) component.grpcClientProvider.get();
        return;
      }
      default: {
        SeTunnelVpnService seTunnelVpnService = (SeTunnelVpnService) componentCallbacks;
        AppComponent component2 = this.component;
        // The shared scope is fetched and not stored; the service keeps its own separate cached
        // scope.
        t_2 scope = (t_2) component2.coroutineScopeProvider.get();
        seTunnelVpnService.serviceScope = (t_2) component2.serviceScopeProvider.get();
        seTunnelVpnService.tunnelPreference =
            new BlacklistLoader((PreferenceStore) component2.preferenceStorageProvider.get());
        Z6.h_2.e("preferenceStorage", (PreferenceStore) component2.preferenceStorageProvider.get());
        TunnelDefaults defaults = TunnelDefaults.INSTANCE;
        // Fetched and not stored, so it only forces the cached repository into being.
        NodeInfoRepository repository =
            (NodeInfoRepository) component2.nodeInfoRepositoryProvider.get();
        seTunnelVpnService.grpcClient = (GrpcClient) component2.grpcClientProvider.get();
        return;
      }
    }
  }
}
