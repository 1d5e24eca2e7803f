package app.vpn2

import kotlinx.coroutines.channels.SendChannel

/** One traffic sample of the core: (uplink, downlink) bytes since the previous query. */
typealias SpeedSample = Pair<Long, Long>

/** Where a queried sample goes: the channel the speed tester waits on. */
typealias SpeedReceiver = SendChannel<SpeedSample>

/**
 * Suspends while the channel has no room and throws if the channel is closed.
 */
suspend fun SpeedReceiver.receiveSpeed(sample: SpeedSample) = send(sample)
