package logtree;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Timber's log tree under a renamed name; the messages were stripped from the calls,
 * so only the level and any arguments reach android.util.Log.
 */
public final class LogHelper {
    private static final String TAG = "V2vpn";

    public static void info(Object... args) {
        Log.i(TAG, Arrays.toString(args));
    }

    public static void warn(Object... args) {
        Log.w(TAG, Arrays.toString(args));
    }

    public static void debug(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, Arrays.toString(args));
    }
}
