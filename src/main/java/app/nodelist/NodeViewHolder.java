/*
 * Holds the views of one node row. It finds each view once by id when the holder is made, so
 * binding a recycled row needs no further lookups.
 */
package app.nodelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveren.v2vpn.R;

/**
 * Holder for single node rows (layout item_node, R.layout.item_node): flag, name with number, selection
 * mark, free badge and delay.
 */
public final class NodeViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final ImageView selectedIcon;
    /**
     * Typed as a plain View, so code that uses it gets only View members without a cast.
     */
    public final View freeIcon;
    public final TextView delayText;

    /**
     * findViewById returns null for an id the inflated row lacks, and the failure then shows only
     * where binding code uses that field.
     */
    public NodeViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.icon = view.findViewById(R.id.item_icon);
        this.title = view.findViewById(R.id.node_name);
        this.selectedIcon = view.findViewById(R.id.item_selected);
        this.freeIcon = view.findViewById(R.id.node_free_badge);
        this.delayText = view.findViewById(R.id.node_delay);
    }
}
