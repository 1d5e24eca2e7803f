package app.home

import app.messages.MessageSettings
import kotlinx.coroutines.channels.Channel

suspend fun consentSettingsCoroutine(
    channel: Channel<Boolean>,
    settings: MessageSettings?,
) {
    // Null settings count as disabled.
    val consentEnabled = settings?.enabled ?: false
    channel.send(consentEnabled)
}
