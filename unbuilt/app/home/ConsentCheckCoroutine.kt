package app.home

import kotlinx.coroutines.channels.Channel

/**
 * Sends null; suspends until received.
 */
suspend fun consentCheckCoroutine(channel: Channel<Boolean?>) {
    channel.send(null)
}
