package app.vpn2

class ProbeRunner(
    private val receiver: SpeedReceiver
) {

    /**
     * Always reports a single zero sample and queries nothing.
     */
    suspend fun run() {
        receiver.receiveSpeed(SpeedSample(0L, 0L))
    }
}
