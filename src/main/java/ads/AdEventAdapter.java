/*
 * Reports a failed banner load to Firebase Analytics and, for some error codes, launches a
 * coroutine that works on the banner's container. The kind given to the constructor picks the
 * branch. Only kind 0 acts here: payload must be the AppCompatActivity and target the ViewGroup
 * that holds the banner. For any other kind, onAdFailedToLoad returns without doing anything.
 */
package ads;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.messages.Analytics;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Ad listener whose behaviour depends on the kind it was created with. Kind 0, the banner
// listener, is built; the other kinds (ads SDK internals) stay in the twin under unbuilt/ads/.
public final class AdEventAdapter extends AdListener {

    /**
     * For kind 0 this is the activity whose lifecycle scope runs the retry coroutine. It is cast
     * without a check, so a wrong type throws ClassCastException on the failure path.
     */
    public final Object payload;

    // Selects the behaviour of the callbacks.
    public final int kind;

    public final Object target;

    public AdEventAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int i = this.kind;
        Object payloadObj = this.payload;
        Object targetObj = this.target;
        switch (i) {
            case 0:
                {
                    AppCompatActivity activity = (AppCompatActivity) payloadObj;
                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        // Throws if Analytics.firebaseAnalytics was never assigned, so this
                        // failure path depends on analytics being set up first.
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    String str = error.getMessage();
                    Intrinsics.checkNotNull(str);
                    // An empty message counts as absent. The bundle then carries neither the
                    // message nor the ad unit name, and the event is logged with an empty bundle.
                    if (!(str.length() > 0)) {
                        str = null;
                    }
                    if (str != null) {
                        bundle.putString("message", str);
                        bundle.putString("ad_unit_name", "BannerAd1");
                    }
                    firebaseAnalytics.logEvent("ad_fail_to_load", bundle);
                    int responseCode = error.getCode();
                    // Only codes 2 and 0 schedule the coroutine. Any other code, for example 3,
                    // ends after the analytics event.
                    if (responseCode == 2 || responseCode == 0) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DelayedViewRefreshCoroutine(activity, (ViewGroup) targetObj, null));
                    }
                    return;
                }
        }
    }
}
