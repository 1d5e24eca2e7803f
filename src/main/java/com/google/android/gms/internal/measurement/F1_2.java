package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixveren.v2vpn.R;

/**
 * The app's delay colour helper under the name the code calls it by (the build merged it into
 * this class): l gives the text colour of a delay in milliseconds, green when fast, orange when
 * fair, red when slow.
 */
public final class F1_2 {
    private F1_2() {
    }

    public static int l(Context context, int delayMs) {
        int colorRes = delayMs <= 150 ? R.color.delay_fast : delayMs <= 300 ? R.color.delay_fair : R.color.delay_slow;
        return ContextCompat.getColor(context, colorRes);
    }
}
