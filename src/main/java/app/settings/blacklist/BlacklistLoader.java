/*
 * Loads the blacklist: it reads the raw JSON stored under the blacklist preference, decodes it
 * with Gson into an AppConfig and returns its blacklist with one hard-coded package string
 * filtered out. A missing item, a null decode or a null blacklist all end in an empty list.
 * Malformed JSON is logged and also gives the empty list. BlacklistWriter stores this JSON through
 * the same preference.
 */
package app.settings.blacklist;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixveren.v2vpn.datamodel.AppConfig;

import delegates.StringPreference;

import domain.UseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import net.grandcentrix.tray.core.ItemNotFoundException;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class BlacklistLoader extends UseCase {
    public final PreferenceStore preferenceStorage;

    public BlacklistLoader(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        // Holds the fallback result and is replaced only after filtering completes, so every
        // failure path returns the shared empty list.
        List emptyList = EmptyList.INSTANCE;

        StringPreference blacklistPreference = ((AppPreferences) this.preferenceStorage).blacklistPreference;
        net.grandcentrix.tray.AppPreferences storage = blacklistPreference.storage.getValue();
        String key = (String) blacklistPreference.key;

        // a missing key leaves the JSON null
        String jsonData = null;
        try {
            jsonData = storage.getString(key);
        } catch (ItemNotFoundException notFoundException) {
        }

        try {
            AppConfig appConfig = (AppConfig) new Gson().fromJson(jsonData, TypeToken.get(AppConfig.class));

            Iterable blacklist = appConfig != null ? appConfig.getBlacklist() : null;

            if (blacklist == null) {
                blacklist = emptyList;
            }

            ArrayList filtered = new ArrayList();

            // the app itself is never listed
            for (Object packageName : blacklist) {
                // Example: a stored blacklist of "a", the excluded string and "b" comes back as
                // "a" and "b", in the same order.
                if (!Intrinsics.areEqual((String) packageName, "com.ixveren.v2vpn")) {
                    filtered.add(packageName);
                }
            }

            emptyList = (List) filtered;
        } catch (JsonSyntaxException jsonException) {
            jsonException.printStackTrace();
        }

        return emptyList;
    }
}
