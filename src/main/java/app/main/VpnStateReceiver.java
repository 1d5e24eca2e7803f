package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveren.v2vpn.MainActivity;

/**
 * Receives "VPN_STATE_CHANGED_ACTION" from the VPN service (extra "key_vpn_state": 1 running,
 * 0 stopped). When the tunnel stops (closed, or revoked by the system), the main view model's
 * connection state becomes DISCONNECTED; the connect flow itself sets CONNECTING and CONNECTED.
 */
public final class VpnStateReceiver extends BroadcastReceiver {
    public final int kind;

    public VpnStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and so is any context that is not MainActivity.
        if (!"VPN_STATE_CHANGED_ACTION".equals(intent.getAction()) || !(context instanceof MainActivity)) {
            return;
        }
        VpnViewModel viewModel = ((MainActivity) context).getMainViewModel();
        // A missing extra reads as 0, so it counts as stopped. An equal state is not set again, so
        // observers are not notified twice.
        if (intent.getIntExtra("key_vpn_state", 0) == 0 && viewModel.connectionState.getValue() != ConnectionState.DISCONNECTED) {
            viewModel.mutableConnectionState.setValue(ConnectionState.DISCONNECTED);
        }
    }
}
