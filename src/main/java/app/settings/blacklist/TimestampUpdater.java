/*
 * Stamps the connection timestamp preference at slot 6 with the current wall-clock time in
 * milliseconds, which is the value ConnectionStaleCheck compares against. The parameter is ignored
 * and Unit is returned.
 */
package app.settings.blacklist;

import domain.UseCase;

import kotlin.Unit;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampUpdater extends UseCase {
    public final PreferenceStore preferenceStorage;

    public TimestampUpdater(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        // Wall-clock time is used on both sides, so the stale check measures against the same
        // clock as this stamp.
        long currentTime = System.currentTimeMillis();

        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        preferences.connectionTimestampPreference.setValue(preferences, AppPreferences.properties[6], currentTime);

        return Unit.INSTANCE;
    }
}
