package ads;

import androidx.lifecycle.G_2;

/**
 * The app's ads hub. Only what the home screen calls is here so far; no ads SDK is wired yet, so
 * no rewarded ad is loaded until a loader posts true to rewardedLoadingState.
 */
public final class AdManager {
    /** true while a rewarded ad is loaded and can be shown. */
    public static final G_2 rewardedLoadingState = new G_2(Boolean.FALSE);

    private AdManager() {
    }

    public static boolean isRewardedLoaded() {
        return Boolean.TRUE.equals(rewardedLoadingState.d());
    }
}
