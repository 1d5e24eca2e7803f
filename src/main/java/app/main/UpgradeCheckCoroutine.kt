package app.main

import com.ixveren.v2vpn.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpgradeCheckCoroutine(
    val activity: MainActivity, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Signs in again, refreshing the user of the activity's main view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getMainViewModel().signIn()
    }
}
