package ads

import com.ixveren.v2vpn.MainActivity
import kotlinx.coroutines.delay

class DelayedActionTwoCoroutine(
    val activity: MainActivity
) {
    /**
     * Waits 3 seconds before loading a native ad, passing false as the flag.
     */
    suspend fun run() {
        delay(3000L)
        AdManager.loadNativeAd(activity, false)
    }
}
