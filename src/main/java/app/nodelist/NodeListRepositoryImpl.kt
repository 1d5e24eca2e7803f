package app.nodelist

import androidx.lifecycle.G_2
import app.repository.NodeInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The one node repository: all nodes, the selected nodes and the delay per node, shared by the
 * main and the node-list view models (also called NodeRepository and NodeListStore by its callers).
 */
class NodeListRepositoryImpl(val repository: NodeInfoRepository) : NodeListRepository {
    val liveNodes = G_2()
    private val selectedNodes = G_2()
    private val nodeDelays = G_2()

    override fun getNodes(): G_2 = liveNodes

    override fun getSelectedNodes(): G_2 = selectedNodes

    override fun getNodeDelays(): G_2 = nodeDelays

    /** Loads the node list from the core; the LiveData are set on the main thread. */
    override suspend fun awaitDisconnect(): Any? = withContext(Dispatchers.Main) { StartupFetcher(this@NodeListRepositoryImpl)() }
}
