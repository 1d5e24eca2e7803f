package app.main;

import inject.InstanceProvider;
import nodelist.NodeViewModelDelegate;
import provision.ProviderHandle;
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
 * Builds a new VpnViewModel on each get, resolving every dependency fresh from its provider.
 */
public final class VpnViewModelFactory implements InstanceProvider {
  public final InstanceProvider isAppFirstStartupUseCaseProvider;

  public final InstanceProvider markAppFirstStartupUseCaseProvider;

  public final InstanceProvider setFirstStartupAppTimeUseCaseProvider;

  public final InstanceProvider checkAppUpdateUseCaseProvider;

  public final InstanceProvider setLastAppUpdateUseCaseProvider;

  public final InstanceProvider getLastConnectNodeIdUseCaseProvider;

  public final InstanceProvider setLastConnectNodeIdUseCaseProvider;

  public final InstanceProvider signInViewModelDelegateProvider;

  public final InstanceProvider vpnViewModelDelegateProvider;

  public final InstanceProvider nodeViewModelDelegateProvider;

  /**
   * The seven use cases arrive as ProviderHandle and the three delegates as InstanceProvider; all
   * are stored as InstanceProvider.
   */
  public VpnViewModelFactory(
      ProviderHandle isAppFirstStartupUseCaseProvider,
      ProviderHandle markAppFirstStartupUseCaseProvider,
      ProviderHandle setFirstStartupAppTimeUseCaseProvider,
      ProviderHandle checkAppUpdateUseCaseProvider,
      ProviderHandle setLastAppUpdateUseCaseProvider,
      ProviderHandle getLastConnectNodeIdUseCaseProvider,
      ProviderHandle setLastConnectNodeIdUseCaseProvider,
      InstanceProvider signInViewModelDelegateProvider,
      InstanceProvider vpnViewModelDelegateProvider,
      InstanceProvider nodeViewModelDelegateProvider) {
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

  @Override
  public final Object get() {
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
    // Argument order must match the VpnViewModel constructor exactly, as several parameters share
    // no type check beyond the cast.
    return new VpnViewModel(isAppFirstStartupUseCase, markAppFirstStartupUseCase, setFirstStartupAppTimeUseCase, checkAppUpdateUseCase, setLastAppUpdateUseCase, getLastConnectNodeIdUseCase, setLastConnectNodeIdUseCase, signInViewModelDelegate, vpnViewModelDelegate, nodeViewModelDelegate);
  }
}
