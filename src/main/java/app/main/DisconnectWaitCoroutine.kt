package app.main

import com.ixveren.v2vpn.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DisconnectWaitCoroutine(
    val activity: MainActivity, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loads the node list of the activity's main view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getMainViewModel().awaitDisconnect()
    }
}
