package app.nodelist

import androidx.lifecycle.MutableLiveData
import app.repository.NodeInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The one node repository: all nodes, the selected nodes and the delay per node, shared by the
 * main and the node-list view models (also called NodeRepository and NodeListStore by its callers).
 */
class NodeListRepositoryImpl(val repository: NodeInfoRepository) : NodeListRepository {
    /**
     * This is public so loaders set the node list directly.
     */
    val liveNodes = MutableLiveData<Any?>()
    private val selectedNodes = MutableLiveData<Any?>()
    private val nodeDelays = MutableLiveData<Any?>()

    override fun getNodes(): MutableLiveData<Any?> = liveNodes

    override fun getSelectedNodes(): MutableLiveData<Any?> = selectedNodes

    override fun getNodeDelays(): MutableLiveData<Any?> = nodeDelays

    /** Loads the node list from the core; the LiveData are set on the main thread. */
    override suspend fun awaitDisconnect(): Any? = withContext(Dispatchers.Main) { StartupFetcher(this@NodeListRepositoryImpl)() }
}
