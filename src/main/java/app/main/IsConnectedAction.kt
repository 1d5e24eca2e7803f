package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.Event as VpnEvent

internal suspend fun VpnViewModel.isConnectedAction() {
    // Result is not used
    connectionState.value.toString()
    // Taps while a connect is pending are ignored.
    if (connectionState.value == ConnectionState.CONNECTING) return
    // Either the tracked state or the delegate counts as connected, so a toggle always
    // disconnects.
    if (connectionState.value == ConnectionState.CONNECTED || vpnDelegate.isConnected()) {
        vpnDelegate.closeConnection()
        connectionState.value = ConnectionState.DISCONNECTED
        mutableServiceError.value = VpnEvent(true)
    } else {
        if (nodeDelegate.getSelectedNodes().value == null) {
            mutableNodeError.value = VpnEvent(NodeError.NO_NODE)
        } else {
            // Set before the event, so its observer reads connecting when it decides to connect.
            connectionState.value =
                ConnectionState.CONNECTING
            mutableServiceError.value = VpnEvent(true)
        }
    }
}

/** The toggle as a coroutine block, as the connect button launches it in the view model's scope. */
class IsConnectedAction(private val viewModel: VpnViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.isConnectedAction()
}
