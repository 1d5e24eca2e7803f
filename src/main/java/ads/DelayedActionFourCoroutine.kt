/*
 * Waits three seconds without blocking, then asks AdManager to load a rewarded interstitial ad for
 * the owner activity; cancelling the scope during the wait skips the load.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedActionFourCoroutine(
    val owner: AppCompatActivity, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        AdManager.loadRewardedInterstitialAd(owner)
    }
}
