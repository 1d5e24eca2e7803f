package vpnservice

import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Lazy initializer of the VPN service picked by kind; kind 0 gives the request for an internet
 * network, which the service follows to set its tunnel's underlying network.
 */
class ServiceStateHolder(private val kind: Int) : () -> Any? {
    /**
     * The kind is not read, so every instance builds the same request. Each call builds a new one.
     * NOT_RESTRICTED leaves out networks that ordinary apps cannot use.
     */
    override fun invoke(): Any? =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .build()
}
