/*
 * Serializes the List parameter to a JSON array with Gson and saves it through the integer list
 * preference at slot 4, which IntegerListLoader decodes; Unit is returned.
 */
package app.settings.blacklist;

import com.google.gson.Gson;

import domain.UseCase;

import java.util.List;

import kotlin.Unit;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerListWriter extends UseCase {
    public final PreferenceStore preferenceStorage;

    public IntegerListWriter(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        List integerList = (List) parameter;

        // Example: 1, 2 and 3 become [1,2,3]. A null parameter is stored as null and is read back
        // as an empty list.
        String jsonData = new Gson().toJson(integerList);

        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        preferences.integerListPreference.setValue(preferences, AppPreferences.properties[4], jsonData);

        return Unit.INSTANCE;
    }
}
