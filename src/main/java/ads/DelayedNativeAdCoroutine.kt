/*
 * Waits three seconds, then asks AdManager for a native ad.
 */
package ads

import com.ixveren.v2vpn.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedNativeAdCoroutine(
    val activity: MainActivity, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        // force is false, so when a native ad is already held, nothing is requested.
        AdManager.loadNativeAd(activity, false)
    }
}
