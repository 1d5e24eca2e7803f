package app.home;

import app.main.ConnectVpnAction;
import app.main.ConnectionState;
import app.main.VpnViewModel;

import androidx.lifecycle.T_2;

import com.google.android.gms.internal.ads.bd;
import com.ixveren.v2vpn.ui.home.HomeFragment;

import i7.C_2;

import ads.AdManager;

/**
 * Coroutine body of arity 2 for the home screen; i builds a fresh copy bound to a new
 * continuation, and g runs that copy at once.
 */
public final class HomeStateCollector extends R6.i_2 implements Y6.p_2 {
    public final HomeFragment fragment;

    public HomeStateCollector(HomeFragment homeFragment, P6.d_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final P6.d_2 i(P6.d_2 continuation, Object obj) {
        return new HomeStateCollector(this.fragment, continuation);
    }

    @Override // Y6.p_2
    public final Object g(Object scope, Object continuation) {
        ((HomeStateCollector)
                i((P6.d_2) continuation, (i7.t_2) scope)).k(L6.k_2.a);
        return L6.k_2.a;
    }

    @Override
    public final Object k(Object result) {
        g7.g_2.j(result);
        HomeFragment homeFragment = this.fragment;
        ConnectionState connectionState = (ConnectionState) homeFragment.getHomeViewModel().connectionState.d();
        // Only ordinal 1 starts a connect; a null state or any other ordinal shows the rewarded
        // interstitial instead.
        if (connectionState != null && connectionState.ordinal() == 1) {
            VpnViewModel homeViewModel = homeFragment.getHomeViewModel();
            // Each connect gets a new AdsPollCoroutine for this fragment.
            AdsPollCoroutine adsPollCoroutine = new AdsPollCoroutine(homeFragment, null);
            s0.a_2 scope = T_2.f(homeViewModel);
            p7.e_2 dispatcher = C_2.a;
            i7.v_2.j(scope, p7.d_2.z, new ConnectVpnAction(homeViewModel, adsPollCoroutine, null), 2);
        } else {
            bd rewardedAd = AdManager.rewardedInterstitialAd;
            AdManager.showRewardedInterstitialAd(homeFragment.N());
        }
        return L6.k_2.a;
    }
}
