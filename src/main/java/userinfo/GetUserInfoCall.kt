/*
 * Requests user info through the client's stub and suspends until the channel closes.
 */
package userinfo

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import app.messages.EmptyResponse
import observers.ResponseObserver

class GetUserInfoCall(
  val client: UserInfoClient,
) : suspend (ProducerScope<Any>) -> Unit {
  override suspend fun invoke(flow: ProducerScope<Any>) {
    // The observer receives this channel, and the wait below receives from the same one.
    val channel = Channel<Unit>()
    client.stubProvider.get().getUserInfo(EmptyResponse.getDefaultInstance(), ResponseObserver(client, flow, channel, 3))
    // Waits until the channel is closed.
    channel.receiveCatching()
  }
}
