/*
 * Turns a successful remote node map into the repository's live node list, then loads sessions on
 * the main thread using that store.
 */
package app.nodelist

import result.Outcome as RemoteResult
import result.Success as RemoteSuccess
import app.vpn.proto.NodeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionListLoader(
    private val store: NodeListRepositoryImpl,
    private val result: RemoteResult,
) {
    suspend operator fun invoke() {
        // Assumes a Success wrapping a Map; any other outcome fails the cast, and only the map's
        // values are kept.
        val nodes = ((this.result as RemoteSuccess).value as Map<*, *>).values.map { it as NodeInfo }
        this.store.liveNodes.value = nodes
        withContext(Dispatchers.Main) { loadSessions(this@SessionListLoader.store) }
    }
}
