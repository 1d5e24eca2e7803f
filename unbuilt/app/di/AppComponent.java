package app.di;

import J3.n_2;

import android.content.ComponentCallbacks;
import android.content.Context;

import app.connection.ConnectionProvider;
import app.data.RepositoryFactory;
import app.main.VpnViewModel;
import app.main.VpnViewModelFactory;
import app.nodelist.NodeListViewModel;
import app.preferences.PreferencesViewModel;
import app.settings.SettingsViewModel;
import app.settings.SharedViewModelFactory;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.V2vpnApplication;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;
import com.ixveren.v2vpn.ui.home.HomeFragment;
import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

/**
 * Wires every provider once at construction; only the providers wrapped by d6.a_2.a are cached,
 * the plain ServiceFactory and RepositoryFactory ones build anew on each get.
 */
public final class AppComponent implements b6.a_2 {
  public final AppComponent self;
  public final InjectorFactory mainActivityInjectorProvider;
  public final InjectorFactory homeFragmentInjectorProvider;
  public final InjectorFactory quaraTorFragmentInjectorProvider;
  public final InjectorFactory nodeListFragmentInjectorProvider;
  public final InjectorFactory tunnelServiceInjectorProvider;
  public final ContextFactory contextProvider;
  public final d6.b_2 preferenceStorageProvider;
  public final ServiceFactory nodePreferenceProvider;
  public final ServiceFactory selectedNodePreferenceProvider;
  public final ServiceFactory serverPreferenceProvider;
  public final ServiceFactory modePreferenceProvider;
  public final ServiceFactory protocolPreferenceProvider;
  public final ServiceFactory dnsPreferenceProvider;
  public final ServiceFactory startupPreferenceProvider;
  public final d6.b_2 coroutineScopeProvider;
  public final d6.b_2 grpcClientProvider;
  public final d6.b_2 connectionProvider;
  public final d6.b_2 statusSourceProvider;
  public final d6.b_2 nodeInfoRepositoryProvider;
  public final VpnViewModelFactory vpnViewModelFactory;
  public final SharedViewModelFactory preferencesViewModelFactory;
  public final SharedViewModelFactory settingsViewModelFactory;
  public final ServiceFactory nodeListViewModelProvider;
  public final d6.b_2 serviceScopeProvider;

  public AppComponent(n6.c_2 module, Context context) {
    // Fields are assigned in dependency order: each provider below is given ones already created
    // above it, so reordering could pass a null.
    this.self = this;
    this.mainActivityInjectorProvider = new InjectorFactory(this, 0);
    this.homeFragmentInjectorProvider = new InjectorFactory(this, 1);
    this.quaraTorFragmentInjectorProvider = new InjectorFactory(this, 2);
    this.nodeListFragmentInjectorProvider = new InjectorFactory(this, 3);
    this.tunnelServiceInjectorProvider = new InjectorFactory(this, 4);
    this.contextProvider = new ContextFactory(context);
    // Preference storage is cached so every preference object built from it shares one storage
    // instance.
    this.preferenceStorageProvider = d6.a_2.a(new ContextFactory(module, this.contextProvider));
    this.nodePreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 6);
    this.selectedNodePreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 8);
    this.serverPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 10);
    this.modePreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 2);
    this.protocolPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 11);
    this.dnsPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 5);
    this.startupPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 12);
    // This scope is cached and shared by the connection, status and node repositories, and is
    // separate from the service scope built last.
    this.coroutineScopeProvider = d6.a_2.a(new ManagerFactory(0));
    this.grpcClientProvider = d6.a_2.a(new ServiceFactory(module, this.contextProvider));
    // The argument order passed to RepositoryFactory differs by kind: kinds 0 and 1 take the scope
    // first, kind 2 takes the gRPC client first.
    d6.b_2 sourceProvider =
        d6.a_2.a(new RepositoryFactory(this.coroutineScopeProvider, this.grpcClientProvider, 0));
    // Not cached, so each ConnectionProvider get path may make its own NetworkMonitor.
    ServiceFactory networkMonitorProvider = new ServiceFactory(this.contextProvider, 1);
    this.connectionProvider =
        d6.a_2.a(
            new ConnectionProvider(
                sourceProvider,
                networkMonitorProvider,
                this.coroutineScopeProvider,
                this.grpcClientProvider));
    this.statusSourceProvider =
        d6.a_2.a(new RepositoryFactory(this.grpcClientProvider, this.coroutineScopeProvider, 2));
    this.nodeInfoRepositoryProvider =
        d6.a_2.a(new RepositoryFactory(this.coroutineScopeProvider, this.grpcClientProvider, 1));
    // Cached so the VPN view model and the node list view model share one node list repository.
    d6.b_2 nodeListRepositoryProvider =
        d6.a_2.a(new ServiceFactory(this.nodeInfoRepositoryProvider, 14));
    this.vpnViewModelFactory =
        new VpnViewModelFactory(
            this.nodePreferenceProvider,
            this.selectedNodePreferenceProvider,
            this.serverPreferenceProvider,
            this.modePreferenceProvider,
            this.protocolPreferenceProvider,
            this.dnsPreferenceProvider,
            this.startupPreferenceProvider,
            this.connectionProvider,
            this.statusSourceProvider,
            nodeListRepositoryProvider);
    // These preference providers are local, since only the view model factories below use them.
    d6.b_2 storage = this.preferenceStorageProvider;
    ServiceFactory filterPreferenceProvider = new ServiceFactory(storage, 4);
    ServiceFactory blacklistPreferenceProvider = new ServiceFactory(storage, 7);
    ServiceFactory appListPreferenceProvider = new ServiceFactory(storage, 13);
    this.preferencesViewModelFactory =
        new SharedViewModelFactory(
            filterPreferenceProvider, blacklistPreferenceProvider, appListPreferenceProvider, 1);
    ServiceFactory tunnelPreferenceProvider = new ServiceFactory(storage, 3);
    RepositoryFactory tunnelSourceProvider =
        new RepositoryFactory(this.contextProvider, tunnelPreferenceProvider, 3);
    ServiceFactory routingPreferenceProvider = new ServiceFactory(storage, 9);
    this.settingsViewModelFactory =
        new SharedViewModelFactory(
            tunnelSourceProvider, tunnelPreferenceProvider, routingPreferenceProvider, 0);
    // Kind 15 falls into ServiceFactory's default branch, which builds NodeListViewModel.
    this.nodeListViewModelProvider = new ServiceFactory(nodeListRepositoryProvider, 15);
    this.serviceScopeProvider = d6.a_2.a(new ManagerFactory(1));
  }

  /**
   * The map holds five entries keyed by class; a component type not listed here cannot be
   * injected.
   */
  public final e5.c_2 createMembersInjector() {
    return new e5.c_2(
        n_2.a(
            5,
            new Object[] {
              MainActivity.class, this.mainActivityInjectorProvider,
              HomeFragment.class, this.homeFragmentInjectorProvider,
              QuaraTorFragment.class, this.quaraTorFragmentInjectorProvider,
              NodeListFragment.class, this.nodeListFragmentInjectorProvider,
              SeTunnelVpnService.class, this.tunnelServiceInjectorProvider
            },
            null));
  }

  public final ViewModelFactory buildRegistry() {
    // Each key and provider are passed through M2.f_2.a before being put in the map.
    M2.f_2.a(VpnViewModel.class, this.vpnViewModelFactory);
    M2.f_2.a(PreferencesViewModel.class, this.preferencesViewModelFactory);
    M2.f_2.a(SettingsViewModel.class, this.settingsViewModelFactory);
    M2.f_2.a(NodeListViewModel.class, this.nodeListViewModelProvider);
    // The map size of 4 must match the number of class and provider pairs listed.
    return new ViewModelFactory(
        n_2.a(
            4,
            new Object[] {
              VpnViewModel.class, this.vpnViewModelFactory,
              PreferencesViewModel.class, this.preferencesViewModelFactory,
              SettingsViewModel.class, this.settingsViewModelFactory,
              NodeListViewModel.class, this.nodeListViewModelProvider
            },
            null));
  }

  @Override
  public final void m(ComponentCallbacks v2vpnApplication) {
    ((V2vpnApplication) v2vpnApplication).androidInjector = createMembersInjector();
  }
}
