/*
 * Suspend function object that sends a null NetworkStatus on its channel each time it is invoked,
 * ignoring the scope.
 */
package app.home

import app.messages.NetworkStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ConsentCheckCoroutine(private val channel: Channel<NetworkStatus?>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.send(null)
    }
}
