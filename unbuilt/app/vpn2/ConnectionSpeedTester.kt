package app.vpn2

import app.appset.Dispatcher
import app.async.withDispatcher
import app.callbacks.QueryCallback
import app.channel.ChannelBuilders
import app.dispatch.MainDispatcher
import app.messages.TagMessage
import app.ref.BooleanBox
import com.google.android.gms.internal.play_billing.l0_2
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.service.SeTunnelVpnService

internal class ConnectionSpeedTester(
    private val statAccumulator: SeTunnelVpnService,
    private val textView: BooleanBox
) {

    /**
     * Queries proxy then direct counters, waits for each, and reports per-second rates since the
     * previous call.
     */
    suspend fun updateUsageTracking() {
        val agentId = ChannelBuilders.newChannel(0, null, 7)
        val grpcClient = statAccumulator.grpcClient
        val tagMessage = TagMessage.newBuilder()
        tagMessage.l()
        TagMessage.setTag(tagMessage.y, "proxy")
        grpcClient.getClient().queryStat(tagMessage.h(), QueryCallback(19, statAccumulator, agentId, false))
        // Suspends until the callback sends the proxy result into the channel.
        val proxyStats = agentId.receive()

        val agentId2 = ChannelBuilders.newChannel(0, null, 7)
        val grpcClient2 = statAccumulator.grpcClient
        val tagMessage2 = TagMessage.newBuilder()
        tagMessage2.l()
        TagMessage.setTag(tagMessage2.y, "direct")
        grpcClient2.getClient().queryStat(tagMessage2.h(), Dispatcher(statAccumulator, 22, agentId2))
        val directStats = agentId2.receive()

        val proxyUp = proxyStats.first
        val proxyDown = proxyStats.second
        val directUp = directStats.first
        val directDown = directStats.second

        val isZero = proxyUp == 0L && proxyDown == 0L && directUp == 0L && directDown == 0L
        val currentTime = System.currentTimeMillis()

        // Skips the update only when both this and the previous sample were all zero, so a first
        // zero reading still shows.
        if (!(isZero && textView.value)) {
            // Seconds since the previous run; e.g. 2500 ms gives 2.5, so 5000 bytes becomes 2000
            // per second.
            val elapsed = (currentTime - statAccumulator.startTime) / 1000.0
            val proxyDownSpeed = l0_2.r((proxyDown / elapsed).toLong())
            val proxyUpSpeed = l0_2.r((proxyUp / elapsed).toLong())
            val directDownSpeed = l0_2.r((directDown / elapsed).toLong())
            val directUpSpeed = l0_2.r((directUp / elapsed).toLong())
            val msg = statAccumulator.getString(R.string.traffic_speed, proxyDownSpeed, proxyUpSpeed, directDownSpeed, directUpSpeed)
            withDispatcher(MainDispatcher.instance, SpeedLabelUpdater(statAccumulator, msg))
            // Keeps the highest proxy rate seen, in KiB/s: (up + down) / elapsed / 1024.
            statAccumulator.lastRxBytes = maxOf(statAccumulator.lastRxBytes, (proxyUp / elapsed + proxyDown / elapsed).toLong() / 1024)
        }
        textView.value = isZero
        // The next interval starts now, whether or not the label was updated.
        statAccumulator.startTime = currentTime
        // Adds this sample's proxy down and up counts to the running total on the service.
        statAccumulator.lastUpdateTime += (proxyDown + proxyUp)
    }
}
