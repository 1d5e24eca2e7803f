/*
 * Handles clicks on a region row of the node list in one of two modes, chosen by clickType. Mode
 * 0, which the adapter attaches to the whole row, marks this region as the only selected row,
 * publishes the list, then picks one node for the repository's selected-nodes value. Any other
 * mode, which the adapter attaches to the status icon, replaces the region row with one row per
 * node of that region, built from the repository's delay map. Both modes reach the view model
 * through the owner callback's state, work on model.copyItems() and end by setting model.items.
 */
package app.nodelist;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.Region;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import sorting.ItemComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AreaClickListener implements View.OnClickListener{
    /**
     * 0 selects the region; every other value expands it into node rows.
     */
    public final int clickType;
    /**
     * Its state field gives the view model; when that is null, onClick does nothing.
     */
    public final NodeItemCallback owner;
    public final NodeAreaItem item;

    public AreaClickListener(NodeItemCallback owner,NodeAreaItem item,int clickType){
        this.clickType=clickType;
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View view){
        NodeInfo nodeInfo,nodeInfo2,nodeInfo3;
        int i;
        NodeListViewModel model;
        LinkedHashMap linkedHashMap;
        MutableLiveData g;
        List list2,list3;
        // Any non-zero type falls into default, which expands the region.
        switch(clickType){
            default: {
                model = owner.state;
                if(model != null){
                    Region region = item.nodeAreaType;
                    NodeListRepository repository = model.repository;
                    // The delays map each NodeInfo to a delay; without them no node rows can be
                    // built, so the click is ignored.
                    Map map = (Map)repository.getNodeDelays().getValue();

                    if(map != null){
                        ArrayList items = model.copyItems();
                        if(!items.isEmpty()){
                            // Position of this area's row, or -1 if it is not in the list
                            int size = items.size();
                            // i counts the rows passed and holds the match's index on break; e.g.
                            // rows [free, area A, area B] clicked for region B stop with i = 2.
                            i = 0;
                            int position = 0;
                            while(true){
                                if(position >= size){
                                    i = -1;
                                    break;
                                }
                                Object obj2 = items.get(position);
                                position++;
                                if(obj2 instanceof NodeAreaItem && ((NodeAreaItem)obj2).nodeAreaType == region){
                                    break;
                                }
                                i++;
                            }
                            // There is nothing to expand when this region has no row.
                            if(i == -1){
                                return;
                            }
                            // The region row is dropped only from the working list; if the size
                            // check below returns, model.items is never set and the shown list
                            // keeps the row.
                            items.remove(i);
                            // Keeps only the delay entries whose node is in this region, in the
                            // delay map's iteration order.
                            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                            for(Map.Entry entry : (Set<Map.Entry>) map.entrySet()){
                                if(((NodeInfo)entry.getKey()).getAreaType() == region){
                                    linkedHashMap2.put(entry.getKey(),entry.getValue());
                                }
                            }

                            ArrayList arrayList = new ArrayList(linkedHashMap2.size());
                            for(Map.Entry next : (Set<Map.Entry>) linkedHashMap2.entrySet()){
                                // The selected-nodes value is read again for each node; a node is
                                // marked selected only when its id equals that of the first
                                // selected node.
                                List selectedNodes = (List)repository.getSelectedNodes().getValue();
                                NodeInfo selectedNode;
                                boolean selected;
                                if(selectedNodes != null && (selectedNode = (NodeInfo)CollectionsKt.getOrNull(selectedNodes, 0)) != null
                                        && selectedNode.getNodeId() == ((NodeInfo)next.getKey()).getNodeId()){
                                    selected = true;
                                }else{
                                    selected = false;
                                }
                                // Index 0 is a placeholder; the numbering loop below overwrites
                                // it.
                                arrayList.add(new NodeItem(0, selected, (NodeInfo)next.getKey(), ((Number)next.getValue()).intValue()));
                            }
                            ArrayList nodeItems = (ArrayList) CollectionsKt.toMutableList(arrayList);
                            // A region with zero or one node is not expanded.
                            if(nodeItems.size() <= 1){
                                return;
                            }
                            if(nodeItems.size() > 1){
                                // The order from comparator 8 decides which number each node gets,
                                // and the adapter shows that number plus one in the node's title.
                                CollectionsKt.sortWith(nodeItems, new ItemComparator(8));
                            }
                            // Number the nodes in this order, then sort them again
                            int index = 0;
                            for(Object nodeObj : nodeItems){
                                int nextIndex = index + 1;
                                // index only goes negative after int overflow, which the Kotlin
                                // helper reports by throwing.
                                if(index < 0){
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ((NodeItem)nodeObj).index = index;
                                index = nextIndex;
                            }
                            if(nodeItems.size() > 1){
                                // Comparator 9 sets the display order; the numbers given above
                                // stay with their nodes.
                                CollectionsKt.sortWith(nodeItems, new ItemComparator(9));
                            }
                            // The node rows go in where the region row was; e.g. expanding B in
                            // [free, A, B, C] gives [free, A, C] after removal, then [free, A, B1,
                            // B2, C].
                            items.addAll(i, nodeItems);
                            // The expanded list is published through the view model's live data.
                            model.items.setValue(items);
                            return;
                        }
                    }
                }
                return;
            }
            // Row click: select this region, then choose one node as the repository's selection.
            case 0: {
                model = owner.state;
                if(model != null){
                    NodeListRepository repository = model.repository;
                    Region region = item.nodeAreaType;
                    ArrayList items = model.copyItems();
                    if(!items.isEmpty()){
                        // Only this region's row stays selected; every node row and free-nodes row
                        // is cleared.
                        for(Object obj : items){
                            if(obj instanceof NodeItem) {
                                ((NodeItem)obj).isSelected = false;
                                continue;
                            }
                            if(obj instanceof NodeAreaItem) {
                                ((NodeAreaItem)obj).isSelected = ((NodeAreaItem)obj).nodeAreaType == region;
                                continue;
                            }
                            if(obj instanceof FreeNodesItem) {
                                ((FreeNodesItem)obj).isSelected = false;
                            }
                        }
                        // The rows are published before any node is chosen, so the row selection
                        // changes even when no nodes are loaded.
                        model.items.setValue(items);
                        Collection allNodes = (Collection)repository.getNodes().getValue();
                        // With no nodes loaded, only the row selection changes.
                        if (allNodes != null && !allNodes.isEmpty()) {
                            Map delays = (Map) repository.getNodeDelays().getValue();
                            list3 = EmptyList.INSTANCE;
                            // Without delays, the first node of the whole list is chosen, whatever
                            // its region.
                            if(delays == null || delays.isEmpty()){
                                g = repository.getSelectedNodes();
                                List nodes = (List) repository.getNodes().getValue();
                                if(nodes != null){
                                    nodeInfo3 = (NodeInfo)CollectionsKt.first(nodes);
                                }else{
                                    nodeInfo3=null;
                                }
                                // An empty list is published when no node could be taken.
                                g.setValue(nodeInfo3 != null ? CollectionsKt.listOf(nodeInfo3) : list3);
                                return;
                            }else {
                                Object delaysValue = repository.getNodeDelays().getValue();
                                Intrinsics.checkNotNull(delaysValue);
                                Map delayMap = (Map) delaysValue;
                                // Re-keys the delays by node id to build the map handed to
                                // DelayComparator.
                                linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(delayMap.size()));
                                for (Map.Entry entry : (Set<Map.Entry>) delayMap.entrySet()) {
                                    linkedHashMap.put(((NodeInfo) entry.getKey()).getNodeId(), entry.getValue());
                                }
                                Object nodesValue = repository.getNodes().getValue();
                                Intrinsics.checkNotNull(nodesValue);
                                // All nodes are sorted first and then filtered to this region, so
                                // the first match is the region's first node in the comparator's
                                // order.
                                Iterable sortedNodes = CollectionsKt.sortedWith(new ArrayList<>((Collection) nodesValue), new DelayComparator(0, linkedHashMap));
                                ArrayList regionNodes = new ArrayList();
                                for (Object t : sortedNodes) {
                                    if (((NodeInfo) t).getAreaType() == region) {
                                        regionNodes.add(t);
                                    }
                                }

                                nodeInfo = (NodeInfo)CollectionsKt.firstOrNull(regionNodes);
                                g = repository.getSelectedNodes();
                                // When the region has no node in the node list, the first node
                                // overall is chosen instead.
                                if (nodeInfo != null) {
                                    list2 = CollectionsKt.listOf(nodeInfo);
                                } else {
                                    list2 = (List) repository.getNodes().getValue();
                                    if (list2 != null) {
                                        nodeInfo2 = (NodeInfo) CollectionsKt.first(list2);
                                    } else {
                                        nodeInfo2 = null;
                                    }
                                    list2 = nodeInfo2 != null ? CollectionsKt.listOf(nodeInfo2) : list3;
                                }

                                g.setValue(list2);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
