package ads

import i.g_2
import kotlinx.coroutines.delay

class DelayedActionFourCoroutine(
    val owner: g_2
) {
    /**
     * Waits 3 seconds before loading a rewarded interstitial; cancelling during the delay skips
     * it.
     */
    suspend fun run() {
        delay(3000L)
        AdManager.loadRewardedInterstitialAd(owner)
    }
}
