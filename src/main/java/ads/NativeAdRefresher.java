/*
 * When the consent form is dismissed, starts the ad SDK through AdManager.initialize if ads may be
 * requested. It then publishes that permission through canRequestAdsState.
 */
package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.ixveren.v2vpn.MainActivity;

public final class NativeAdRefresher implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public NativeAdRefresher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /** The consent form was dismissed (answered, not required, or failed): ads start if allowed. */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        refresh();
    }

    public final void refresh() {
        if (AdManager.canRequestAds()) {
            AdManager.initialize(this.activity);
        }
        // Posted whether the value is true or false, so observers also learn when ads stay
        // blocked. canRequestAds is asked a second time here rather than reusing the first answer.
        AdManager.canRequestAdsState.postValue(AdManager.canRequestAds());
    }
}
