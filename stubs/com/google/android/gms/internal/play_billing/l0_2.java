package com.google.android.gms.internal.play_billing;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: the minified class into which R8 merged androidx ViewBinding's
 * ViewBindings.findChildViewById (not served on Maven Central); c(root, id) searches the root's children.
 * R8 also merged the app's own size and speed formatters into it: s(bytes), r(bytesPerSecond).
 */
public final class l0_2 {
    public static View c(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A byte count as text in the largest unit that keeps it at 1 or more: 1536 gives "1.5 KB". */
    public static String s(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Math.max(bytes, 0L);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new java.text.DecimalFormat("0.#").format(value) + " " + units[unit];
    }

    /** A rate in bytes per second as text, in the unit s(bytes) picks: 1536 gives "1.5 KB/s". */
    public static String r(long bytesPerSecond) {
        return s(bytesPerSecond) + "/s";
    }
}
