package com.ixveren.v2vpn.ui.home;

import app.main.FunctionObserver;
import app.main.ResultDispatcher;
import app.home.HomeFragmentObserver;
import androidx.lifecycle.G_2;
import configsdk.ConfigProvider;
import config.ConfigReader;
import config.ConfigValues;
import ads.AdManager;
import notice.BarMessage;
import observers.ObserverAdapter;
import fragments.ViewOwner;

/**
 * Twin of HomeFragment: the parts that wait for classes not built yet. In onCreateView, after the
 * sign-in observer and the banner width: the ad slot by remote config "banner_ad_type" (ads:
 * AdManager.nativeAdSource / interstitialLoadingState, ResultDispatcher kind 1, HomeFragmentObserver
 * kind 0), the node card observer (HomeFragmentObserver kind 1) and the connect-toggle event
 * (HomeFragmentObserver kind 5); and the unused showSnackbar.
 */
public final class HomeFragment extends BaseFragment {
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
                                                                                    // banner_ad_type is read from the activated config
                                                                                    // first, then from the defaults, then set to the
                                                                                    // empty string, so type is never null below.
                                                                                    // setValue runs only when an activated value exists.
                                                                                    final ConfigReader vrp = ConfigProvider.getInstance().parameterHandler;
                                                                                    final ConfigValues activated = vrp.activatedValues;
                                                                                    String type = ConfigReader.getString(activated, "banner_ad_type");
                                                                                    if (type != null) {
                                                                                        vrp.setValue("banner_ad_type", activated.getCurrent());
                                                                                    } else {
                                                                                        type = ConfigReader.getString(vrp.defaultValues, "banner_ad_type");
                                                                                        if (type == null) {
                                                                                            type = "";
                                                                                        }
                                                                                    }
                                                                                    // chooses the ad slot from the remote "banner_ad_type" value
                                                                                    final int hashCode = type.hashCode();
                                                                                    // Each hash test is paired with equals on its
                                                                                    // string, so only the exact values "banner",
                                                                                    // "native_ad_small" and "native_ad_medium" pick a
                                                                                    // branch. Any other value, including the empty
                                                                                    // fallback, registers no ad observer.
                                                                                    if (hashCode != -1396342996) {
                                                                                        if (hashCode != 591079699
                                                                                                ? hashCode == 964525289
                                                                                                && type.equals("native_ad_medium")
                                                                                                : type.equals("native_ad_small")) {
                                                                                            // Both native sizes share this path, and type is
                                                                                            // passed on to ResultDispatcher.
                                                                                            G_2 nativeAdSource = AdManager.nativeAdSource;
                                                                                            ViewOwner nativeOwner = this.getViewLifecycleOwner();
                                                                                            ResultDispatcher nativeObserver = new ResultDispatcher(type, 1, this);
                                                                                            nativeAdSource.e(nativeOwner, new FunctionObserver(nativeObserver, 2));
                                                                                        }
                                                                                    } else if (type.equals("banner")) {
                                                                                        // "banner" registers with
                                                                                        // AdManager.interstitialLoadingState, not with
                                                                                        // nativeAdSource.
                                                                                        G_2 bannerState = AdManager.interstitialLoadingState;
                                                                                        ViewOwner bannerOwner = this.getViewLifecycleOwner();
                                                                                        HomeFragmentObserver bannerObserver = new HomeFragmentObserver(this, 0);
                                                                                        bannerState.e(bannerOwner, new FunctionObserver(bannerObserver, 2));
                                                                                    }
                                                                                    G_2 currentNode = this.getHomeViewModel().nodeDelegate.getCurrentNode();
                                                                                    ViewOwner nodeOwner = this.getViewLifecycleOwner();
                                                                                    HomeFragmentObserver nodeObserver = new HomeFragmentObserver(this, 1);
                                                                                    currentNode.e(nodeOwner, new FunctionObserver(nodeObserver, 2));
                                                                                    this.getHomeViewModel().statusEvent.e(this.getViewLifecycleOwner(),
                                                                                            new ObserverAdapter(0, new HomeFragmentObserver(this, 5)));
    }

    /**
     * Does nothing when the fragment has no view, for example before onCreateView or after the
     * view is destroyed.
     */
    public final void showSnackbar() {
        View v = this.view;
        if (v != null) {
            BarMessage.make(v, getString(2131951648)).show();
        }
    }

}
