package app.main

import android.os.Bundle
import app.messages.MeasurementUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.ixveren.v2vpn.MainActivity

/**
 * Dispatches on kind: first and second are fixed when built, p is the value passed on each call.
 * Kind 0 answers the in-app update check; the other kinds wait in the twin under unbuilt/.
 */
class ResultDispatcher(val first: Any?, val kind: Int, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val updateManager = first as AppUpdateManager
                val activity = second as MainActivity
                val info = p as AppUpdateInfo
                // Status 2 starts an update only when an immediate update is allowed and the
                // staleness is above 3. A null staleness counts as -1, so it never qualifies.
                if (info.updateAvailability() == 2) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        val staleness = info.clientVersionStalenessDays()
                        if ((staleness ?: -1) > 3) {
                            MeasurementUtils.firebaseAnalytics.logEvent("in_app_upgrade", Bundle())
                            updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                            // Returns early so the status-3 check below is skipped after an update
                            // has started.
                            return Unit
                        }
                    }
                }
                // Status 3 goes to the update manager with no staleness or intent check.
                if (info.updateAvailability() == 3) {
                    updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                }
            }
        }
        return Unit
    }
}
