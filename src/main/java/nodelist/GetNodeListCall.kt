/*
 * Sends a node-list request through the client's stub and suspends until the channel closes. The
 * observer gets the client, the producer scope and that channel.
 */
package nodelist

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import app.messages.TestDelayRequest
import app.repository.NodeInfoRepository
import observers.ResponseObserver

class GetNodeListCall(
  val client: NodeInfoRepository,
) : suspend (ProducerScope<Any>) -> Unit {
  override suspend fun invoke(flow: ProducerScope<Any>) {
    // This is a rendezvous channel with no buffer, which the observer below also receives.
    val channel = Channel<Unit>()
    // The request is an empty built message, cast back to its own type.
    client.stubProvider.get().getNodeList(TestDelayRequest.newBuilder().build() as TestDelayRequest, ResponseObserver(client, flow, channel, 5))
    // Waits until the channel is closed.
    channel.receiveCatching()
  }
}
