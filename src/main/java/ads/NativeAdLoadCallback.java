/*
 * Swaps a newly loaded native ad into AdManager's shared slot, destroying the previous ad. It
 * publishes the change through the nativeAdSource LiveData.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixveren.v2vpn.MainActivity;

public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd kb) {
        AdManager.nativeAdSource.postValue(null);
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        MainActivity mainActivity = this.activity;
        // If the activity died while the ad was loading, the new ad is destroyed as well. Null is
        // then stored and posted, and nativeLoadTime keeps its old value.
        if (mainActivity.isDestroyed()) {
            kb.destroy();
            kb = null;
        } else {
            AdManager.nativeLoadTime = System.currentTimeMillis();
        }
        AdManager.nativeAd = kb;
        AdManager.nativeAdSource.postValue(kb);
    }
}
