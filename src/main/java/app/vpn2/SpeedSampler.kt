/*
 * When invoked as a suspend function, it passes the uplink and then the downlink from its
 * TrafficCounters to the SpeedReceiver as one SpeedSample. If no counters were given, it sends a
 * zero sample instead.
 */
package app.vpn2

import app.messages.TrafficCounters
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SpeedSampler(
    private val stats: TrafficCounters?,
    private val receiver: SpeedReceiver,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sample = if (stats != null) {
            SpeedSample(stats.uplink, stats.downlink)
        } else {
            SpeedSample(0L, 0L)
        }
        receiver.receiveSpeed(sample)
    }
}
