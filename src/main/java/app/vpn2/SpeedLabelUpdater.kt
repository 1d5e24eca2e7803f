package app.vpn2

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.ixveren.v2vpn.service.SeTunnelVpnService
import kotlinx.coroutines.CoroutineScope

/** Shows [msg] (the current speeds) as the text of the VPN service's notification, id 1. */
internal class SpeedLabelUpdater(private val service: SeTunnelVpnService, private val msg: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The one builder is reused, so the fields already set stay and only the text changes.
        val builder = service.lazyTrafficStats.value as NotificationCompat.Builder
        // Posting under the same id 1 replaces the service's notification instead of adding a new
        // one.
        builder.setContentText(msg)
        (service.lazyNotification.value as NotificationManager).notify(1, builder.build())
    }
}
