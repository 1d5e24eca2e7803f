package app.main

import com.ixveren.v2vpn.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReconnectCoroutine(
    val activity: MainActivity, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Refreshes the signed-in user of the activity's main view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getMainViewModel().signIn()
    }
}
