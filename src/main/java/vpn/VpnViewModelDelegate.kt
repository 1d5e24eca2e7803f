package vpn

import app.messages.NetworkStatus
import app.vpn.proto.NodeInfo

/**
 * What the main view model hands on to the connection part (implemented by
 * app.home.CreateConnectionCall): connect to a node through the client core, ask whether it is
 * connected, and close the connection.
 */
interface VpnViewModelDelegate {
    /** CreateConnection for the first node; null when the call failed. */
    suspend fun connect(nodes: List<NodeInfo>): NetworkStatus?

    suspend fun isConnected(): Boolean

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun closeConnection()
}
