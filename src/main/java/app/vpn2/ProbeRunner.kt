/*
 * When invoked in a coroutine, hands its SpeedReceiver a sample with zero uplink and zero
 * downlink.
 */
package app.vpn2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProbeRunner(
    private val receiver: SpeedReceiver,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        receiver.receiveSpeed(SpeedSample(0L, 0L))
    }
}
