/*
 * Suspend function object that sends settings.isConnected on its channel when invoked; a null
 * settings object sends false rather than failing.
 */
package app.home

import app.messages.ConnectStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ConsentSettingsCoroutine(
    private val channel: Channel<Boolean>,
    private val settings: ConnectStatus?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val consentEnabled = settings?.isConnected ?: false
    channel.send(consentEnabled)
    }
}
