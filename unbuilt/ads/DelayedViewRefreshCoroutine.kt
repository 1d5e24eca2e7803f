package ads

import android.view.ViewGroup
import i.g_2
import kotlinx.coroutines.delay

class DelayedViewRefreshCoroutine(
    val owner: g_2,
    val viewGroup: ViewGroup
) {
    /**
     * Loads a banner into viewGroup after 3 seconds; cancelling during the delay skips the load.
     */
    suspend fun run() {
        delay(3000L)
        AdManager.loadBanner(owner, viewGroup)
    }
}
