// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds), which
// Maven Central does not serve. There is no ad server: a request fills with a placeholder ad unless
// the system property "ads.fill" is "false", then it fails with code 3 (no fill). Results arrive
// on the main thread, as the SDK delivers them. Full-screen ads show as a plain full-screen dialog.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class MobileAds {
    private MobileAds() {
    }

    /** There is no SDK to start. */
    public static void initialize(Context context) {
    }

    /** Stand-in internal: runs the request's answer on the main thread, loaded or no fill. */
    public static void answer(Runnable loaded, AdLoadCallback<?> failed, AdListener failedListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!"false".equals(System.getProperty("ads.fill"))) {
                loaded.run();
                return;
            }
            LoadAdError error = new LoadAdError(3, "No fill.");
            if (failed != null) {
                failed.onAdFailedToLoad(error);
            }
            if (failedListener != null) {
                failedListener.onAdFailedToLoad(error);
            }
        });
    }

    /**
     * Stand-in internal: shows a full-screen placeholder ad; closing it (back or a tap) earns the
     * reward, if any, and then reports the dismissal.
     */
    public static void showFullScreen(Activity activity, String label, FullScreenContentCallback callback, Runnable reward) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The activity is gone."));
            }
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label + "\n(placeholder ad: tap to close)");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x6b, 0x3a));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // Every close grants the reward here, even an immediate one. The real SDK grants it only
        // once the user has earned it by watching.
        dialog.setOnDismissListener(d -> {
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
