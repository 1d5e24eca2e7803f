/*
 * Holds the VPN screen's state as LiveData (connection state starting at DISCONNECTED, node and
 * service errors, update-available events) and forwards node and sign-in calls to injected
 * delegates. Construction wires two forever-observers. Changes in node delays run CallbackFunction
 * kind 0 to fill an empty node selection, and connection state changes run ObserverFunction kind 0
 * to check for an app update. It also records first startup through the injected use cases, and
 * each public LiveData field refers to the same object as its mutable counterpart.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import nodelist.NodeViewModelDelegate;
import result.Outcome;
import result.Success;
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
 * vpn view model
 */
public final class VpnViewModel extends ViewModel implements SignInViewModelDelegate, NodeViewModelDelegate {

    /**
     * Read by CallbackFunction kind 0 for the ids of the last connected nodes.
     */
    public final IntegerListLoader lastConnectNodeIdUseCase;

    public final IntegerListWriter setLastConnectNodeIdUseCase;

    public final SignInViewModelDelegate signInDelegate;

    public final VpnViewModelDelegate vpnDelegate;

    /**
     * Source of the node list, selection and delay LiveData that this class's getters hand out
     * unchanged.
     */
    public final NodeViewModelDelegate nodeDelegate;

    public final MutableLiveData mutableConnectionState;

    /**
     * Read by CallbackFunction kind 0: only the CONNECTED state makes it use the stored node ids.
     */
    public final MutableLiveData connectionState;

    public final MutableLiveData mutableNodeError;

    public final MutableLiveData nodeError;

    public final MutableLiveData mutableServiceError;

    public final MutableLiveData serviceError;

    /**
     * ObserverFunction kind 0 posts an Event wrapping TRUE here when the update check succeeds
     * with true.
     */
    public final MutableLiveData mutableUpdateAvailable;

    public final MutableLiveData updateAvailable;
    
    public volatile boolean initialized;

    /**
     * Each override below forwards to its delegate without adding any state of its own.
     */
    @Override
    public final Object awaitDisconnect(Continuation coroutine) {
        return nodeDelegate.awaitDisconnect(coroutine);
    }

    @Override
    public final MutableLiveData getNodeDelays() {
        return nodeDelegate.getNodeDelays();
    }

    @Override
    public final MutableLiveData getSelectedNodes() {
        return nodeDelegate.getSelectedNodes();
    }

    @Override
    public final MutableLiveData getNodes() {
        return nodeDelegate.getNodes();
    }

    @Override
    public final Object signIn(Continuation signInJob) {
        return signInDelegate.signIn(signInJob);
    }

    @Override
    public final MutableLiveData getSignInState() {
        return signInDelegate.getSignInState();
    }

    public VpnViewModel(FlagReader isAppFirstStartupUseCase,
                        FlagWriter markAppFirstStartupUseCase,
                        TimestampWriter setFirstStartupAppTimeUseCase,
                        ConnectionStaleCheck checkAppUpdateUseCase,
                        TimestampUpdater setLastAppUpdateUseCase,
                        IntegerListLoader getLastConnectNodeIdUseCase,
                        IntegerListWriter setLastConnectNodeIdUseCase,
                        SignInViewModelDelegate signInViewModelDelegate,
                        VpnViewModelDelegate vpnViewModelDelegate,
                        NodeViewModelDelegate nodeViewModelDelegate
                        ) {
        super();

        Intrinsics.checkNotNullParameter(isAppFirstStartupUseCase, "isAppFirstStartupUseCase");
        Intrinsics.checkNotNullParameter(markAppFirstStartupUseCase, "markAppFirstStartupUseCase");
        Intrinsics.checkNotNullParameter(setFirstStartupAppTimeUseCase, "setFirstStartupAppTimeUseCase");
        Intrinsics.checkNotNullParameter(checkAppUpdateUseCase, "checkAppUpdateUseCase");
        Intrinsics.checkNotNullParameter(setLastAppUpdateUseCase, "setLastAppUpdateUseCase");
        Intrinsics.checkNotNullParameter(getLastConnectNodeIdUseCase, "getLastConnectNodeIdUseCase");
        Intrinsics.checkNotNullParameter(setLastConnectNodeIdUseCase, "setLastConnectNodeIdUseCase");
        Intrinsics.checkNotNullParameter(signInViewModelDelegate, "signInViewModelDelegate");
        Intrinsics.checkNotNullParameter(vpnViewModelDelegate, "vpnViewModelDelegate");
        Intrinsics.checkNotNullParameter(nodeViewModelDelegate, "nodeViewModelDelegate");

        this.signInDelegate = signInViewModelDelegate;

        this.lastConnectNodeIdUseCase = getLastConnectNodeIdUseCase;
        this.setLastConnectNodeIdUseCase = setLastConnectNodeIdUseCase;

        this.vpnDelegate = vpnViewModelDelegate;

        this.nodeDelegate = nodeViewModelDelegate;

        this.mutableConnectionState = new MutableLiveData(ConnectionState.DISCONNECTED);
        this.connectionState = mutableConnectionState;

        this.mutableNodeError = new MutableLiveData();
        this.nodeError = mutableNodeError;

        this.mutableServiceError = new MutableLiveData();
        this.serviceError = mutableServiceError;

        this.mutableUpdateAvailable = new MutableLiveData();
        this.updateAvailable = mutableUpdateAvailable;

        // observeForever delivers any value the delay LiveData already holds at once, so this must
        // follow the assignment of connectionState, which the kind 0 callback reads.
        // observeForever also requires the main thread.
        this.getNodeDelays().observeForever(
                new FunctionObserver(new CallbackFunction(0, this), 0));

        // A non-Success outcome counts as not first startup, so nothing is written.
        Outcome first = isAppFirstStartupUseCase.invoke(Unit.INSTANCE);
        if (!(first instanceof Success)) {
            first = null;
        }
        Success success = (Success) first;
        boolean firstStartup = success != null ? ((Boolean) success.data).booleanValue() : false;
        if (firstStartup) {
            // Launches the first-startup writer with false and the timestamp writer with the
            // current wall-clock time in milliseconds.
            markAppFirstStartupUseCase.launch(false);
            setFirstStartupAppTimeUseCase.launch(System.currentTimeMillis());
        }

        // Because connectionState already holds DISCONNECTED, registering here runs the update
        // check once during construction.
        this.connectionState.observeForever(
                new FunctionObserver(
                        new ObserverFunction(checkAppUpdateUseCase, this, setLastAppUpdateUseCase,0),0));
    }
}
