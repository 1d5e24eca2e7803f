/*
 * Waits three seconds without blocking, then asks AdManager to load a banner for the owner
 * activity into the given view group; cancelling the scope during the wait skips the load.
 */
package ads

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedViewRefreshCoroutine(
    val owner: AppCompatActivity,
    val viewGroup: ViewGroup, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        AdManager.loadBanner(owner, viewGroup)
    }
}
