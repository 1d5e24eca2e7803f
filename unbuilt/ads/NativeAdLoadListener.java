package ads;

import android.os.Bundle;

import androidx.lifecycle.T_2;
import androidx.lifecycle.q_2;

import app.adevents.AdEvents;
import app.adevents.LoadFailure;
import app.coroutines.AppDispatchers;
import app.coroutines.Launcher;
import app.dispatch.MainDispatcherHolder;
import app.messages.Analytics;
import app.scheduling.BackgroundDispatcher;
import app.util.Checks;

import com.google.android.gms.internal.ads.bd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixveren.v2vpn.MainActivity;

// Reloads the native ad after clicks, impressions and retryable load failures.
public final class NativeAdLoadListener extends AdEvents {
    /**
     * Activity used to load the ad and to scope retry coroutines.
     */
    public final MainActivity activity;

    public NativeAdLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked() {
        bd rewardedInterstitialAd = AdManager.rewardedInterstitialAd;
        // A click always forces a native reload.
        AdManager.loadNativeAd(this.activity, true);
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Checks.throwUninitialized("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = new Bundle();
        String str = (String) error.message;
        Checks.checkNotNull(str);
        // An empty message counts as absent, and no message or unit name is then logged.
        if (!(str.length() > 0)) {
            str = null;
        }
        if (str != null) {
            bundle.putString("message", str);
            bundle.putString("ad_unit_name", "NativeAd1");
        }
        firebaseAnalytics.logEvent("ad_fail_to_load", bundle);
        int responseCode = error.code;
        // Codes 0 and 2 schedule a delayed reload; other failures do not retry.
        if (responseCode == 2 || responseCode == 0) {
            MainActivity mainActivity = this.activity;
            q_2 scope = T_2.d(mainActivity);
            BackgroundDispatcher backgroundDispatcher = AppDispatchers.background;
            Launcher.launch(scope, MainDispatcherHolder.main, new DelayedNativeAdCoroutine(mainActivity, null), 2);
        }
    }

    @Override
    public final void onAdImpression() {
        bd rewardedInterstitialAd = AdManager.rewardedInterstitialAd;
        // An impression forces a reload only when the ad is older than 300000 ms, which is five
        // minutes.
        boolean expired = System.currentTimeMillis() - AdManager.nativeLoadTime > 300000L;
        AdManager.loadNativeAd(this.activity, expired);
    }
}
