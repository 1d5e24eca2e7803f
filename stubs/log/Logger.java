package log;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Timber's tree under a renamed name; the messages were stripped from the calls, so
 * only the arguments reach android.util.Log.
 */
public final class Logger {
    private static final String TAG = "V2vpn";

    public static void log(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void logInit(Object... args) {
        Log.i(TAG, Arrays.toString(args));
    }
}
