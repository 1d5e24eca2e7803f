/*
 * Collects the repository's node list flow into a StartupCollector, suspending until the flow
 * completes.
 */
package app.nodelist

class StartupFetcher(
    private val store: NodeListRepositoryImpl,
) {
    suspend operator fun invoke() {
        val flow = this.store.repository.nodeList()
        flow.collect(StartupCollector(0, store))
    }
}
