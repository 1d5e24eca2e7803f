/*
 * Turns the traffic counters for the "proxy" and "direct" tags into per-second rates and shows
 * them in the service's speed label. Each stat query goes through the service's gRPC client with a
 * Dispatcher that is given a fresh Channel, and the call suspends on receive until a sample
 * arrives, so the two queries run one after the other. Rates cover the time since the service's
 * startTime, which every call resets, so each call measures the interval since the previous one.
 */
package app.vpn2

import app.appset.Dispatcher
import kotlinx.coroutines.withContext as withDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import app.messages.TagMessage
import kotlin.jvm.internal.Ref.BooleanRef as BooleanBox
import ui.ByteFormatter
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.service.SeTunnelVpnService

internal class ConnectionSpeedTester(
    private val statAccumulator: SeTunnelVpnService,
    private val textView: BooleanBox
) {

    suspend fun updateUsageTracking() {
        val agentId = Channel<SpeedSample>()
        val grpcClient = statAccumulator.grpcClient
        val tagMessage = TagMessage.newBuilder()
        tagMessage.l()
        TagMessage.setTag(tagMessage.y as TagMessage, "proxy")
        grpcClient.getClient().queryStat(tagMessage.h(), Dispatcher(statAccumulator, 22, agentId))
        // The first value of each sample is read as upload bytes and the second as download bytes.
        val proxyStats = agentId.receive()

        val agentId2 = Channel<SpeedSample>()
        val grpcClient2 = statAccumulator.grpcClient
        val tagMessage2 = TagMessage.newBuilder()
        tagMessage2.l()
        TagMessage.setTag(tagMessage2.y as TagMessage, "direct")
        grpcClient2.getClient().queryStat(tagMessage2.h(), Dispatcher(statAccumulator, 22, agentId2))
        val directStats = agentId2.receive()

        val proxyUp = proxyStats.first
        val proxyDown = proxyStats.second
        val directUp = directStats.first
        val directDown = directStats.second

        val isZero = proxyUp == 0L && proxyDown == 0L && directUp == 0L && directDown == 0L
        val currentTime = System.currentTimeMillis()

        // The label is skipped only when this sample and the previous one were both all zero. The
        // first idle sample is still shown, and later idle ones cause no redraws.
        if (!(isZero && textView.element)) {
            // Seconds since the previous call. For example, 2,048,000 proxy download bytes over
            // 2.0 s are formatted as 1,024,000 bytes per second.
            val elapsed = (currentTime - statAccumulator.startTime) / 1000.0
            val proxyDownSpeed = ByteFormatter.formatSpeed((proxyDown / elapsed).toLong())
            val proxyUpSpeed = ByteFormatter.formatSpeed((proxyUp / elapsed).toLong())
            val directDownSpeed = ByteFormatter.formatSpeed((directDown / elapsed).toLong())
            val directUpSpeed = ByteFormatter.formatSpeed((directUp / elapsed).toLong())
            val msg = statAccumulator.getString(R.string.traffic_speed, proxyDownSpeed, proxyUpSpeed, directDownSpeed, directUpSpeed)
            withDispatcher(Dispatchers.Main, SpeedLabelUpdater(statAccumulator, msg))
            // Keeps the peak combined proxy rate in units of 1024 bytes per second. Up 512,000 and
            // down 2,048,000 over 2.0 s give 1,280,000 / 1024 = 1250.
            statAccumulator.lastRxBytes = maxOf(statAccumulator.lastRxBytes, (proxyUp / elapsed + proxyDown / elapsed).toLong() / 1024)
        }
        // Remembered so the next call can skip a repeated all-zero update.
        textView.element = isZero
        statAccumulator.startTime = currentTime
        // Only proxy bytes are added to this running total; direct traffic is left out.
        statAccumulator.lastUpdateTime += (proxyDown + proxyUp)
    }
}
