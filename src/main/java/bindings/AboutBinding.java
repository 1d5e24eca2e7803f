package bindings;

import android.widget.ScrollView;
import android.widget.TextView;
import com.ixveren.v2vpn.R;

/** View binding of the About layout (R.layout.fragment_about): the root and the views AboutFragment keeps. */
public final class AboutBinding {
    public final ScrollView root;
    public final TextView versionText;
    public final TextView linkText;
    public final TextView footerText;

    /**
     * The views come from the caller and none is looked up here, so a null passed in stays null.
     */
    public AboutBinding(ScrollView root, TextView versionText, TextView linkText, TextView footerText) {
        this.root = root;
        this.versionText = versionText;
        this.linkText = linkText;
        this.footerText = footerText;
    }
}
