package app.nodelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.CallbackFunction
import app.main.FunctionObserver

/**
 * The node-list screen's view model: [items] holds the rows shown (the free group, the areas and
 * the nodes of expanded areas); CallbackFunction kind 4 builds them from the delays and keeps
 * their delays current.
 */
class NodeListViewModel(@JvmField val repository: NodeListRepository) : ViewModel() {
    @JvmField
    val items = MutableLiveData<Any?>()

    /**
     * The observer is held in a field, so the same instance can be removed in onCleared.
     */
    private val delayObserver = FunctionObserver(CallbackFunction(4, this), 0)

    init {
        // observeForever has no lifecycle. Without the removal in onCleared, the repository would
        // keep this view model alive and keep updating it.
        repository.getNodeDelays().observeForever(delayObserver)
    }

    /** A copy of the rows, each row copied too, so that edits show as changes to the differ. */
    fun copyItems(): ArrayList<Any?> = (items.value as List<*>? ?: emptyList<Any>()).mapTo(ArrayList()) {
        when (it) {
            is NodeItem -> NodeItem(it.index, it.isSelected, it.nodeInfo, it.nodeDelay)
            is NodeAreaItem -> NodeAreaItem(it.isSelected, it.nodeAreaType, it.bestDelayNodeInfo, it.bestNodeDelay, it.nodesCount)
            is FreeNodesItem -> FreeNodesItem(it.bestNodeDelay, it.freeNodes, it.isSelected)
            else -> it
        }
    }

    override fun onCleared() {
        repository.getNodeDelays().removeObserver(delayObserver)
    }
}
