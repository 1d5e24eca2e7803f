/*
 * Loads a list of integers: the raw JSON under the integer list preference is read from Tray
 * storage and decoded with Gson using IntegerListType. A missing item or a null decode returns the
 * shared empty list. Malformed JSON is logged and returns that list too. IntegerListWriter
 * produces the JSON read here.
 */
package app.settings.blacklist;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import delegates.StringPreference;

import domain.UseCase;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.EmptyList;

import net.grandcentrix.tray.core.ItemNotFoundException;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerListLoader extends UseCase {
    public final PreferenceStore preferenceStorage;

    public IntegerListLoader(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        List defaultList = EmptyList.INSTANCE;

        StringPreference integerListPreference = ((AppPreferences) this.preferenceStorage).integerListPreference;
        net.grandcentrix.tray.AppPreferences storage = integerListPreference.storage.getValue();
        String key = (String) integerListPreference.key;

        // a missing key leaves the JSON null
        String jsonData = null;
        try {
            // Tray reports an absent key with ItemNotFoundException. Swallowing it leaves null,
            // which Gson decodes to null and the method then turns into the empty list.
            jsonData = storage.getString(key);
        } catch (ItemNotFoundException notFoundException) {
        }

        List resultList;

        try {
            // The TypeToken subclass keeps the generic element type at runtime; with a raw List
            // type, Gson would decode the numbers as Double.
            Type listType = (new IntegerListType()).getType();
            resultList = (List) new Gson().fromJson(jsonData, TypeToken.get(listType));
        } catch (JsonSyntaxException jsonException) {
            jsonException.printStackTrace();
            return defaultList;
        }

        if (resultList == null) {
            resultList = defaultList;
        }

        return resultList;
    }
}
