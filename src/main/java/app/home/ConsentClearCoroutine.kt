/*
 * Sends false on the channel, suspending until the channel accepts it.
 */
package app.home

import kotlinx.coroutines.channels.Channel

suspend fun consentClearCoroutine(channel: Channel<Boolean>) {
    channel.send(false)
}
