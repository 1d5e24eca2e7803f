/*
 * Adapts a three-object callback to Function1. For kind 0 it takes a new connection state and runs
 * the update check with it. On a Success carrying true it posts an update-available Event and
 * launches the timestamp update; every kind, known or not, returns Unit.
 */
package app.main;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import result.Event;
import result.Outcome;
import result.Success;
import kotlin.jvm.internal.Intrinsics;
import app.settings.blacklist.ConnectionStaleCheck;
import app.settings.blacklist.TimestampUpdater;


/**
 * Three-argument callback; {@link #type} selects which behaviour runs.
 */
public final class ObserverFunction implements Function1 {
    public final int type;
    public final Object first;

    /**
     * For kind 0 the objects are, in order, the update check, the VpnViewModel and the timestamp
     * updater, matching the casts in invoke.
     */
    public ObserverFunction(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object second;
    public final Object third;

    @Override // Function1
    public final Object invoke(Object p0) {
        int mode = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                ConnectionState connectionState = (ConnectionState) p0;
                Intrinsics.checkNotNull(connectionState);
                Outcome outcome = ((ConnectionStaleCheck) first).invoke(connectionState);
                Success success = outcome instanceof Success ? (Success) outcome : null;
                // A failed outcome counts as false, so nothing is posted or launched.
                if (success != null ? ((Boolean) success.data).booleanValue() : false) {
                    ((VpnViewModel) second).mutableUpdateAvailable.postValue(new Event(Boolean.TRUE));
                    ((TimestampUpdater) third).launch(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
