/*
 * Looks up the five child views of a group row once, so binding does not repeat findViewById; the
 * adapter uses it for both the free-nodes row and region rows.
 */
package app.nodelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveren.v2vpn.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final ImageView selectedIcon;
    public final TextView delayText;
    public final ImageView statusIcon;

    public ItemViewHolder(View view){
        super(view);
        this.rootView = view;
        // Each lookup is checked at once, so a layout missing one of these ids fails when the
        // holder is created rather than when it is bound.
        View findViewById = view.findViewById(R.id.item_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView)findViewById;
        // itemView is the view passed to super, so these lookups search the same tree as the first
        // one.
        View findViewById2 = itemView.findViewById(R.id.node_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.title = (TextView)findViewById2;
        View findViewById3 = itemView.findViewById(R.id.item_selected);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.selectedIcon = (ImageView)findViewById3;
        View findViewById4 = itemView.findViewById(R.id.node_delay);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.delayText = (TextView)findViewById4;
        View findViewById5 = itemView.findViewById(R.id.status_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.statusIcon = (ImageView)findViewById5;
    }
}
