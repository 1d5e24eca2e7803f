package nodelist

import androidx.lifecycle.G_2

/**
 * What the main view model hands on to the node part (implemented by
 * app.nodelist.NodeListRepositoryImpl): the nodes, the selected nodes and the delay per node.
 */
interface NodeViewModelDelegate {
    fun getNodes(): G_2

    fun getSelectedNodes(): G_2

    fun getNodeDelays(): G_2

    /** Loads the node list; MainActivity runs it on every resume. */
    suspend fun awaitDisconnect(): Any?
}
