package app.nodelist

import app.logging.AppLog

class StartupFetcher(
    private val store: NodeListStore,
) {
    suspend operator fun invoke() {
        AppLog.i()
        val flow = this.store.repository.nodeList()
        // Kind 0 selects the startup collection path in StartupCollector.
        flow.collect(StartupCollector(0, store))
    }
}
