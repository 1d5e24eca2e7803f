package app.home;

import ads.AdManager;

import android.content.DialogInterface;

import androidx.lifecycle.T_2;

import com.ixveren.v2vpn.ui.home.HomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;

/**
 * The buttons of the connect gate's rewarded-interstitial offer: for 0 and 1 target and payload
 * are the fragment and the gate's channel. The other index (the rate-us dialog's button) stays in
 * the twin under unbuilt/app/home/.
 */
public final class HomeDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;
    public final Object payload;

    public HomeDialogListener(Object target, int index, Object payload) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Channel deferred = (Channel) this.payload;
                    // The dialog is closed before the rewarded interstitial. HomeFlowObserver
                    // index 0 then gets the boolean outcome and passes it with deferred to
                    // ConsentSetCoroutine.
                    dialogInterface.dismiss();
                    AdManager.showRewardedInterstitial(fragment.requireActivity(), fragment.onBannerClick, new HomeFlowObserver(fragment, deferred, 0));
                    return;
                }
            case 1:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    Channel deferred = (Channel) this.payload;
                    dialogInterface.dismiss();
                    BuildersKt.launch(T_2.f(fragment.getHomeViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ConsentClearCoroutineKt.consentClearCoroutine(deferred, continuation));
                    return;
                }
        }
    }
}
