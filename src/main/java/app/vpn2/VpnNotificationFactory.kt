/*
 * Builds one of several objects tied to the VPN service each time it is invoked, chosen by the
 * type code fixed at construction. These are the PendingIntent that opens MainActivity, the
 * notification manager, a builder for the ongoing "connected" notification, the connectivity
 * manager, or a StatusNotifier. Callers must cast the Any? result to the type that matches their
 * code. The builder case reads the service's lazyTunnelConfig value as its content intent, so that
 * value must hold a PendingIntent when case 2 runs.
 */
package app.vpn2

import android.app.NotificationChannel
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import com.ixveren.v2vpn.MainActivity
import com.ixveren.v2vpn.R
import com.ixveren.v2vpn.service.SeTunnelVpnService

internal class VpnNotificationFactory(private val service: SeTunnelVpnService, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        val service = this.service
        return when (type) {
            0 -> {
                val flags = SeTunnelVpnService.DEFAULT_FLAGS
                PendingIntent.getActivity(
                    this.service,
                    0,
                    Intent(this.service, MainActivity::class.java),
                    33554432
                )
            }
            1 -> {
                val s3 = SeTunnelVpnService.DEFAULT_FLAGS
                service.getSystemService("notification") as NotificationManager
            }
            2 -> {
                val s4 = SeTunnelVpnService.DEFAULT_FLAGS
                // Notification channels do not exist below API 26, so the builder is made
                // directly, and the channel id has no effect there.
                if (Build.VERSION.SDK_INT < 26) {
                    val builder = NotificationBuilder(service, "notification_channel_default")
                    builder.setContentTitle(service.getString(R.string.title_connected))
                    builder.setContentText(service.getString(R.string.content_connected))
                    builder.setSmallIcon(R.drawable.ic_logo)
                    builder.setContentIntent(service.lazyTunnelConfig.value as PendingIntent)
                    // -2 is the lowest builder priority. Ongoing keeps the user from swiping the
                    // notification away, and only-alert-once keeps later updates to it silent.
                    builder.setPriority(-2)
                    builder.setOngoing(true)
                    builder.setShowWhen(false)
                    builder.setOnlyAlertOnce(true)
                    builder.setTicker(service.getString(R.string.title_connected))
                    builder
                } else {
                    // From API 26, a channel must be registered before notifications posted to it
                    // can appear. It is created with low importance under the same id the builder
                    // uses; registering an existing id again only updates its name and
                    // description.
                    val string = service.getString(R.string.notification_channel_default)
                    val string2 = service.getString(R.string.notification_channel_description)
                    val channel =
                        NotificationChannel("notification_channel_default", string, NotificationManager.IMPORTANCE_LOW)
                    channel.setDescription(string2)
                    val notificationManager = service.getSystemService("notification") as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                    // These settings repeat the pre-26 branch, so any change to the notification
                    // must be made in both branches.
                    val builder2 = NotificationBuilder(service, "notification_channel_default")
                    builder2.setContentTitle(service.getString(R.string.title_connected))
                    builder2.setContentText(service.getString(R.string.content_connected))
                    builder2.setSmallIcon(R.drawable.ic_logo)
                    builder2.setContentIntent(service.lazyTunnelConfig.value as PendingIntent)
                    builder2.setPriority(-2)
                    builder2.setOngoing(true)
                    builder2.setShowWhen(false)
                    builder2.setOnlyAlertOnce(true)
                    builder2.setTicker(service.getString(R.string.title_connected))
                    builder2
                }
            }
            3 -> {
                val s5 = SeTunnelVpnService.DEFAULT_FLAGS
                service.getSystemService("connectivity") as ConnectivityManager
            }
            else -> {
                val s6 = SeTunnelVpnService.DEFAULT_FLAGS
                // Every other type code, including negative ones, ends up here and yields a new
                // StatusNotifier on each call.
                StatusNotifier(service)
            }
        }
    }
}
