package app.main

import android.os.Bundle
import app.events.VpnEvent
import app.home.AdsStatusCoroutine
import app.messages.AppAnalytics
import app.vpn.proto.StatusCode
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VpnViewModel.connectVpnAction(repository: AdsStatusCoroutine) {
    // Guard against overlapping connects; a second call returns without doing anything.
    if (isConnecting) {
        return
    }
    isConnecting = true
    try {
        // Throws if nodes are unset; caught below and reported as a failure.
        val nodes = nodeDelegate.nodes().get()!!
        setLastConnectNodeIdUseCase.launch(nodes.map { id -> id.id })
        // Result is not used
        nodeDelegate.nodes().get()!!.map { id -> id.id }.toString()
        val config = vpnDelegate.connect(nodes)
        // A null config also fails here, since null never equals OK.
        if (config?.status != StatusCode.OK) throw Exception("connectVpn error: $config")
        val permitted = withContext(Dispatchers.Main) { repository.checkStatusAction() }
        // Without permission the tunnel is closed again, so the state never stays connected.
        if (permitted) {
            connectionState.set(ConnectionState.CONNECTED)
            val protocol = if (config.isUseIPv6) "ipv6" else "ipv4"
            val connectedNode = nodeDelegate.nodes().get()!![0]
            // Minus one is recorded when no user info is available.
            val userRemainBytes = signInDelegate.userInfo().get()?.remainTrafficBytes ?: -1L
            AppAnalytics.record(connectedNode, userRemainBytes, protocol)
        } else {
            vpnDelegate.closeConnection()
            connectionState.set(ConnectionState.DISCONNECTED)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        connectionState.set(ConnectionState.DISCONNECTED)
        // Defaults to one so missing user info reports a service error, not traffic overflow.
        val remainTraffic = signInDelegate.userInfo().get()?.remainTrafficBytes ?: 1L
        if (remainTraffic <= 0) {
            events.set(VpnEvent(NodeError.TRAFFIC_OVERFLOW))
        } else {
            val connectingNode = nodeDelegate.nodes().get()?.firstOrNull()
            val firebaseAnalytics: FirebaseAnalytics = AppAnalytics.firebaseAnalytics
            Bundle().also { params ->
                if (connectingNode != null) {
                    params.putString("area", connectingNode.areaType.name)
                    params.putString("network", connectingNode.network.name)
                }
            }.also { bundle -> firebaseAnalytics.logEvent("fail_to_connect_to_vpn", bundle) }
            events.set(VpnEvent(NodeError.SERVICE_ERROR))
        }
    }
    // Not in a finally block, so cancellation or a non-Exception throwable leaves the flag set.
    isConnecting = false
}
