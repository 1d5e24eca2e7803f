package ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixveren.v2vpn.R;

/**
 * The text colour of a delay in milliseconds: green when fast, orange when fair, red when slow.
 */
public final class DelayColors {
    private DelayColors() {
    }

    public static int textColor(Context context, int delayMs) {
        // 150 and below is fast, 151 to 300 is fair, above 300 is slow. Zero or negative counts as
        // fast.
        int colorRes = delayMs <= 150 ? R.color.delay_fast : delayMs <= 300 ? R.color.delay_fair : R.color.delay_slow;
        return ContextCompat.getColor(context, colorRes);
    }
}
