/*
 * Saves the blacklist: the List parameter is wrapped in an AppConfig, serialized to JSON with Gson
 * and written through the blacklist preference that BlacklistLoader reads and decodes; Unit is
 * returned.
 */
package app.settings.blacklist;

import com.google.gson.Gson;
import com.ixveren.v2vpn.datamodel.AppConfig;

import domain.UseCase;

import java.util.List;

import kotlin.Unit;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class BlacklistWriter extends UseCase {
    public final PreferenceStore preferenceStorage;

    public BlacklistWriter(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        List packageList = (List) parameter;

        AppConfig appConfig = new AppConfig(packageList);

        String jsonData = new Gson().toJson(appConfig);

        AppPreferences preferences = (AppPreferences) this.preferenceStorage;
        // Replaces any earlier blacklist JSON outright; nothing is merged with the previously
        // stored list.
        preferences.blacklistPreference.setValue(preferences, AppPreferences.properties[1], jsonData);

        return Unit.INSTANCE;
    }
}
