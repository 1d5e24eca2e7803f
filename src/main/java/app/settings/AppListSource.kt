package app.settings

import android.content.Context
import android.content.pm.ApplicationInfo
import app.settings.blacklist.BlacklistLoader
import quarator.AppItem
import result.Success

/**
 * The installed apps for the app-bypass list, this app left out. An app is enabled (its traffic
 * goes through the tunnel) unless the saved blacklist holds it.
 */
class AppListSource(private val context: Context, private val blacklistLoader: BlacklistLoader) {
    fun load(): List<AppItem> {
        // A failed load or a non-list result counts as an empty blacklist, so every app starts
        // enabled.
        val blacklist = ((blacklistLoader(Unit) as? Success)?.data as? List<*>).orEmpty()
        val packageManager = context.packageManager
        // Flags 0 asks for basic info only. Labels are read while the list is built, but each icon
        // is loaded only when its lambda runs.
        return packageManager.getInstalledApplications(0)
            .filter { it.packageName != context.packageName }
            .map { info ->
                AppItem(
                    info.packageName,
                    packageManager.getApplicationLabel(info).toString(),
                    { packageManager.getApplicationIcon(info) },
                    info.packageName !in blacklist,
                    info.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                )
            }
    }
}
