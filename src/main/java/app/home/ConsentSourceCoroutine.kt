/*
 * Suspend function object that sends the fixed NetworkStatus given at construction on its channel
 * each time it is invoked, ignoring the scope.
 */
package app.home

import app.messages.NetworkStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ConsentSourceCoroutine(
    private val channel: Channel<NetworkStatus?>,
    private val consentSource: NetworkStatus,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.send(consentSource)
    }
}
