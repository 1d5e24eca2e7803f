/*
 * Builds one object per get from whatever its wrapped provider yields, with kind choosing the
 * class: a gRPC client or network monitor from a context, one of twelve preference helpers from
 * the preference store, a node list repository from the node info repository, or a node list view
 * model from that repository. It keeps no cache, so each get creates a new instance and calls the
 * wrapped provider again. AppComponent wraps kinds 0 and 14 in caching providers where one shared
 * instance is needed.
 */
package app.di;

import android.content.Context;

import app.modules.AppModule;

import app.network.NetworkMonitor;
import app.nodelist.NodeListRepository;
import app.nodelist.NodeListRepositoryImpl;
import app.nodelist.NodeListViewModel;
import app.repository.NodeInfoRepository;
import app.settings.blacklist.FlagWriterAlt;
import app.settings.blacklist.FlagReaderAlt;
import app.settings.blacklist.IntegerListLoader;
import app.settings.blacklist.ClassNameLoader;
import app.settings.blacklist.ConnectionStaleCheck;
import app.settings.blacklist.FlagReader;
import app.settings.blacklist.TimestampUpdater;
import app.settings.blacklist.BlacklistWriter;
import app.settings.blacklist.FlagWriter;
import app.settings.blacklist.TimestampWriter;
import app.settings.blacklist.IntegerListWriter;
import app.settings.blacklist.BlacklistLoader;
import app.vpn.GrpcClient;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;

public final class ServiceFactory implements Provider {
  public final int kind;
  public final Provider provider;

  /**
   * The kind must match what provider yields: 0 and 1 take a Context, 2 to 13 take
   * PreferenceStore, 14 takes NodeInfoRepository, and any other value takes NodeListRepository.
   */
  public ServiceFactory(Provider provider, int i) {
    this.kind = i;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The cast on the wrapped provider's result throws ClassCastException when kind and provider
    // disagree, for example kind 3 over a Context provider.
    switch (this.kind) {
      case 0: {
        Context context = (Context) this.provider.get();
        // Throws if the context provider yields null, before the client is built.
        Intrinsics.checkNotNullParameter(context, "context");
        return new GrpcClient(context);
      }
      case 1: {
        Context context2 = (Context) this.provider.get();
        return new NetworkMonitor(context2);
      }
      case 2: {
        // Kinds 2 to 13 share this shape of fetching the store and wrapping it; because
        // AppComponent caches the store, every helper built here works on the same preference
        // storage.
        PreferenceStore preferenceStorage = (PreferenceStore) this.provider.get();
        return new ConnectionStaleCheck(preferenceStorage);
      }
      case 3: {
        PreferenceStore preferenceStorage2 = (PreferenceStore) this.provider.get();
        return new BlacklistLoader(preferenceStorage2);
      }
      case 4: {
        PreferenceStore preferenceStorage3 = (PreferenceStore) this.provider.get();
        return new ClassNameLoader(preferenceStorage3);
      }
      case 5: {
        PreferenceStore preferenceStorage4 = (PreferenceStore) this.provider.get();
        return new IntegerListLoader(preferenceStorage4);
      }
      case 6: {
        PreferenceStore preferenceStorage5 = (PreferenceStore) this.provider.get();
        return new FlagReader(preferenceStorage5);
      }
      case 7: {
        PreferenceStore preferenceStorage6 = (PreferenceStore) this.provider.get();
        return new FlagReaderAlt(preferenceStorage6);
      }
      case 8: {
        PreferenceStore preferenceStorage7 = (PreferenceStore) this.provider.get();
        return new FlagWriter(preferenceStorage7);
      }
      case 9: {
        PreferenceStore preferenceStorage8 = (PreferenceStore) this.provider.get();
        return new BlacklistWriter(preferenceStorage8);
      }
      case 10: {
        PreferenceStore preferenceStorage9 = (PreferenceStore) this.provider.get();
        return new TimestampWriter(preferenceStorage9);
      }
      case 11: {
        PreferenceStore preferenceStorage10 = (PreferenceStore) this.provider.get();
        return new TimestampUpdater(preferenceStorage10);
      }
      case 12: {
        PreferenceStore preferenceStorage11 = (PreferenceStore) this.provider.get();
        return new IntegerListWriter(preferenceStorage11);
      }
      case 13: {
        PreferenceStore preferenceStorage12 = (PreferenceStore) this.provider.get();
        return new FlagWriterAlt(preferenceStorage12);
      }
      case 14: {
        NodeInfoRepository repo = (NodeInfoRepository) this.provider.get();
        // Throws when the node info repository is null; that repository comes from a cached
        // provider, so every NodeListRepositoryImpl built here wraps the same one.
        Intrinsics.checkNotNullParameter(repo, "nodeInfoRepository");
        return new NodeListRepositoryImpl(repo);
      }
      default: {
        // The default case covers kind 15 and any other unlisted value, so a mistyped kind lands
        // here and fails at this cast unless the provider yields a NodeListRepository.
        NodeListRepository repo2 = (NodeListRepository) this.provider.get();
        return new NodeListViewModel(repo2);
      }
    }
  }

  // Provides the gRPC client from the application context provider.
  public ServiceFactory(AppModule module, ContextFactory contextFactory) {
    // The module argument is not stored, so this constructor matches
    // ServiceFactory(contextFactory, 0).
    this.kind = 0;
    this.provider = contextFactory;
  }
}
