/*
 * Waits three seconds, then calls dismiss on the owner; run must be called from a coroutine.
 */
package ads

import kotlinx.coroutines.delay

class DelayedDismissCoroutine(
    val owner: AdController
) {
    suspend fun run() {
        delay(3000L)
        owner.dismiss()
    }
}
