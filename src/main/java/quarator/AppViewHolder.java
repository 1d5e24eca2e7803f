/*
 * Looks up a row's name text, icon image and switch once when the holder is made, so binding does
 * not search the view tree again.
 */
package quarator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ixveren.v2vpn.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final SwitchCompat switchView;

    /**
     * The whole row; the adapter attaches the tap handler that flips switchView to it.
     */
    public final View rootView;

    public final TextView nameView;

    public final ImageView iconView;

    public AppViewHolder(View view) {
        super(view);
        this.rootView = view;
        View findViewById = view.findViewById(R.id.appName);
        // Each lookup throws a null-check exception if item_app has no view with that id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.appIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.switchView = (SwitchCompat) findViewById3;
    }
}
