/*
 * Sends false, so a receiver waiting on resume goes on to interstitials.
 */
package app.home

import kotlinx.coroutines.channels.Channel

suspend fun consentDisableCoroutine(channel: Channel<Boolean>) {
    channel.send(false)
}
