/*
 * Handles clicks on the free-nodes row (clickType 0) and on node rows (any other type). Either way
 * it rewrites the selection flags on model.copyItems(), publishes the list through model.items,
 * then sets the repository's selected nodes to a one-element list. The owner callback's state
 * gives the view model, and a null state makes the click do nothing.
 */
package app.nodelist;

import android.view.View;

import app.vpn.proto.NodeInfo;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener{
    public final int clickType;
    public final NodeItemCallback owner;
    /**
     * A FreeNodesItem when clickType is 0, otherwise a NodeItem; onClick casts without checking.
     */
    public final Object item;

    public SelectionClickListener(NodeItemCallback owner, Object item,int clickType){
        this.clickType=clickType;
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View view){
        FreeNodesItem freeNodesItem;
        ArrayList items;
        NodeListViewModel model;
        NodeInfo nodeInfo;
        switch (clickType) {
            case 0:
                freeNodesItem = (FreeNodesItem) item;
                NodeItemCallback nodeItemCallback = owner;
                model = nodeItemCallback.state;
                if(model != null){
                    items = model.copyItems();
                    if (!items.isEmpty()) {
                        // Choosing free nodes clears every node and region row and marks every
                        // free-nodes row selected.
                        for (Object obj2 : items) {
                            if (obj2 instanceof NodeItem) {
                                ((NodeItem) obj2).isSelected = false;
                            } else if (obj2 instanceof NodeAreaItem) {
                                ((NodeAreaItem) obj2).isSelected = false;
                            } else if (obj2 instanceof FreeNodesItem) {
                                ((FreeNodesItem) obj2).isSelected = true;
                            }
                        }
                        // The rows are published before the repository selection is set, so the
                        // row marks are already updated when the first free node is taken.
                        model.items.setValue(items);
                        // Selects only the first free node; CollectionsKt.first is expected to fail if
                        // freeNodes is empty.
                        model.repository.getSelectedNodes().setValue(CollectionsKt.listOf(CollectionsKt.first(freeNodesItem.freeNodes)));
                        return;
                    }
                    return;
                }
                return;
            // Any non-zero type is treated as a node-row click.
            default:
                NodeItem nodeItem2 = (NodeItem) item;
                NodeItemCallback nodeItemCallback2 = owner;
                model = nodeItemCallback2.state;
                if(model != null){
                    nodeInfo = nodeItem2.nodeInfo;
                    ArrayList currentItems = model.copyItems();
                    if (!currentItems.isEmpty()) {
                        for (Object obj3 : currentItems) {
                            if (obj3 instanceof NodeItem) {
                                NodeItem nodeItem3 = (NodeItem) obj3;
                                // Selection is by node id, so every row with the same id is
                                // marked, while all region and free-nodes rows are cleared.
                                nodeItem3.isSelected = nodeItem3.nodeInfo.getNodeId() == nodeInfo.getNodeId();
                            } else if (obj3 instanceof NodeAreaItem) {
                                ((NodeAreaItem) obj3).isSelected = false;
                            } else if (obj3 instanceof FreeNodesItem) {
                                ((FreeNodesItem) obj3).isSelected = false;
                            }
                        }
                        model.items.setValue(currentItems);
                        // The repository selection holds only this node.
                        model.repository.getSelectedNodes().setValue(CollectionsKt.listOf(nodeInfo));
                        return;
                }
            }
        }
    }
}
