// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (Google
// Mobile Ads SDK, not served): a placeholder full-screen ad that earns its reward when the user
// closes it.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

/**
 * Unlike the SDK, load ignores the ad unit and request, verification options are only stored, and
 * show always grants 1 "traffic" instead of the unit's reward.
 */
public final class RewardedInterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private ServerSideVerificationOptions options;

    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        MobileAds.answer(() -> callback.onAdLoaded(new RewardedInterstitialAd()), callback, null);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.showFullScreen(activity, "Rewarded interstitial ad", fullScreenContentCallback,
                () -> listener.onUserEarnedReward(new RewardItem(1, "traffic")));
    }
}
