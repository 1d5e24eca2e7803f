package app.home

import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlin.coroutines.Continuation

/** The ad gate before a connection: true when the connection may go on. */
fun interface AdsStatusCoroutine {
    suspend fun fetchStatus(): Boolean
}

/** The home screen's ad gate: adsStatusCoroutine (the reward offer, then the interstitial poll). */
class AdsPollCoroutine(private val fragment: HomeFragment, continuation: Continuation<*>?) : AdsStatusCoroutine {
    /**
     * Each call runs the fragment's gate again. No result is kept here.
     */
    override suspend fun fetchStatus(): Boolean = fragment.adsStatusCoroutine()
}
