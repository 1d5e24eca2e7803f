/*
 * Receives the result of an interstitial ad load and keeps AdManager's shared interstitial state
 * in step with it. A successful load stores the ad and its load time in AdManager's static fields.
 * A failure logs an analytics event and clears the stored ad. For error codes 2 and 0 it also
 * launches DelayedInterstitialCoroutine on the main dispatcher in the activity's lifecycle scope,
 * which cancels the coroutine when the activity is destroyed.
 */
package ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.messages.Analytics;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    /**
     * Owner of the lifecycle scope used for the retry coroutine; it is only read on the failure
     * path.
     */
    public final AppCompatActivity activity;

    public InterstitialAdCallback(AppCompatActivity compatActivity) {
        this.activity = compatActivity;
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
        // An empty message is dropped, and the ad unit name with it, so the event then goes out
        // with an empty bundle.
        if (!(str.length() > 0)) {
            str = null;
        }
        if (str != null) {
            bundle.putString("message", str);
            bundle.putString("ad_unit_name", "InterstitialAd1");
        }
        firebaseAnalytics.logEvent("ad_fail_to_load", bundle);
        // Cleared before any retry, so readers of AdManager.interstitialAd do not keep using an ad
        // from an earlier load after this one failed.
        AdManager.interstitialAd = null;
        int responseCode = error.getCode();
        if (responseCode == 2 || responseCode == 0) {
            AppCompatActivity compatActivity = this.activity;
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(compatActivity);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedInterstitialCoroutine(compatActivity, null));
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        AdManager.interstitialAd = interstitialAd;
        // Wall-clock milliseconds of this load, written together with the ad just stored so the
        // two stay paired.
        AdManager.interstitialLoadTime = System.currentTimeMillis();
    }
}
