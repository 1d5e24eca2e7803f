/*
 * Suspend function object that sends false on its channel when invoked, whatever scope it is
 * given.
 */
package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ConsentResetCoroutine(private val channel: Channel<Boolean>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.send(false)
    }
}
