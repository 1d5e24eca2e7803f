package app.main

import android.os.Bundle
import result.Event as VpnEvent
import app.home.AdsStatusCoroutine
import app.messages.AppAnalytics
import app.vpn.proto.NodeInfo
import app.vpn.proto.StatusCode
import app.vpn.proto.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VpnViewModel.connectVpnAction(repository: AdsStatusCoroutine) {
    // Guard against overlapping connects; a second call returns without doing anything.
    if (initialized) {
        return
    }
    initialized = true
    // Set once CreateConnection has opened the tunnel, so that a failure after it closes it again.
    var tunnelOpen = false
    try {
        // Throws if nodes are unset; caught below and reported as a failure.
        val nodes = (nodeDelegate.getSelectedNodes().value as List<NodeInfo>?)!!
        setLastConnectNodeIdUseCase.launch(nodes.map { id -> id.nodeId })
        // Result is not used
        (nodeDelegate.getSelectedNodes().value as List<NodeInfo>?)!!.map { id -> id.nodeId }.toString()
        val config = vpnDelegate.connect(nodes)
        // A null config also fails here, since null never equals OK.
        if (config?.status != StatusCode.OK) throw Exception("connectVpn error: $config")
        tunnelOpen = true
        val permitted = withContext(Dispatchers.Main) { repository.checkStatusAction() }
        // Without permission the tunnel is closed again, so the state never stays connected.
        if (permitted) {
            connectionState.postValue(ConnectionState.CONNECTED)
            val protocol = if (config.isUseIPv6) "ipv6" else "ipv4"
            val connectedNode = (nodeDelegate.getSelectedNodes().value as List<NodeInfo>?)!![0]
            // Minus one is recorded when no user info is available.
            val userRemainBytes = (signInDelegate.getSignInState().value as? UserInfo)?.remainTrafficBytes ?: -1L
            AppAnalytics.record(connectedNode, userRemainBytes, protocol)
        } else {
            vpnDelegate.closeConnection()
            connectionState.postValue(ConnectionState.DISCONNECTED)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A cancelled connect closes too: the core may open the tunnel after the caller has gone.
        if (tunnelOpen || e is CancellationException) vpnDelegate.closeConnection()
        connectionState.postValue(ConnectionState.DISCONNECTED)
        // A cancelled connect is no failure to report: the cancellation goes on to the caller.
        if (e is CancellationException) throw e
        // Defaults to one so missing user info reports a service error, not traffic overflow.
        val remainTraffic = (signInDelegate.getSignInState().value as? UserInfo)?.remainTrafficBytes ?: 1L
        if (remainTraffic <= 0) {
            mutableNodeError.postValue(VpnEvent(NodeError.TRAFFIC_OVERFLOW))
        } else {
            val connectingNode = (nodeDelegate.getSelectedNodes().value as List<NodeInfo>?)?.firstOrNull()
            val firebaseAnalytics: FirebaseAnalytics = AppAnalytics.firebaseAnalytics
            Bundle().also { params ->
                if (connectingNode != null) {
                    params.putString("area", connectingNode.areaType.name)
                    params.putString("network", connectingNode.network.name)
                }
            }.also { bundle -> firebaseAnalytics.logEvent("fail_to_connect_to_vpn", bundle) }
            mutableNodeError.postValue(VpnEvent(NodeError.SERVICE_ERROR))
        }
    } finally {
        initialized = false
    }
}

/** The connect as a coroutine block, launched on the IO dispatcher once the toggle says CONNECTING. */
class ConnectVpnAction(
    private val viewModel: VpnViewModel,
    private val gate: AdsStatusCoroutine,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.connectVpnAction(gate)
}
