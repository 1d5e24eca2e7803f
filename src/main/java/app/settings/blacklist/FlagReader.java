/*
 * Returns the flag preference value through its delegate with property slot 0, the same preference
 * and slot that FlagWriter uses; the parameter is ignored.
 */
package app.settings.blacklist;

import domain.UseCase;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class FlagReader extends UseCase {
    public final PreferenceStore preferenceStorage;

    public FlagReader(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        // No default is applied here; whatever the delegate yields is returned boxed.
        return preferences.flagPreference.getValue(preferences, AppPreferences.properties[0]);
    }
}
