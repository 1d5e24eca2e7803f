/*
 * Builds VpnViewModel instances from ten injected providers. The fields keep the providers
 * themselves, so nothing is resolved at construction. Each get call asks every provider for a
 * value, casts it to the type the VpnViewModel constructor expects, and passes all ten in
 * constructor order.
 */
package app.main;

import javax.inject.Provider;
import nodelist.NodeViewModelDelegate;
import signin.SignInViewModelDelegate;
import app.settings.blacklist.ConnectionStaleCheck;
import app.settings.blacklist.IntegerListLoader;
import app.settings.blacklist.FlagReader;
import app.settings.blacklist.FlagWriter;
import app.settings.blacklist.TimestampWriter;
import app.settings.blacklist.TimestampUpdater;
import app.settings.blacklist.IntegerListWriter;
import vpn.VpnViewModelDelegate;

/**
 * Being a Provider itself, it can be handed to anything that asks for a source of VpnViewModel
 * objects.
 */
public final class VpnViewModelFactory implements Provider {
  public final Provider isAppFirstStartupUseCaseProvider;

  public final Provider markAppFirstStartupUseCaseProvider;

  public final Provider setFirstStartupAppTimeUseCaseProvider;

  /**
   * Supplies the update check that the built view model runs on each connection state change.
   */
  public final Provider checkAppUpdateUseCaseProvider;

  public final Provider setLastAppUpdateUseCaseProvider;

  /**
   * Supplies the loader whose stored node ids fill an empty selection while connected.
   */
  public final Provider getLastConnectNodeIdUseCaseProvider;

  public final Provider setLastConnectNodeIdUseCaseProvider;

  public final Provider signInViewModelDelegateProvider;

  public final Provider vpnViewModelDelegateProvider;

  /**
   * Supplies the node delegate whose delay map the built view model observes from construction.
   */
  public final Provider nodeViewModelDelegateProvider;

  /**
   * The seven use cases arrive as Provider and the three delegates as Provider; all
   * are stored as Provider.
   */
  public VpnViewModelFactory(
      Provider isAppFirstStartupUseCaseProvider,
      Provider markAppFirstStartupUseCaseProvider,
      Provider setFirstStartupAppTimeUseCaseProvider,
      Provider checkAppUpdateUseCaseProvider,
      Provider setLastAppUpdateUseCaseProvider,
      Provider getLastConnectNodeIdUseCaseProvider,
      Provider setLastConnectNodeIdUseCaseProvider,
      Provider signInViewModelDelegateProvider,
      Provider vpnViewModelDelegateProvider,
      Provider nodeViewModelDelegateProvider) {
    // Only stores the references; a null provider is not checked here and fails later in get.
    this.isAppFirstStartupUseCaseProvider = isAppFirstStartupUseCaseProvider;
    this.markAppFirstStartupUseCaseProvider = markAppFirstStartupUseCaseProvider;
    this.setFirstStartupAppTimeUseCaseProvider = setFirstStartupAppTimeUseCaseProvider;
    this.checkAppUpdateUseCaseProvider = checkAppUpdateUseCaseProvider;
    this.setLastAppUpdateUseCaseProvider = setLastAppUpdateUseCaseProvider;
    this.getLastConnectNodeIdUseCaseProvider = getLastConnectNodeIdUseCaseProvider;
    this.setLastConnectNodeIdUseCaseProvider = setLastConnectNodeIdUseCaseProvider;
    this.signInViewModelDelegateProvider = signInViewModelDelegateProvider;
    this.vpnViewModelDelegateProvider = vpnViewModelDelegateProvider;
    this.nodeViewModelDelegateProvider = nodeViewModelDelegateProvider;
  }

  /**
   * Provider order in the fields matches the constructor parameters: the first seven are the use
   * cases, then the sign-in, VPN and node delegates.
   */
  @Override
  public final Object get() {
    // A provider returning another type fails here with ClassCastException, before any view model
    // exists.
    FlagReader isAppFirstStartupUseCase = (FlagReader) isAppFirstStartupUseCaseProvider.get();
    FlagWriter markAppFirstStartupUseCase = (FlagWriter) markAppFirstStartupUseCaseProvider.get();
    TimestampWriter setFirstStartupAppTimeUseCase = (TimestampWriter) setFirstStartupAppTimeUseCaseProvider.get();
    ConnectionStaleCheck checkAppUpdateUseCase = (ConnectionStaleCheck) checkAppUpdateUseCaseProvider.get();
    TimestampUpdater setLastAppUpdateUseCase = (TimestampUpdater) setLastAppUpdateUseCaseProvider.get();
    IntegerListLoader getLastConnectNodeIdUseCase = (IntegerListLoader) getLastConnectNodeIdUseCaseProvider.get();
    IntegerListWriter setLastConnectNodeIdUseCase = (IntegerListWriter) setLastConnectNodeIdUseCaseProvider.get();
    SignInViewModelDelegate signInViewModelDelegate = (SignInViewModelDelegate) signInViewModelDelegateProvider.get();
    VpnViewModelDelegate vpnViewModelDelegate = (VpnViewModelDelegate) vpnViewModelDelegateProvider.get();
    NodeViewModelDelegate nodeViewModelDelegate = (NodeViewModelDelegate) nodeViewModelDelegateProvider.get();
    // Every call builds a new VpnViewModel, which registers its forever-observers during
    // construction, so get must run on the main thread.
    return new VpnViewModel(isAppFirstStartupUseCase, markAppFirstStartupUseCase, setFirstStartupAppTimeUseCase, checkAppUpdateUseCase, setLastAppUpdateUseCase, getLastConnectNodeIdUseCase, setLastConnectNodeIdUseCase, signInViewModelDelegate, vpnViewModelDelegate, nodeViewModelDelegate);
  }
}
