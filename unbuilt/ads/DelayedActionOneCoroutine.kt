package ads

import i.g_2
import kotlinx.coroutines.delay

class DelayedActionOneCoroutine(
    val owner: g_2
) {
    /**
     * Waits 3 seconds before loading an interstitial; cancelling during the delay skips it.
     */
    suspend fun run() {
        delay(3000L)
        AdManager.loadInterstitial(owner)
    }
}
