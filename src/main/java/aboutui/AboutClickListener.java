package aboutui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixveren.v2vpn.ui.about.AboutFragment;

/**
 * Taps on the About screen. Kind 0 (version text): the shown version is copied to the clipboard.
 * Kind 1 (link text): the shown link is opened with an ACTION_VIEW intent.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int kind;

    public AboutClickListener(AboutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The tap acts on the text the view shows at that moment, so a changed label changes what
        // is copied or opened. The view must be a TextView.
        String text = ((TextView) view).getText().toString();
        if (this.kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) this.fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("version", text));
        } else {
            // Any kind other than 0 opens a link. The text is parsed as it is, with no scheme
            // added.
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        }
    }
}
