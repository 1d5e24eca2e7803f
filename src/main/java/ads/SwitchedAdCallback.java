package ads;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.Channel;

/**
 * Full-screen content callback of the three full-screen ads, chosen by kind: 0 the rewarded ad,
 * 1 the interstitial (its outcome goes to a channel: true when closed, false when it failed to
 * show), 2 the rewarded interstitial (its outcome goes to a function: true when the reward was
 * earned). A shown ad is used up: its field is cleared when it shows, and a new one is loaded when
 * it closes or fails to show.
 */
public final class SwitchedAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Activity activity;
    /**
     * For kind 1 this is a Channel and for kind 2 a Function1; finish casts it to that type. It is
     * null otherwise.
     */
    public final Object result;
    /**
     * The reward listener sets this flag, and only kind 2 reads it.
     */
    public boolean rewarded;

    public SwitchedAdCallback(int kind, Activity activity) {
        this(kind, activity, null);
    }

    public SwitchedAdCallback(int kind, Activity activity, Object result) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                AdManager.rewardedAd = null;
                AdManager.rewardedLoadingState.postValue(Boolean.FALSE);
                return;
            case 1:
                AdManager.interstitialAd = null;
                return;
            // The default branch covers kind 2 and any other value.
            default:
                AdManager.rewardedInterstitialAd = null;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        finish(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failure to show uses up the ad just as showing does. The field is cleared, so the load
        // in finish is not skipped.
        onAdShowedFullScreenContent();
        finish(false);
    }

    private void finish(boolean shown) {
        // The activity must be an AppCompatActivity, or this cast throws.
        AppCompatActivity owner = (AppCompatActivity) activity;
        switch (kind) {
            case 0:
                AdManager.loadRewardedAd(owner);
                return;
            case 1:
                Channel channel = (Channel) result;
                // The outcome is sent on the main dispatcher in the owner's lifecycle scope. It is
                // dropped if that scope is already cancelled.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        shown ? new SetFlagTrueCoroutine(channel, null) : new SetFlagFalseCoroutine(channel, null));
                AdManager.loadInterstitial(owner);
                return;
            default:
                ((Function1) result).invoke(shown && rewarded);
                AdManager.loadRewardedInterstitialAd(owner);
        }
    }
}
