/*
 * Stores the Boolean parameter in the flag preference at property slot 0, which FlagReader
 * returns, and returns Unit.
 */
package app.settings.blacklist;

import domain.UseCase;

import kotlin.Unit;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class FlagWriter extends UseCase {
    public final PreferenceStore preferenceStorage;

    public FlagWriter(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        // A null or non-Boolean parameter fails here at the cast or at unboxing, before anything
        // is written.
        boolean flag = ((Boolean) parameter).booleanValue();

        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        preferences.flagPreference.setValue(preferences, AppPreferences.properties[0], flag);

        return Unit.INSTANCE;
    }
}
