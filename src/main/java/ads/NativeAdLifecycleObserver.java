/*
 * Clears AdManager's shared native ad once the observed lifecycle owner is destroyed, and ignores
 * every other lifecycle event.
 */
package ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLifecycleObserver implements LifecycleEventObserver {
    // Releases the cached native ad when the owner is destroyed.
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Set to null even when no ad was cached, so later reads of AdManager.nativeAd never
        // return a destroyed ad.
        AdManager.nativeAd = null;
    }
}
