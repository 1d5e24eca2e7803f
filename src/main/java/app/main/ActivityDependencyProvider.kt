/*
 * Returns one main-activity dependency per call, chosen by kind: the stats controller, the
 * connectivity manager, or a network callback.
 */
package app.main

import android.net.ConnectivityManager
import com.ixveren.v2vpn.MainActivity

// kind selects which of the activity's dependencies is returned
class ActivityDependencyProvider(val mainActivityContext: MainActivity, val kind: Int) : () -> Any {

    /**
     * Any kind other than 0 or 1 builds a new callback on each call.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> mainActivityContext.statsController
            1 -> {
                mainActivityContext.getSystemService("connectivity") as ConnectivityManager
            }

            else -> NetworkStateCallback(mainActivityContext)
        }
}
