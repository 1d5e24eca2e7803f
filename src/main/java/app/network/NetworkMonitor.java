package app.network;

import android.content.Context;

/**
 * The device's network state for the sign-in part. Placeholder until the sign-in job (issue 4)
 * lands: it only holds the context.
 */
public final class NetworkMonitor {
    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }
}
