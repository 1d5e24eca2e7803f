/*
 * When a reward is earned, runs the caller's Function0 and then logs a show_rewarded_ads event
 * with an empty bundle to Firebase Analytics. The reward item itself is never read.
 */
package ads;

import android.os.Bundle;

import app.messages.Analytics;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

// Runs the callback and records a rewarded ad show event.
public final class RewardedShowListener implements OnUserEarnedRewardListener {

    public final Function0 callback;

    /**
     * Chooses a switch branch, but both branches run the same steps, so every value behaves alike.
     */
    public final int selector;

    public RewardedShowListener(Function0 action, int i) {
        this.selector = i;
        this.callback = action;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        switch (selector) {
            case 0:
                {
                    // The callback runs before the analytics check. If firebaseAnalytics was never
                    // set, the reward action has already happened by the time the exception is
                    // thrown.
                    this.callback.invoke();
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("show_rewarded_ads", bundle);
                    return;
                }
            default:
                {
                    this.callback.invoke();
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent("show_rewarded_ads", bundle);
                    return;
                }
        }
    }
}
