package ads;

import androidx.lifecycle.f_2;
import androidx.lifecycle.v_2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Lifecycle observer whose only action releases the cached native ad.
 */
public final class NativeAdLifecycleObserver implements f_2 {
    @Override
    public final void a(v_2 owner) {
    }

    @Override
    public final void b(v_2 owner) {
    }

    @Override
    public final void e(v_2 owner) {
    }

    @Override
    public final void f(v_2 owner) {
    }

    // Releases the cached native ad.
    @Override
    public final void g(v_2 owner) {
        // Releases the ad before clearing the shared field so the old ad is not leaked.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        AdManager.nativeAd = null;
    }

    @Override
    public final void h(v_2 owner) {
    }
}
