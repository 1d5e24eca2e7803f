package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ixveren.v2vpn.MainActivity;

/**
 * Holds a reference to the main activity. As the consent update's success listener it loads and
 * shows the consent form if one is required; the form's dismissal starts the ads.
 */
public final class ActivityHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new NativeAdRefresher(activity));
    }
}
