/*
 * Waits one second, then closes the given channel, so a receiver suspended on it resumes.
 */
package userinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

class DelayedCallback(val channel: Channel<Unit>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(1000)
    channel.close()
  }
}
