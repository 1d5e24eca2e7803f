/*
 * Decides what the home screen's action does from the current connection state held by the
 * fragment's view model: it either launches a connect action or shows a rewarded interstitial ad.
 * The body has no suspension point, so invokeSuspend finishes in one call and returns Unit, and
 * invoke simply builds a fresh copy and runs it.
 */
package app.home;

import app.main.ConnectVpnAction;
import app.main.ConnectionState;
import app.main.VpnViewModel;

import androidx.lifecycle.ViewModelKt;

import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ads.AdManager;

/**
 * Coroutine body of arity 2 for the home screen; create builds a fresh copy bound to a new
 * continuation, and invoke runs that copy at once.
 */
public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeStateCollector(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is carried into the copy; the scope argument is dropped, so every copy
        // behaves the same wherever it is launched.
        return new HomeStateCollector(this.fragment, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        ((HomeStateCollector)
                create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        HomeFragment homeFragment = this.fragment;
        ConnectionState connectionState = (ConnectionState) homeFragment.getHomeViewModel().connectionState.getValue();
        // A null state and every ordinal other than 1 take the ad branch; the test is by position,
        // so reordering the ConnectionState constants changes which state connects.
        if (connectionState != null && connectionState.ordinal() == 1) {
            VpnViewModel homeViewModel = homeFragment.getHomeViewModel();
            AdsPollCoroutine adsPollCoroutine = new AdsPollCoroutine(homeFragment, null);
            CoroutineScope scope = ViewModelKt.getViewModelScope(homeViewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The action runs on the IO dispatcher inside the view model's scope, so it keeps
            // going after this coroutine returns and ends when the view model is cleared.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectVpnAction(homeViewModel, adsPollCoroutine, null));
        } else {
            Object rewardedAd = AdManager.rewardedInterstitialAd;
            // requireActivity throws if the fragment is detached, ending this coroutine with that
            // exception.
            AdManager.showRewardedInterstitialAd(homeFragment.requireActivity());
        }
        return Unit.INSTANCE;
    }
}
