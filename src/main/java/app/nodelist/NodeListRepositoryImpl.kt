package app.nodelist

import androidx.lifecycle.G_2
import app.repository.NodeInfoRepository

/**
 * The nodes, the selected nodes and their delays, shared by the main and the node-list view models.
 * Placeholder until the node-list job (issue 5) lands: the lists stay empty.
 */
class NodeListRepositoryImpl(val repository: NodeInfoRepository) : NodeListRepository {
    private val nodes = G_2()
    private val selectedNodes = G_2()
    private val nodeDelays = G_2()

    override fun getNodes(): G_2 = nodes

    override fun getSelectedNodes(): G_2 = selectedNodes

    override fun getNodeDelays(): G_2 = nodeDelays

    override suspend fun awaitDisconnect(): Any? = Unit
}
