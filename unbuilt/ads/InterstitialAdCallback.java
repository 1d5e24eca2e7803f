package ads;

import android.os.Bundle;

import androidx.lifecycle.T_2;
import androidx.lifecycle.q_2;

import app.adevents.LoadFailure;
import app.adload.LoadCallback;
import app.compat.CompatActivity;
import app.coroutines.AppDispatchers;
import app.coroutines.Launcher;
import app.dispatch.MainDispatcherHolder;
import app.interstitial.Interstitial;
import app.messages.Analytics;
import app.scheduling.BackgroundDispatcher;
import app.trace.TraceTree;
import app.tracing.Tracer;
import app.util.Checks;

import com.google.android.gms.internal.ads.ja;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles interstitial load results: stores the loaded ad or logs the failure and may retry.
 */
public final class InterstitialAdCallback extends LoadCallback {
    public final CompatActivity activity;

    public InterstitialAdCallback(CompatActivity compatActivity) {
        this.activity = compatActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        TraceTree tree = Tracer.tree;
        error.toString();
        Object[] args = new Object[0];
        tree.getClass();
        TraceTree.info(args);
        FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Checks.throwUninitialized("firebaseAnalytics");
            throw null;
        }
        Bundle bundle = new Bundle();
        String str = (String) error.message;
        Checks.checkNotNull(str);
        // Empty messages are dropped, and the unit name is then omitted as well.
        if (!(str.length() > 0)) {
            str = null;
        }
        if (str != null) {
            bundle.putString("message", str);
            bundle.putString("ad_unit_name", "InterstitialAd1");
        }
        firebaseAnalytics.logEvent("ad_fail_to_load", bundle);
        // Any failure clears the stored interstitial so a stale ad is not shown.
        AdManager.interstitialAd = null;
        int responseCode = error.code;
        // Only codes 0 and 2 launch a delayed reload on the activity's lifecycle scope, so it ends
        // with the activity.
        if (responseCode == 2 || responseCode == 0) {
            CompatActivity compatActivity = this.activity;
            q_2 scope = T_2.d(compatActivity);
            BackgroundDispatcher backgroundDispatcher = AppDispatchers.background;
            Launcher.launch(scope, MainDispatcherHolder.main, new DelayedInterstitialCoroutine(compatActivity, null), 2);
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        Interstitial interstitialAd = (Interstitial) obj;
        Checks.checkNotNullParameter("interstitialAd", interstitialAd);
        Tracer.tree.getClass();
        TraceTree.info(new Object[0]);
        AdManager.interstitialAd = (ja) interstitialAd;
        // The load time is recorded with the ad and can be used later to judge its age.
        AdManager.interstitialLoadTime = System.currentTimeMillis();
    }
}
