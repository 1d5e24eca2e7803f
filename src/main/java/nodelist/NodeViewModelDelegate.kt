package nodelist

import androidx.lifecycle.MutableLiveData

/**
 * What the main view model hands on to the node part (implemented by
 * app.nodelist.NodeListRepositoryImpl): the nodes, the selected nodes and the delay per node.
 */
interface NodeViewModelDelegate {
    /**
     * Untyped LiveData; callers cast the value to the node types.
     */
    fun getNodes(): MutableLiveData<Any?>

    fun getSelectedNodes(): MutableLiveData<Any?>

    fun getNodeDelays(): MutableLiveData<Any?>

    /** Loads the node list; MainActivity runs it on every resume. */
    suspend fun awaitDisconnect(): Any?
}
