package app.home

import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlin.coroutines.Continuation

/** The ad gate before a connection: true when the connection may go on. */
fun interface AdsStatusCoroutine {
    suspend fun fetchStatus(): Boolean
}

/**
 * The home screen's ad gate. The gate itself (adsStatusCoroutine in AdsStatusCoroutine.kt: the
 * rewarded offer and the interstitial poll) waits in unbuilt/ for the ads work; with no ads SDK
 * nothing is ever loaded, and the gate then lets the connection go on, as its time-out does.
 */
class AdsPollCoroutine(private val fragment: HomeFragment, continuation: Continuation<*>?) : AdsStatusCoroutine {
    override suspend fun fetchStatus(): Boolean = true
}
