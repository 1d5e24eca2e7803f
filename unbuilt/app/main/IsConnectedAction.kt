package app.main

import app.events.VpnEvent

internal suspend fun VpnViewModel.isConnectedAction() {
    // Result is not used
    connectionState.get().toString()
    // Taps while a connect is pending are ignored.
    if (connectionState.get() == ConnectionState.CONNECTING) return
    // Either the tracked state or the delegate counts as connected, so a toggle always
    // disconnects.
    if (connectionState.get() == ConnectionState.CONNECTED || vpnDelegate.isConnected()) {
        vpnDelegate.closeConnection()
        connectionState.set(ConnectionState.DISCONNECTED)
        toggleEvents.set(VpnEvent(true))
    } else {
        if (nodeDelegate.nodes().get() == null) {
            events.set(VpnEvent(NodeError.NO_NODE))
        } else {
            // Posted rather than set, so observers see connecting after the main thread handles
            // it.
            connectionState.post(
                ConnectionState.CONNECTING,
            )
            toggleEvents.set(VpnEvent(true))
        }
    }
}
