package bindings;

import android.widget.ScrollView;
import android.widget.TextView;

/** View binding of the About layout (2131492918): the root and the views AboutFragment keeps. */
public final class AboutBinding {
    public final ScrollView root;
    public final TextView versionText;
    public final TextView linkText;
    public final TextView footerText;

    public AboutBinding(ScrollView root, TextView versionText, TextView linkText, TextView footerText) {
        this.root = root;
        this.versionText = versionText;
        this.linkText = linkText;
        this.footerText = footerText;
    }
}
