/*
 * Thirteen views arrive through the constructor already found; two more fields are derived from
 * them inside it, so callers never pass them.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixveren.v2vpn.R;

/**
 * View binding of the home layout (R.layout.fragment_home): the root and the views HomeFragment keeps. The node
 * card's free badge is looked up from the root; its delay text is nodeLocationText.
 */
public final class HomeFragmentBinding {
    public final ConstraintLayout root;
    public final FrameLayout bannerContainer;
    public final TextView rewardAdButton;
    /**
     * ResultHandler hands this view to HomeClickListener when it re-runs the connect click after
     * VPN consent.
     */
    public final ImageView settingsButton;
    public final TextView nodeNameText;
    public final TextView nodeLocationText;
    public final ConstraintLayout connectButton;
    public final TextView connectStateText;
    public final TextView expiryText;
    public final ImageView nodeFlagImage;
    public final TextView resetDateView;
    public final TextView trafficText;
    public final View dividerView;
    public final View freeBadge;
    public final TextView delayText;

    /**
     * Arguments are stored as given, with no null checks; freeBadge is searched under root, so the
     * views should all come from the same inflated layout.
     */
    public HomeFragmentBinding(ConstraintLayout root, FrameLayout bannerContainer, TextView rewardAdButton,
            ImageView settingsButton, TextView nodeNameText, TextView nodeLocationText, ConstraintLayout connectButton,
            TextView connectStateText, TextView expiryText, ImageView nodeFlagImage, TextView resetDateView,
            TextView trafficText, View dividerView) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.rewardAdButton = rewardAdButton;
        this.settingsButton = settingsButton;
        this.nodeNameText = nodeNameText;
        this.nodeLocationText = nodeLocationText;
        this.connectButton = connectButton;
        this.connectStateText = connectStateText;
        this.expiryText = expiryText;
        this.nodeFlagImage = nodeFlagImage;
        this.resetDateView = resetDateView;
        this.trafficText = trafficText;
        this.dividerView = dividerView;
        // findViewById returns null when the layout has no view with this id, so code using
        // freeBadge must allow for null.
        this.freeBadge = root.findViewById(R.id.tv_free_badge);
        // The same TextView object as nodeLocationText: text set through either field replaces the
        // other's, so location and delay cannot show at once.
        this.delayText = nodeLocationText;
    }
}
