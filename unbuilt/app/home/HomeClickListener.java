package app.home;

import ads.AdManager;
import ads.RewardedShowListener;
import ads.SwitchedAdCallback;
import app.main.ConnectionState;
import app.main.IsConnectedAction;
import app.main.VpnViewModel;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import androidx.lifecycle.T_2;

import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.bd;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.home.HomeFragment;

/**
 * Twin of HomeClickListener: kind 1 (connect: service, VPN consent, toggle); it waits for
 * SeTunnelVpnService and IsConnectedAction.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        switch (this.index) {
            case 1:
                {
                    int flags = SeTunnelVpnService.DEFAULT_FLAGS;
                    Context context = fragment.O();
                    // The service is started before the permission check, so it runs whether or
                    // not VPN consent has been given yet.
                    context.startService(new Intent(context, SeTunnelVpnService.class));
                    // VpnService.prepare returns null when consent is already held. Then the
                    // connect action runs at once; otherwise the consent intent is launched
                    // through vpnPermissionLauncher.
                    Intent prepare = VpnService.prepare(fragment.j());
                    if (prepare == null) {
                        VpnViewModel vpnViewModel = fragment.getHomeViewModel();
                        i7.v_2.j(T_2.f(vpnViewModel), null, new IsConnectedAction(vpnViewModel, null), 3);
                    } else {
                        u4.d_2 timber = C7.a_2.a;
                        Object[] logArgs = new Object[0];
                        timber.getClass();
                        u4.d_2.i(logArgs);
                        fragment.vpnPermissionLauncher.a(prepare);
                    }
                    return;
                }
        }
    }
}
