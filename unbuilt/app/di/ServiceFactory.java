package app.di;

import android.content.Context;

import app.network.NetworkMonitor;
import app.nodelist.NodeListRepository;
import app.nodelist.NodeListRepositoryImpl;
import app.nodelist.NodeListViewModel;
import app.prefs.PreferenceStorage;
import app.repository.NodeInfoRepository;
import app.service.AppListPreference;
import app.service.BlacklistPreference;
import app.service.DnsPreference;
import app.service.FilterPreference;
import app.service.ModePreference;
import app.service.NodePreference;
import app.service.ProtocolPreference;
import app.service.RoutingPreference;
import app.service.SelectedNodePreference;
import app.service.ServerPreference;
import app.service.StartupPreference;
import app.service.TunnelPreference;
import app.vpn.GrpcClient;

/**
 * Each instance builds one kind of object, chosen by kind, from the single upstream provider it
 * wraps; the provider's result is cast to the type that kind expects.
 */
public final class ServiceFactory implements d6.b_2 {
  public final int kind;
  public final d6.b_2 provider;

  /**
   * The kind must match what provider yields: 0 and 1 take a Context, 2 to 13 take
   * PreferenceStorage, 14 takes NodeInfoRepository, and any other value takes NodeListRepository.
   */
  public ServiceFactory(d6.b_2 provider, int i) {
    this.kind = i;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        Context context = (Context) this.provider.get();
        // Checks the context before handing it to the client, so a missing context fails here
        // under the parameter name "context".
        Z6.h_2.e("context", context);
        return new GrpcClient(context);
      }
      case 1: {
        Context context2 = (Context) this.provider.get();
        return new NetworkMonitor(context2);
      }
      case 2: {
        PreferenceStorage preferenceStorage = (PreferenceStorage) this.provider.get();
        return new ModePreference(preferenceStorage);
      }
      case 3: {
        PreferenceStorage preferenceStorage2 = (PreferenceStorage) this.provider.get();
        return new TunnelPreference(preferenceStorage2);
      }
      case 4: {
        PreferenceStorage preferenceStorage3 = (PreferenceStorage) this.provider.get();
        return new FilterPreference(preferenceStorage3);
      }
      case 5: {
        PreferenceStorage preferenceStorage4 = (PreferenceStorage) this.provider.get();
        return new DnsPreference(preferenceStorage4);
      }
      case 6: {
        PreferenceStorage preferenceStorage5 = (PreferenceStorage) this.provider.get();
        return new NodePreference(preferenceStorage5);
      }
      case 7: {
        PreferenceStorage preferenceStorage6 = (PreferenceStorage) this.provider.get();
        return new BlacklistPreference(preferenceStorage6);
      }
      case 8: {
        PreferenceStorage preferenceStorage7 = (PreferenceStorage) this.provider.get();
        return new SelectedNodePreference(preferenceStorage7);
      }
      case 9: {
        PreferenceStorage preferenceStorage8 = (PreferenceStorage) this.provider.get();
        return new RoutingPreference(preferenceStorage8);
      }
      case 10: {
        PreferenceStorage preferenceStorage9 = (PreferenceStorage) this.provider.get();
        return new ServerPreference(preferenceStorage9);
      }
      case 11: {
        PreferenceStorage preferenceStorage10 = (PreferenceStorage) this.provider.get();
        return new ProtocolPreference(preferenceStorage10);
      }
      case 12: {
        PreferenceStorage preferenceStorage11 = (PreferenceStorage) this.provider.get();
        return new StartupPreference(preferenceStorage11);
      }
      case 13: {
        PreferenceStorage preferenceStorage12 = (PreferenceStorage) this.provider.get();
        return new AppListPreference(preferenceStorage12);
      }
      case 14: {
        NodeInfoRepository repo = (NodeInfoRepository) this.provider.get();
        Z6.h_2.e("nodeInfoRepository", repo);
        return new NodeListRepositoryImpl(repo);
      }
      // Every kind not listed above falls through to here, so an unknown kind silently builds a
      // NodeListViewModel instead of failing.
      default: {
        NodeListRepository repo2 = (NodeListRepository) this.provider.get();
        return new NodeListViewModel(repo2);
      }
    }
  }

  // Provides the gRPC client from the application context provider.
  public ServiceFactory(n6.c_2 module, ContextFactory contextFactory) {
    // The module argument is not used; this constructor only fixes kind 0 over the given context
    // provider.
    this.kind = 0;
    this.provider = contextFactory;
  }
}
