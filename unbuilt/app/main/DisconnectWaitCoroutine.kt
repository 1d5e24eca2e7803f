package app.main

import com.ixveren.v2vpn.MainActivity

class DisconnectWaitCoroutine(
    val activity: MainActivity
) {
    /**
     * Connects only when the state is DISCONNECTED; in any other state this does nothing.
     */
    suspend fun run() {
        if (activity.getMainViewModel().connectionState.value == ConnectionState.DISCONNECTED) {
            activity.getMainViewModel().connector.connect()
        }
    }
}
