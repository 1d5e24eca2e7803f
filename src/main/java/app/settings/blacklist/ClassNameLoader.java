/*
 * Returns the value held by the timestamp preference, read through its delegate with property slot
 * 2, which is where TimestampWriter stores it; the parameter is ignored.
 */
package app.settings.blacklist;

import domain.UseCase;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNameLoader extends UseCase {
    public final PreferenceStore preferenceStorage;

    public ClassNameLoader(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        // The value is returned boxed, as the delegate gives it, with no conversion here.
        return preferences.timestampPreference.getValue(preferences, AppPreferences.properties[2]);
    }
}
