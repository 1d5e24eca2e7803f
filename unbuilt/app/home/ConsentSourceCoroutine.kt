package app.home

import app.messages.NetworkStatus
import kotlinx.coroutines.channels.Channel

/**
 * Forwards the status; suspends until received.
 */
suspend fun consentSourceCoroutine(
    channel: Channel<NetworkStatus>,
    consentSource: NetworkStatus,
) {
    channel.send(consentSource)
}
