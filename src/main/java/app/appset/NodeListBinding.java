package app.appset;

import android.view.View;

/**
 * View binding of the node-list layout (2131492921): its root and the RecyclerView 2131296656.
 * kind is the index the merged binding class gave this layout (14).
 */
public final class NodeListBinding {
    public final View root;
    public final int kind;
    public final View list;

    public NodeListBinding(View root, int kind, View list) {
        this.root = root;
        this.kind = kind;
        this.list = list;
    }
}
