package ads

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class SetFlagFalseCoroutine(
    val target: Channel<Boolean>, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Offers false to target (trySend) and returns without suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        target.trySend(false)
    }
}
