/*
 * Publishes the node list to the producer as a Success holding a map from node ID to node. If IDs
 * repeat, the last node wins.
 */
package nodelist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import app.vpn.proto.NodeListResponse
import result.Success

class NodeListIndexer(
  val response: NodeListResponse,
  val flow: ProducerScope<Any>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    flow.send(Success(response.nodeList.associateBy { it.nodeId }))
  }
}
