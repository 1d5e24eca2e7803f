package app.vpn2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.ixveren.v2vpn.service.SeTunnelVpnService

/**
 * Follows the network the VPN service requested and sets it as the tunnel's underlying network,
 * so the system reports the real transport (and metering) through the VPN.
 */
internal class StatusNotifier(private val service: SeTunnelVpnService) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Also called on capability changes, so the reported transport and metering follow the
        // network.
        service.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        service.setUnderlyingNetworks(arrayOf(network))
    }

    override fun onLost(network: Network) {
        // null lets the system use its default network under the tunnel, while an empty array
        // would mean none.
        service.setUnderlyingNetworks(null)
    }
}
