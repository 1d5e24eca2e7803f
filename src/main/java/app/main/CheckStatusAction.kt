/*
 * Answers the status check by handing it to the coroutine's fetchStatus.
 */
package app.main

import app.home.AdsStatusCoroutine

internal suspend fun AdsStatusCoroutine.checkStatusAction(
): Boolean = fetchStatus()
