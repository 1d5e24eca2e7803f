package app.vpn2

import app.messages.TrafficCounters

class SpeedSampler(
    private val stats: TrafficCounters?,
    private val receiver: SpeedReceiver
) {

    /**
     * Null stats give a zero sample, so the receiver is always called exactly once.
     */
    suspend fun run() {
        val sample = if (stats != null) {
            SpeedSample(stats.rx, stats.tx)
        } else {
            SpeedSample(0L, 0L)
        }
        receiver.receiveSpeed(sample)
    }
}
