package app.nodelist

import app.vpn.proto.NodeInfo
import kotlinx.coroutines.flow.FlowCollector
import result.Outcome

/** Collector of the node-list results; kind 0 (startup) hands each one to [SessionListLoader]. */
class StartupCollector(val kind: Int, val store: NodeListRepositoryImpl) : FlowCollector<Any?> {
    /**
     * Every emitted value must be an Outcome or the cast fails; each result gets a fresh loader,
     * so nothing carries over between emissions.
     */
    override suspend fun emit(value: Any?) {
        SessionListLoader(store, value as Outcome)()
    }
}

/** Publishes the delay of each loaded node, as the core tested it, in the node list's order. */
fun loadSessions(store: NodeListRepositoryImpl) {
    // No nodes loaded yet (null) publishes nothing, so the delays appear only on a call made after
    // the list arrives.
    val nodes = store.liveNodes.value as List<*>? ?: return
    // associate keeps the last delay when two entries are equal as keys.
    store.getNodeDelays().value = nodes.associate { (it as NodeInfo) to it.delay }
}
