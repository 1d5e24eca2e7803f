package app.appset;

import android.view.View;
import com.ixveren.v2vpn.R;

/**
 * View binding of the node-list layout (R.layout.fragment_node_list): its root and the RecyclerView R.id.node_recycler.
 * kind is the index the merged binding class gave this layout (14).
 */
public final class NodeListBinding {
    public final View root;
    public final int kind;
    public final View list;

    /**
     * The list is typed as View, so callers cast it to RecyclerView.
     */
    public NodeListBinding(View root, int kind, View list) {
        this.root = root;
        this.kind = kind;
        this.list = list;
    }
}
