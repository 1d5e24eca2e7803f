package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

/**
 * Stand-in for the Tray library's AppPreferences (Tray is not served): the calls the app makes,
 * over plain SharedPreferences.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // Tray shares values across the app's processes through a ContentProvider, but this single
        // SharedPreferences file is cached per process instead.
        this.preferences = context.getSharedPreferences("tray", Context.MODE_PRIVATE);
    }

    public String getString(String key) throws ItemNotFoundException {
        if (!preferences.contains(key)) {
            throw new ItemNotFoundException("Value for Key <" + key + "> not found");
        }
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean put(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }
}
