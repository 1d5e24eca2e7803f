/*
 * Stores a caller-supplied number as a long in the timestamp preference at slot 2, the value
 * ClassNameLoader returns, and returns Unit.
 */
package app.settings.blacklist;

import domain.UseCase;

import kotlin.Unit;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampWriter extends UseCase {
    public final PreferenceStore preferenceStorage;

    public TimestampWriter(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        // Any Number is accepted and narrowed by longValue, so 12.9 is stored as 12; a null
        // parameter fails here.
        long timestamp = ((Number) parameter).longValue();

        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        preferences.timestampPreference.setValue(preferences, AppPreferences.properties[2], timestamp);

        return Unit.INSTANCE;
    }
}
