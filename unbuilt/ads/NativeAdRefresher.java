package ads;

import com.google.android.gms.internal.ads.bd;
import com.ixveren.v2vpn.MainActivity;

/**
 * Reinitialises ads when requests are allowed and publishes that permission.
 */
public final class NativeAdRefresher {
    public final MainActivity activity;

    public NativeAdRefresher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void refresh() {
        bd rewardedInterstitialAd = AdManager.rewardedInterstitialAd;
        if (AdManager.canRequestAds()) {
            AdManager.initialize(this.activity);
        }
        // Publishes the permission even when it is false.
        AdManager.interstitialLoadingState.i(AdManager.canRequestAds());
    }
}
