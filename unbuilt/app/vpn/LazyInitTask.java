/*
 * Supplies lazily computed values chosen by the kind code, with value cast to what each kind
 * expects. Most kinds are short: setting up a Configurator over the app context, registering an
 * observer for an owner, reporting the activity fully drawn, or returning value unchanged. Kind 8
 * builds a navigation controller for a NavHostFragment and wires its lifecycle, view model store
 * and navigators. It then restores saved back-stack state and sets the graph. Any kind not listed
 * parses value as a deep-link URI pattern.
 */
package app.vpn;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.T_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;
import androidx.navigation.fragment.NavHostFragment;

import app.appset.StateRegistry;
import app.di.ViewModelFactory;
import app.messages.ClientService;
import app.messages.LogEvent;
import app.messages.LogStreamRequest;
import app.messages.TransportStub;

import backevent.HostActivity;
import backevent.StateSaver;

import callbacks.IndexedCallback;

import checks.RuntimeChecks;

import collections.DequeList;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import core.LazyValue;
import core.UnitValue;

import fragments.FragmentRegistry;

import fragnav.DialogNavigator;
import fragnav.FragmentScreenNavigator;

import functions.Thunk;

import nav.DeepLinkPattern;
import nav.GraphInflater;
import nav.HostController;
import nav.NavigatorRegistry;
import nav.SavedEntryState;

import navimpl.ControllerCore;

import protolite.MessageMarshaller;
import protolite.ProtoMarshallers;

import registry.OwnerObserver;
import registry.RegistryOwner;

import rpc.MethodSpec;

import setup.Configurator;

import stub.CallObserverAdapter;
import stub.ObserverListenerAdapter;
import stub.StubCalls;
import stub.StubKind;

import stubbase.BaseStub;

import transport.AppContextHolder;
import transport.CallChannel;
import transport.CallSettings;
import transport.CallType;
import transport.MethodSpecBuilder;
import transport.OwnedChannel;
import transport.RemoteCall;

import watch.LifecycleWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class LazyInitTask implements Thunk {
    public final int kind;
    public final Object value;

    public LazyInitTask(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        // Position counter for the parallel back-stack lists read in kind 8; no other kind uses
        // it.
        int index = 0;
        switch (currentKind) {
            case 1:
                Context appContext = (Context) this.value;
                AppContextHolder contextHolder = new AppContextHolder(appContext);
                Configurator configurator = new Configurator();
                configurator.source = contextHolder;
                configurator.mode = 1;
                configurator.enabled = false;
                // The configurator is returned only after apply, so callers receive it with
                // source, mode 1 and the disabled flag already in place.
                configurator.apply();
                return configurator;
            case 2:
                RegistryOwner owner = (RegistryOwner) this.value;
                // The observer gets the owner and is registered on the object owner.f() returns;
                // UnitValue is returned because only this side effect matters.
                owner.f().a(new OwnerObserver(0, owner));
                return UnitValue.INSTANCE;
            case 5:
                return T_2.e((e0_2) this.value);
            case 6:
                ((HostActivity) this.value).reportFullyDrawn();
                // Null is returned because reporting the draw is the whole purpose of this kind.
                return null;
            case 7:
                // Hands back the stored object unchanged, so the lazy's value is already known
                // when it is built.
                return this.value;
            case 8:
                NavHostFragment navHostFragment = (NavHostFragment) this.value;
                Context hostContext = navHostFragment.j();
                // A null context ends here with IllegalStateException, since the controller needs
                // the fragment attached first.
                if (hostContext == null) {
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }
                HostController navController = new HostController(hostContext);
                LazyValue inflaterLazy = navController.inflaterLazy;
                ControllerCore controllerCore = navController.controllerCore;
                LifecycleWatcher lifecycleWatcher = controllerCore.lifecycleObserver;
                NavigatorRegistry navigatorRegistry = controllerCore.navigatorRegistry;
                // Moves the lifecycle watcher from any previous owner's lifecycle to this fragment
                // so it does not stay registered with the old one; nothing changes when the
                // fragment is already the owner.
                if (!navHostFragment.equals(controllerCore.lifecycleOwner)) {
                    v_2 previousOwner = controllerCore.lifecycleOwner;
                    if (previousOwner != null) {
                        x_2 previousLifecycle = previousOwner.f();
                        if (previousLifecycle != null) {
                            previousLifecycle.f(lifecycleWatcher);
                        }
                    }
                    controllerCore.lifecycleOwner = navHostFragment;
                    navHostFragment.m0_3.a(lifecycleWatcher);
                }
                d0_2 viewModelStore = navHostFragment.c();
                // Swapping the view model store is allowed only while the back stack is empty; the
                // same store is a no-op.
                if (!RuntimeChecks.areEqual(controllerCore.viewModel, y1_2.r(viewModelStore))) {
                    if (!controllerCore.backQueue.isEmpty()) {
                        throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                    }
                    controllerCore.viewModel = y1_2.r(viewModelStore);
                }
                Context dialogContext = navHostFragment.O();
                FragmentRegistry dialogFragmentManager = navHostFragment.i();
                RuntimeChecks.checkExpressionNotNull("getChildFragmentManager(...)", dialogFragmentManager);
                navigatorRegistry.addNavigator(new DialogNavigator(dialogContext, dialogFragmentManager));
                Context fragmentContext = navHostFragment.O();
                FragmentRegistry fragmentManager = navHostFragment.i();
                RuntimeChecks.checkExpressionNotNull("getChildFragmentManager(...)", fragmentManager);
                int containerId = navHostFragment.T_3;
                // fall back to the default container id
                if (containerId == 0 || containerId == -1) {
                    containerId = com.ixveren.v2vpn.R.id.nav_host_fragment_content_main;
                }
                navigatorRegistry.addNavigator(new FragmentScreenNavigator(fragmentContext, fragmentManager, containerId));
                // Null on a fresh start, in which case the whole restore block is skipped and only
                // the providers are registered.
                Bundle savedState = ((StateRegistry) navHostFragment.p0.z).consumeRestored("android-support-nav:fragment:navControllerState");
                if (savedState != null) {
                    savedState.setClassLoader(hostContext.getClassLoader());
                    LinkedHashMap backStackStates = controllerCore.backStackStates;
                    Bundle navigatorState;
                    if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorState == null) {
                            F1_2.p("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    } else {
                        navigatorState = null;
                    }
                    controllerCore.navigatorStateToRestore = navigatorState;
                    if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        ArrayList backStack = y1_2.u("android-support-nav:controller:backStack", savedState);
                        // The saved bundle list becomes an array held for a later restore; a
                        // missing key resets any earlier value to null.
                        controllerCore.backStackToRestore = (Bundle[]) backStack.toArray(new Bundle[0]);
                    } else {
                        controllerCore.backStackToRestore = null;
                    }
                    // Cleared first so that restored entries replace the old ones instead of
                    // merging with them.
                    backStackStates.clear();
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] destinationIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (destinationIds == null) {
                            F1_2.p("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        ArrayList<String> backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (backStackIds == null) {
                            F1_2.p("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        // Destination ids and back-stack ids pair by position, with an empty
                        // string stored as null: ids [5, 9] with ["a", ""] map 5 to "a" and 9 to
                        // null.
                        for (int destinationId : destinationIds) {
                            controllerCore.backStackMap.put(Integer.valueOf(destinationId), !RuntimeChecks.areEqual(backStackIds.get(index), "") ? backStackIds.get(index) : null);
                            index++;
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList<String> stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            F1_2.p("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        for (String stateId : stateIds) {
                            // Each state id has its own key, the prefix plus the id, so id x reads
                            // the key ending in :x; ids whose key is missing are skipped.
                            String stateKey = "android-support-nav:controller:backStackStates:" + stateId;
                            RuntimeChecks.checkParameterNotNull("key", stateKey);
                            if (savedState.containsKey(stateKey)) {
                                ArrayList entryBundles = y1_2.u("android-support-nav:controller:backStackStates:" + stateId, savedState);
                                DequeList entryStates = new DequeList(entryBundles.size());
                                Iterator it = entryBundles.iterator();
                                while (it.hasNext()) {
                                    entryStates.addLast(new SavedEntryState((Bundle) it.next()));
                                }
                                backStackStates.put(stateId, entryStates);
                            }
                        }
                    }
                    Boolean deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    // The two getBoolean calls use opposite defaults to detect an absent key: an
                    // absent key gives false and then true, so the value becomes null and finally
                    // false; a stored true or false passes through unchanged.
                    if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        deepLinkHandled = null;
                    }
                    navController.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled.booleanValue() : false;
                }
                ((StateRegistry) navHostFragment.p0.z).registerProvider("android-support-nav:fragment:navControllerState", new StateSaver(4, navController));
                // The saved graph id, if any, overrides the fragment's field before the graph id
                // is chosen, and the provider registered next saves it again.
                Bundle graphState = ((StateRegistry) navHostFragment.p0.z).consumeRestored("android-support-nav:fragment:graphId");
                if (graphState != null) {
                    navHostFragment.w0_3 = graphState.getInt("android-support-nav:fragment:graphId");
                }
                ((StateRegistry) navHostFragment.p0.z).registerProvider("android-support-nav:fragment:graphId", new StateSaver(5, navHostFragment));
                int graphId = navHostFragment.w0_3;
                // A restored or already set graph id wins; otherwise the id and start arguments
                // come from the arguments bundle, and if neither gives an id no graph is set.
                if (graphId != 0) {
                    controllerCore.setGraph(((GraphInflater) inflaterLazy.getValue()).inflateGraph(graphId), null);
                } else {
                    Bundle arguments = navHostFragment.C;
                    int argumentGraphId = arguments != null ? arguments.getInt("android-support-nav:fragment:graphId") : 0;
                    Bundle startArgs = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    if (argumentGraphId != 0) {
                        controllerCore.setGraph(((GraphInflater) inflaterLazy.getValue()).inflateGraph(argumentGraphId), startArgs);
                    }
                }
                return navController;
            default:
                String uriPattern = (String) this.value;
                // Every kind not handled above lands here, so value must be a non-null String or
                // this check throws.
                RuntimeChecks.checkParameterNotNull("uriPattern", uriPattern);
                return new DeepLinkPattern(uriPattern, null, null);
        }
    }
}
