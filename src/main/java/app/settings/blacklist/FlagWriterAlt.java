/*
 * Stores the Boolean parameter in the alternate flag preference at property slot 3, which
 * FlagReaderAlt returns, and returns Unit.
 */
package app.settings.blacklist;

import domain.UseCase;

import kotlin.Unit;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class FlagWriterAlt extends UseCase {
    public final PreferenceStore preferenceStorage;

    public FlagWriterAlt(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        // A null or non-Boolean parameter fails here at the cast or at unboxing, so storage is
        // left unchanged.
        boolean flag = ((Boolean) parameter).booleanValue();

        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        preferences.flagAltPreference.setValue(preferences, AppPreferences.properties[3], flag);

        return Unit.INSTANCE;
    }
}
