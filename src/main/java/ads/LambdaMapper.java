package ads;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.proto.UserInfo;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.jvm.functions.Function1;

import quarator.AppItem;

// One function object whose behaviour is chosen by the selector.
public final class LambdaMapper implements Function1 {

    // Branch selector.
    public final int selector;

    public LambdaMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each selector value is a separate function; callers must pass an argument of the type
        // that branch casts to, or a ClassCastException follows.
        switch (selector) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter((UserInfo) obj, "<unused var>");
                    // The argument is ignored; the user id comes from the current user held by
                    // AdManager.
                    UserInfo user = (UserInfo) AdManager.userInfoLiveData.getValue();
                    String userId;
                    if (user == null || (userId = user.getUuid()) == null) {
                        // A missing user or uuid becomes an empty string, and an empty id skips
                        // all ad updates below.
                        userId = "";
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        RewardedAd rewardedAd = AdManager.rewardedAd;
                        if (rewardedAd != null) {
                            // Sends the user id with an empty second value to the rewarded ad, so
                            // the server credits its reward to this user.
                            rewardedAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(userId).setCustomData("").build());
                            // The flag is raised whenever a rewarded ad exists.
                            AdManager.rewardedUserIdSet.postValue(Boolean.TRUE);
                        }
                        // The rewarded interstitial ad gets the same id but raises no flag.
                        RewardedInterstitialAd rewardedInterstitialAd = AdManager.rewardedInterstitialAd;
                        if (rewardedInterstitialAd != null) {
                            rewardedInterstitialAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(userId).setCustomData("").build());
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Selector 0 hands the signed-in user's id to the rewarded ads. Selectors 1 to 3 are the app list's sort keys: bypassed apps first, then user apps before system apps,
            // then by name. The other selectors stay in the twin under unbuilt/ads/.
            case 1:
                {
                    AppItem item = (AppItem) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    return Boolean.valueOf(item.enabled);
                }
            case 2:
                {
                    AppItem item = (AppItem) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    return Boolean.valueOf(item.sysApp);
                }
            default:
                {
                    AppItem item = (AppItem) obj;
                    Intrinsics.checkNotNullParameter(item, "it");
                    return item.appName;
                }
        }
    }
}
