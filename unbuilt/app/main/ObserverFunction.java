package app.main;

import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import backstack.BackStackEntry;
import core.UnitValue;
import core.ValuePair;
import fragments.HostFragment;
import fragments.ViewOwner;
import functions.UnaryFunction;
import navigator.FragmentStackNavigator;
import result.Event;
import result.Outcome;
import result.Success;
import runtime.Checks;
import app.settings.blacklist.ConnectionStaleCheck;
import app.settings.blacklist.TimestampUpdater;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Three-argument callback; {@link #type} selects which behaviour runs.
 */
public final class ObserverFunction implements UnaryFunction {
    public final int type;
    public final Object first;

    public ObserverFunction(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object second;
    public final Object third;

    @Override // UnaryFunction
    public final Object invoke(Object p0) {
        int mode = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                ConnectionState connectionState = (ConnectionState) p0;
                Checks.checkNotNull(connectionState);
                Outcome outcome = ((ConnectionStaleCheck) first).invoke(connectionState);
                Success success = outcome instanceof Success ? (Success) outcome : null;
                // A failed check or a false result does nothing; only a true result raises the
                // update event and records the update check.
                if (success != null ? ((Boolean) success.data).booleanValue() : false) {
                    ((VpnViewModel) second).mutableUpdateAvailable.i(new Event(Boolean.TRUE));
                    ((TimestampUpdater) third).launch(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                FragmentStackNavigator navigator = (FragmentStackNavigator) first;
                HostFragment fragment = (HostFragment) second;
                BackStackEntry entry = (BackStackEntry) third;
                v_2 owner = (v_2) p0;
                ArrayList pendingOperations = navigator.pendingOperations;
                boolean pending = false;
                // A null list of pending operations reaches iterator() and throws
                // NullPointerException.
                if (pendingOperations == null || !pendingOperations.isEmpty()) {
                    Iterator it = pendingOperations.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // A fragment with a pending operation is skipped, so its view lifecycle is
                        // not observed yet.
                        if (Checks.areEqual(((ValuePair) it.next()).first, fragment.who)) {
                            pending = true;
                            break;
                        }
                    }
                }
                if (owner != null && !pending) {
                    ViewOwner viewOwner = fragment.getViewOwner();
                    viewOwner.initialize();
                    x_2 registry = viewOwner.registry;
                    // The observer is attached only once the view lifecycle has reached at least
                    // CREATED.
                    if (registry.d.compareTo(o_2.CREATED) >= 0) {
                        registry.a((u_2) navigator.observerFactory.invoke(entry));
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
