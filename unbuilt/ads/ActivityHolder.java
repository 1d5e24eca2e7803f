package ads;

import com.ixveren.v2vpn.MainActivity;

/**
 * Holds a reference to the main activity.
 */
public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
