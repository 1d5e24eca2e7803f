/*
 * Sends consent on the channel; suspends until the channel accepts it.
 */
package app.home

import kotlinx.coroutines.channels.Channel

suspend fun consentSetCoroutine(
    channel: Channel<Boolean>,
    consent: Boolean,
) {
    channel.send(consent)
}
