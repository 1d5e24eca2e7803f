/*
 * Property delegates that map a Kotlin property onto one key of a tray preference store, opened
 * lazily on the first read or write; the String, Boolean and Long variants differ only in type and
 * how a missing key is handled.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.grandcentrix.tray.core.ItemNotFoundException
import net.grandcentrix.tray.AppPreferences

/** A String stored under [key]; a key never written reads as [defaultValue]. */
class StringPreference(
    @JvmField val storage: Lazy<AppPreferences>,
    @JvmField val key: String,
    private val defaultValue: String?,
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        try {
            // getString throws ItemNotFoundException for a key never written, which the catch
            // below turns into defaultValue.
            storage.value.getString(key)
        } catch (e: ItemNotFoundException) {
            defaultValue
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Only key decides where the value goes; thisRef and the property are ignored, so two
        // properties given the same key share one value.
        storage.value.put(key, value)
    }
}

/** A Boolean stored under [key]. */
class BooleanPreference(
    @JvmField val storage: Lazy<AppPreferences>,
    @JvmField val key: String,
    private val defaultValue: Boolean,
) : ReadWriteProperty<Any, Boolean> {
    /**
     * The library takes the default directly here, so unlike the String case no exception is
     * caught.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        storage.value.getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        storage.value.put(key, value)
    }
}

/** A Long stored under [key]. */
class LongPreference(
    @JvmField val storage: Lazy<AppPreferences>,
    @JvmField val key: String,
    private val defaultValue: Long,
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        storage.value.getLong(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        storage.value.put(key, value)
    }
}
