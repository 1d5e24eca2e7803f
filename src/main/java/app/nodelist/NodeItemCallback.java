/*
 * Compares one class of node-list row for DiffUtil and gives the adapter that row's view type,
 * chosen by kind: 0 for the free-nodes row, 1 for region rows, any other value for node rows. The
 * adapter and CompositeItemCallback keep these callbacks in maps, one by view type and one by item
 * class, and the click listeners reach the view model through state. Each method casts its
 * arguments to the class that matches kind.
 */
package app.nodelist;

import androidx.recyclerview.widget.DiffUtil;
import app.vpn.proto.NodeInfo;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Set;

public final class NodeItemCallback extends DiffUtil.ItemCallback {
    public final int kind;
    /**
     * May be null; every listener that reads it stops when it is.
     */
    public final NodeListViewModel state;

    public NodeItemCallback(NodeListViewModel state, int kind){
        super();
        this.kind = kind;
        this.state = state;
    }

    public final boolean areContentsTheSame(Object obj,Object obj2){
        switch (kind) {
            case 0:
                ArrayList arrayList;
                // Contents match when the selection agrees and both rows hold the same set of node
                // ids; order, duplicates and delay are ignored, e.g. ids [3, 1] and [1, 3, 3]
                // compare equal.
                FreeNodesItem oldItem = (FreeNodesItem) obj;
                FreeNodesItem newItem = (FreeNodesItem) obj2;
                boolean oldSelected = oldItem.isSelected;
                boolean newSelected = newItem.isSelected;
                boolean same = false;
                if(oldSelected == newSelected) {
                    arrayList = oldItem.freeNodes;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (Object node : arrayList) {
                        arrayList2.add(Integer.valueOf(((NodeInfo) node).getNodeId()));
                    }
                    Set oldIds = CollectionsKt.toSet(arrayList2);
                    ArrayList arrayList3 = newItem.freeNodes;
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                    for (Object node : arrayList3) {
                        arrayList4.add(Integer.valueOf(((NodeInfo) node).getNodeId()));
                    }
                    Set newIds = CollectionsKt.toSet(arrayList4);
                    // Containment both ways is set equality.
                    if (oldIds.containsAll(newIds) && newIds.containsAll(oldIds)) {
                        same = true;
                    }
                }
                return same;
            case 1:
                boolean areaSame = false;
                boolean sameNode = false;
                NodeAreaItem oldItem1 = (NodeAreaItem) obj;
                NodeAreaItem newItem1 = (NodeAreaItem) obj2;
                // Region rows match only when region, selection, delay and the representative
                // node's id all agree.
                boolean sameArea = oldItem1.nodeAreaType == newItem1.nodeAreaType;
                boolean sameSelection = oldItem1.isSelected == newItem1.isSelected;
                boolean sameDelay = oldItem1.bestNodeDelay == newItem1.bestNodeDelay;
                if (oldItem1.bestDelayNodeInfo.getNodeId() == newItem1.bestDelayNodeInfo.getNodeId()) {
                    sameNode = true;
                }
                if (sameArea) {
                    if (sameSelection) {
                        if (sameDelay) {
                            areaSame = sameNode;
                        }
                    }
                }
                return areaSame;
            default:
                NodeItem oldItem0 = (NodeItem) obj;
                NodeItem newItem0 = (NodeItem) obj2;
                // Node rows match on delay, selection and id; index is not compared.
                if (oldItem0.nodeDelay == newItem0.nodeDelay && oldItem0.isSelected == newItem0.isSelected && oldItem0.nodeInfo.getNodeId() == newItem0.nodeInfo.getNodeId()){
                    return true;
                }
                return false;
        }
    }

    public final boolean areItemsTheSame(Object obj,Object obj2){
        switch (kind) {
            case 0:
                // Any two free-nodes rows count as the same item, so only their contents can
                // differ.
                return true;
            case 1:
                NodeAreaItem oldItem1 = (NodeAreaItem) obj;
                NodeAreaItem newItem1 = (NodeAreaItem) obj2;
                // A region row keeps its identity across updates by region alone.
                if (oldItem1.nodeAreaType == newItem1.nodeAreaType) {
                    return true;
                }
                return false;
            default:
                NodeItem oldItem0 = (NodeItem) obj;
                NodeItem newItem0 = (NodeItem) obj2;
                // Node rows are identified by node id.
                if(oldItem0.nodeInfo.getNodeId() == newItem0.nodeInfo.getNodeId()){
                    return true;
                }
                return false;
        }
    }

    /**
     * Kinds 0 and 1 and any other value map to view types 2, 1 and 0; the adapter keys its
     * callbacks by these values, so they must stay distinct.
     */
    public final int getViewType(){
        switch (kind) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 0;
        }
    }
}
