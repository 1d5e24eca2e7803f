/*
 * Handles native ad events for MainActivity. A click calls AdManager.loadNativeAd with true as the
 * second argument. An impression passes whether the current ad is older than five minutes. A load
 * failure is logged to Firebase Analytics, and for codes 2 and 0 DelayedNativeAdCoroutine is then
 * launched in the activity's lifecycle scope.
 */
package ads;

import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.messages.Analytics;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixveren.v2vpn.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Reloads the native ad after clicks, impressions and retryable load failures.
public final class NativeAdLoadListener extends AdListener {
    public final MainActivity activity;

    public NativeAdLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked() {
        AdManager.loadNativeAd(this.activity, true);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = new Bundle();
        String str = error.getMessage();
        Intrinsics.checkNotNull(str);
        // An empty message is dropped, and the ad unit name with it, so the event then has an
        // empty bundle.
        if (!(str.length() > 0)) {
            str = null;
        }
        if (str != null) {
            bundle.putString("message", str);
            bundle.putString("ad_unit_name", "NativeAd1");
        }
        firebaseAnalytics.logEvent("ad_fail_to_load", bundle);
        int responseCode = error.getCode();
        if (responseCode == 2 || responseCode == 0) {
            MainActivity mainActivity = this.activity;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedNativeAdCoroutine(mainActivity, null));
        }
    }

    @Override
    public final void onAdImpression() {
        // 300000 ms is five minutes. For an ad loaded at time t, an impression at t + 200000
        // passes false and one at t + 400000 passes true.
        boolean expired = System.currentTimeMillis() - AdManager.nativeLoadTime > 300000L;
        AdManager.loadNativeAd(this.activity, expired);
    }
}
