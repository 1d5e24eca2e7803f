/*
 * Captures List<? extends Integer> as a runtime Type for Gson.
 */
package app.settings.blacklist;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListType extends TypeToken<List<? extends Integer>> {
}
