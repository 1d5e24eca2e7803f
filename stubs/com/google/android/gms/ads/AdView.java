// Stand-in for com.google.android.gms.ads.AdView, the banner view of the Google Mobile Ads SDK (not
// served): a loaded banner shows as a plain coloured strip with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real AdView throws IllegalStateException when size or unit id is unset; this one never
     * reads the unit id, and a missing size fails later.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Ad · banner placeholder");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(Color.rgb(0x1e, 0x6b, 0x3a));
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.getHeight(), getResources().getDisplayMetrics());
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        }, null, adListener);
    }

    public void destroy() {
        removeAllViews();
    }
}
