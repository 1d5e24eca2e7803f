package app.home

import com.ixveren.v2vpn.ui.home.HomeFragment
import kotlinx.coroutines.delay

/**
 * Waits one second before refreshing so the server side can settle: signing in again refreshes the
 * user's info, with the traffic the reward added.
 */
suspend fun HomeFragment.delayedRefreshCoroutine() {
    delay(1000)
    getHomeViewModel().signIn()
}
