package app.main

import com.ixveren.v2vpn.MainActivity

class ReconnectCoroutine(
    val activity: MainActivity
) {
    /**
     * Refreshes the repository of the activity's main view model.
     */
    suspend fun run() {
        activity.getMainViewModel().repository.refresh()
    }
}
