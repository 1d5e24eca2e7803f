package tunnel

import app.vpn2.ConnectionSpeedTester
import com.ixveren.v2vpn.service.SeTunnelVpnService
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * The VPN service's traffic timer task: each run samples the core's counters and updates the
 * notification's speeds. [lastWasZero] carries "the previous sample was all zero" between runs.
 */
class TrafficTask(private val service: SeTunnelVpnService, private val lastWasZero: Ref.BooleanRef) : TimerTask() {
    override fun run() {
        // runBlocking holds the Timer thread until the update finishes, so runs never overlap on a
        // single Timer.
        runBlocking { ConnectionSpeedTester(service, lastWasZero).updateUsageTracking() }
    }
}
