/*
 * Returns the alternate flag preference value through its delegate with property slot 3, the same
 * preference and slot that FlagWriterAlt uses; the parameter is ignored.
 */
package app.settings.blacklist;

import domain.UseCase;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class FlagReaderAlt extends UseCase {
    public final PreferenceStore preferenceStorage;

    public FlagReaderAlt(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        // Independent of FlagReader, which reads flagPreference at slot 0.
        return preferences.flagAltPreference.getValue(preferences, AppPreferences.properties[3]);
    }
}
