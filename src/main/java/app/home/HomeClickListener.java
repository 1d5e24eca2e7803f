/*
 * Serves as the click listener of three home-screen controls, with index picking the branch: 0
 * opens the node list, 1 starts the VPN connection and any other index shows a rewarded ad. Each
 * branch works through the HomeFragment it was built with, reading its view model, permission
 * launcher, reward callback and activity.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.snackbar.Snackbar;
import com.ixveren.v2vpn.R;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                // Any state other than DISCONNECTED, such as connecting or connected, blocks the
                // navigation and shows only the disconnect-first snackbar.
                if (fragment.getHomeViewModel().connectionState.getValue() != ConnectionState.DISCONNECTED) {
                    Snackbar.make(view, fragment.getString(R.string.home_error_disconnect_first), Snackbar.LENGTH_SHORT).show();
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.nav_node_list, null);
                }
                return;
            case 1:
                {
                    int flags = SeTunnelVpnService.DEFAULT_FLAGS;
                    Context context = fragment.requireContext();
                    // The tunnel service is started before the consent check, so it runs in both
                    // the granted and the not-yet-granted branch.
                    context.startService(new Intent(context, SeTunnelVpnService.class));
                    // VpnService.prepare returns null when the app already holds VPN consent, and
                    // otherwise an Intent for the system consent screen.
                    Intent prepare = VpnService.prepare(fragment.getContext());
                    if (prepare == null) {
                        VpnViewModel vpnViewModel = fragment.getHomeViewModel();
                        // IsConnectedAction runs in the view model's scope, so it is tied to the
                        // view model's lifetime rather than to this click.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vpnViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IsConnectedAction(vpnViewModel, null));
                    } else {
                        Timber.Forest timber = Timber.Forest;
                        Object[] logArgs = new Object[0];
                        timber.getClass();
                        Timber.Forest.i(null, logArgs);
                        // Connecting does not continue here; the consent result is handled by the
                        // fragment's vpnPermissionLauncher callback.
                        fragment.vpnPermissionLauncher.launch(prepare);
                    }
                    return;
                }
            default:
                {
                    AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                    HomeFragmentProvider onUserEarnedReward = fragment.onBannerClick;
                    Intrinsics.checkNotNullParameter(onUserEarnedReward, "onUserEarnedReward");
                    // When no rewarded ad is loaded, the click only starts a load, so the user
                    // must click again to see an ad. A loaded flag with a null rewardedAd does
                    // nothing.
                    if (AdManager.isRewardedLoaded()) {
                        RewardedAd rewardedAd = AdManager.rewardedAd;
                        if (rewardedAd != null) {
                            SwitchedAdCallback callback = new SwitchedAdCallback(0, activity);
                            rewardedAd.setFullScreenContentCallback(callback);
                            // The fragment's onBannerClick is handed over as the reward callback
                            // through RewardedShowListener kind 0.
                            rewardedAd.show(activity, new RewardedShowListener(onUserEarnedReward, 0));
                        }
                    } else {
                        AdManager.loadRewardedAd(activity);
                    }
                    return;
                }
        }
    }
}
