/*
 * Builds the application's object graph once and hands out its pieces. The constructor wires
 * providers in dependency order: context first, then a cached preference store, preference helpers
 * over that store, cached coroutine scopes and gRPC client, the repositories that combine them,
 * and last the view model factories. Two maps are built on demand from these fields: one maps
 * activity, fragment and service classes to injector providers, and the other maps view model
 * classes to their factories. The application, fragments and service receive these maps through
 * inject calls here and in the injector classes that point back to this component.
 */
package app.di;

import android.content.Context;

import app.connection.ConnectionProvider;
import app.data.RepositoryFactory;
import app.main.VpnViewModel;
import app.main.VpnViewModelFactory;
import app.modules.AppModule;
import app.nodelist.NodeListViewModel;
import app.home.RateUsViewModel;
import app.settings.SettingsViewModel;
import app.settings.SharedViewModelFactory;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.V2vpnApplication;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;
import com.ixveren.v2vpn.ui.home.HomeFragment;
import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class AppComponent implements AndroidInjector {
  public final AppComponent self;
  public final InjectorFactory mainActivityInjectorProvider;
  public final InjectorFactory homeFragmentInjectorProvider;
  public final InjectorFactory quaraTorFragmentInjectorProvider;
  public final InjectorFactory nodeListFragmentInjectorProvider;
  public final InjectorFactory tunnelServiceInjectorProvider;
  public final ContextFactory contextProvider;
  public final Provider preferenceStorageProvider;
  public final ServiceFactory nodePreferenceProvider;
  public final ServiceFactory selectedNodePreferenceProvider;
  public final ServiceFactory serverPreferenceProvider;
  public final ServiceFactory modePreferenceProvider;
  public final ServiceFactory protocolPreferenceProvider;
  public final ServiceFactory dnsPreferenceProvider;
  public final ServiceFactory startupPreferenceProvider;
  public final Provider coroutineScopeProvider;
  public final Provider grpcClientProvider;
  public final Provider connectionProvider;
  public final Provider statusSourceProvider;
  public final Provider nodeInfoRepositoryProvider;
  public final VpnViewModelFactory vpnViewModelFactory;
  public final SharedViewModelFactory preferencesViewModelFactory;
  public final SharedViewModelFactory settingsViewModelFactory;
  public final ServiceFactory nodeListViewModelProvider;
  public final Provider serviceScopeProvider;

  public AppComponent(AppModule module, Context context) {
    this.self = this;
    // The kind numbers select which injector factory InjectorFactory.get returns. Kinds 0 to 4
    // line up with MainActivity, HomeFragment, QuaraTorFragment, NodeListFragment and
    // SeTunnelVpnService in createMembersInjector.
    this.mainActivityInjectorProvider = new InjectorFactory(this, 0);
    this.homeFragmentInjectorProvider = new InjectorFactory(this, 1);
    this.quaraTorFragmentInjectorProvider = new InjectorFactory(this, 2);
    this.nodeListFragmentInjectorProvider = new InjectorFactory(this, 3);
    this.tunnelServiceInjectorProvider = new InjectorFactory(this, 4);
    this.contextProvider = new ContextFactory(context);
    // DoubleCheck caches the first result, so the whole graph shares one preference store instead
    // of ContextFactory building a new one on each get.
    this.preferenceStorageProvider = DoubleCheck.provider(new ContextFactory(module, this.contextProvider));
    // These wrappers are not cached, so each get builds a fresh helper, but all of them sit on the
    // one cached store; for example, kind 6 yields a FlagReader and kind 2 a ConnectionStaleCheck.
    this.nodePreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 6);
    this.selectedNodePreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 8);
    this.serverPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 10);
    this.modePreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 2);
    this.protocolPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 11);
    this.dnsPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 5);
    this.startupPreferenceProvider = new ServiceFactory(this.preferenceStorageProvider, 12);
    // Each ManagerFactory call makes a new scope, so this caching wrapper is what makes the scope
    // shared across the graph.
    this.coroutineScopeProvider = DoubleCheck.provider(new ManagerFactory(0));
    // This constructor form is ServiceFactory kind 0, which builds a GrpcClient from the
    // application context; the client is cached, so every consumer talks through the same one.
    this.grpcClientProvider = DoubleCheck.provider(new ServiceFactory(module, this.contextProvider));
    Provider sourceProvider =
        DoubleCheck.provider(new RepositoryFactory(this.coroutineScopeProvider, this.grpcClientProvider, 0));
    ServiceFactory networkMonitorProvider = new ServiceFactory(this.contextProvider, 1);
    // Cached, so every reader of connectionProvider sees one connection object, built from the
    // source, a network monitor, the shared scope and the shared client.
    this.connectionProvider =
        DoubleCheck.provider(
            new ConnectionProvider(
                sourceProvider,
                networkMonitorProvider,
                this.coroutineScopeProvider,
                this.grpcClientProvider));
    this.statusSourceProvider =
        DoubleCheck.provider(new RepositoryFactory(this.grpcClientProvider, this.coroutineScopeProvider, 2));
    this.nodeInfoRepositoryProvider =
        DoubleCheck.provider(new RepositoryFactory(this.coroutineScopeProvider, this.grpcClientProvider, 1));
    // Kind 14 wraps the cached node info repository in a NodeListRepositoryImpl, which is itself
    // cached so the VPN view model and the node list view model share it.
    Provider nodeListRepositoryProvider =
        DoubleCheck.provider(new ServiceFactory(this.nodeInfoRepositoryProvider, 14));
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
    Provider storage = this.preferenceStorageProvider;
    // Kinds 4, 7 and 13 give ClassNameLoader, FlagReaderAlt and FlagWriterAlt; this factory gets a
    // last argument of 1, and the settings factory below gets 0.
    ServiceFactory filterPreferenceProvider = new ServiceFactory(storage, 4);
    ServiceFactory blacklistPreferenceProvider = new ServiceFactory(storage, 7);
    ServiceFactory appListPreferenceProvider = new ServiceFactory(storage, 13);
    this.preferencesViewModelFactory =
        new SharedViewModelFactory(
            filterPreferenceProvider, blacklistPreferenceProvider, appListPreferenceProvider, 1);
    // Kind 3 gives a BlacklistLoader, and the same uncached provider goes both into
    // tunnelSourceProvider and directly to the settings factory.
    ServiceFactory tunnelPreferenceProvider = new ServiceFactory(storage, 3);
    RepositoryFactory tunnelSourceProvider =
        new RepositoryFactory(this.contextProvider, tunnelPreferenceProvider, 3);
    ServiceFactory routingPreferenceProvider = new ServiceFactory(storage, 9);
    this.settingsViewModelFactory =
        new SharedViewModelFactory(
            tunnelSourceProvider, tunnelPreferenceProvider, routingPreferenceProvider, 0);
    // Kind 15 builds a new NodeListViewModel on each get, over the shared node list repository.
    this.nodeListViewModelProvider = new ServiceFactory(nodeListRepositoryProvider, 15);
    this.serviceScopeProvider = DoubleCheck.provider(new ManagerFactory(1));
  }

  /**
   * Builds a fresh map and dispatcher on every call. The five class keys decide which types can be
   * injected, and the empty second map adds no entries keyed by class name.
   */
  public final DispatchingAndroidInjector createMembersInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOf(
            5,
            new Object[] {
              MainActivity.class, this.mainActivityInjectorProvider,
              HomeFragment.class, this.homeFragmentInjectorProvider,
              QuaraTorFragment.class, this.quaraTorFragmentInjectorProvider,
              NodeListFragment.class, this.nodeListFragmentInjectorProvider,
              SeTunnelVpnService.class, this.tunnelServiceInjectorProvider
            },
            null), Collections.emptyMap());
  }

  /**
   * Each entry is checked for null before the map is built, so a missing factory throws
   * NullPointerException naming the class instead of failing later at lookup.
   */
  public final ViewModelFactory buildRegistry() {
    checkEntryNotNull(VpnViewModel.class, this.vpnViewModelFactory);
    checkEntryNotNull(RateUsViewModel.class, this.preferencesViewModelFactory);
    checkEntryNotNull(SettingsViewModel.class, this.settingsViewModelFactory);
    checkEntryNotNull(NodeListViewModel.class, this.nodeListViewModelProvider);
    return new ViewModelFactory(
        mapOf(
            4,
            new Object[] {
              VpnViewModel.class, this.vpnViewModelFactory,
              RateUsViewModel.class, this.preferencesViewModelFactory,
              SettingsViewModel.class, this.settingsViewModelFactory,
              NodeListViewModel.class, this.nodeListViewModelProvider
            },
            null));
  }

  @Override
  public final void inject(Object v2vpnApplication) {
    ((V2vpnApplication) v2vpnApplication).androidInjector = createMembersInjector();
  }

  /** A map of the given key and value pairs. */
  static Map mapOf(int size, Object[] keysAndValues, Object unused) {
    // size is only the initial capacity. The array alternates key and value, so 10 elements give 5
    // entries; a later duplicate key replaces the earlier value, and an odd length throws
    // ArrayIndexOutOfBoundsException at i + 1.
    Map map = new HashMap(size);
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  static void checkEntryNotNull(Object key, Object value) {
    if (key == null || value == null) {
      throw new NullPointerException("null key or value in map entry: " + key + "=" + value);
    }
  }
}
