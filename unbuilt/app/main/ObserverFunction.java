// Twin of src/main/java/app/main/ObserverFunction.java: the androidx.navigation FragmentNavigator
// lambda (library code no job needs) that R8 merged into it, verbatim.
package app.main;

import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import backstack.BackStackEntry;
import core.ValuePair;
import fragments.HostFragment;
import fragments.ViewOwner;
import navigator.FragmentStackNavigator;

import java.util.ArrayList;
import java.util.Iterator;

final class ObserverFunction {
    /**
     * Default kind: first is the navigator, second the fragment, third its back stack entry, and
     * p0 the observed value. When p0 is non-null and no pending operation names the fragment, the
     * entry observer built by the navigator's observerFactory is registered on the fragment's view
     * owner registry.
     */
    public final Object invoke(Object p0) {
        switch (mode) {
            default: {
                FragmentStackNavigator navigator = (FragmentStackNavigator) first;
                HostFragment fragment = (HostFragment) second;
                BackStackEntry entry = (BackStackEntry) third;
                v_2 owner = (v_2) p0;
                ArrayList pendingOperations = navigator.pendingOperations;
                boolean pending = false;
                if (pendingOperations == null || !pendingOperations.isEmpty()) {
                    Iterator it = pendingOperations.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        // A pending operation matches when its first value equals the fragment's
                        // who; the scan stops at the first match.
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
                    // Registration happens only once the registry's state compares at or after
                    // CREATED; otherwise the value is ignored.
                    if (registry.d.compareTo(o_2.CREATED) >= 0) {
                        registry.a((u_2) navigator.observerFactory.invoke(entry));
                    }
                }
                // Returns the unit value in every case, whether or not an observer was registered.
                return UnitValue.INSTANCE;
            }
        }
    }
}
