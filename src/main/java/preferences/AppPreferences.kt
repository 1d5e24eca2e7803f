/*
 * Seven preference properties over one tray store: each delegate field fixes a key and a default,
 * each var delegates to its field, and properties lists the vars in declaration order.
 */
package preferences

import android.content.Context
import delegates.BooleanPreference
import delegates.LongPreference
import delegates.StringPreference
import kotlin.reflect.KProperty

/**
 * The app's preferences. The use cases read and write the delegate fields, passing the matching
 * entry of [properties]. The sign-in part stores the session token (index 5).
 */
class AppPreferences(context: Context) : PreferenceStore {
    /**
     * One lazy store shared by all seven delegates, so the tray store is created on the first
     * access of any property, not when AppPreferences is built.
     */
    private val storage = lazy { net.grandcentrix.tray.AppPreferences(context) }

    /**
     * Reads true until first written, so a fresh install counts as first startup.
     */
    @JvmField val flagPreference = BooleanPreference(storage, "pref_app_first_startup", true)
    @JvmField val blacklistPreference = StringPreference(storage, "pref_app_blacklist", null)
    /**
     * 0L means no time has been stored yet.
     */
    @JvmField val timestampPreference = LongPreference(storage, "pref_first_startup_app_time", 0L)
    @JvmField val flagAltPreference = BooleanPreference(storage, "pref_rate_us_dialog_shown", false)
    /**
     * A String delegate; with nothing stored the property reads null.
     */
    @JvmField val integerListPreference = StringPreference(storage, "pref_last_connect_node_id", null)
    @JvmField val sessionTokenPreference = StringPreference(storage, "pref_session_token", null)
    @JvmField val connectionTimestampPreference = LongPreference(storage, "pref_last_app_update", 0L)

    var isAppFirstStartup by flagPreference
    var appBlacklist by blacklistPreference
    var firstStartupAppTime by timestampPreference
    var isRateUsDialogShown by flagAltPreference
    var lastConnectNodeId by integerListPreference
    var sessionToken by sessionTokenPreference
    var lastAppUpdate by connectionTimestampPreference

    companion object {
        /**
         * Entries follow the vars' declaration order, 0 to 6; inserting or reordering one shifts
         * the index every caller passes.
         */
        @JvmField
        val properties: Array<KProperty<*>?> = arrayOf(
            AppPreferences::isAppFirstStartup,
            AppPreferences::appBlacklist,
            AppPreferences::firstStartupAppTime,
            AppPreferences::isRateUsDialogShown,
            AppPreferences::lastConnectNodeId,
            AppPreferences::sessionToken,
            AppPreferences::lastAppUpdate,
        )
    }
}
