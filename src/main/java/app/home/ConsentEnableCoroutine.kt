/*
 * Sends the given value on the channel, suspending until it is accepted.
 */
package app.home

import kotlinx.coroutines.channels.Channel

suspend fun consentEnableCoroutine(
    channel: Channel<Boolean>,
    value: Boolean,
) {
    channel.send(value)
}
