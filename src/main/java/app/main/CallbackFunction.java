/*
 * Runs one of three callbacks behind Kotlin's Function1. The type, fixed at construction, picks
 * the branch, and data holds the object that branch acts on. Kind 0 reacts to a node-delay map by
 * filling an empty node selection: from the last-connected node ids when the connection state is
 * CONNECTED, otherwise with a random Free or CloudFlare node, falling back to any node. Kind 3
 * submits a new list to a node list fragment's adapter differ. Kind 4 either refreshes delay
 * figures on the current node list items or, when there are none, builds area items and a
 * free-nodes item from the delay map; any other kind throws.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;

import androidx.recyclerview.widget.AsyncListDiffer;
import kotlin.Unit;
import app.nodelist.FreeNodesItem;
import app.nodelist.NodeAreaItem;
import app.nodelist.NodeItem;
import app.nodelist.NodeListAdapter;
import app.nodelist.NodeListViewModel;
import nodelist.NodeViewModelDelegate;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.Region;
import app.vpn.proto.VpsType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import result.Outcome;
import result.Success;
import kotlin.jvm.internal.Intrinsics;
import sorting.ItemComparator;

import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single-argument callback; {@link #type} selects which behaviour runs on {@link #data}.
 */
public final class CallbackFunction implements Function1 {
    /**
     * Picks the branch of invoke; 0, 3 and 4 have one, and every other value throws
     * IllegalStateException.
     */
    public final int type;
    /**
     * Cast per kind inside invoke: a VpnViewModel for 0, a NodeListFragment for 3 and a
     * NodeListViewModel for 4; a mismatch throws ClassCastException.
     */
    public final Object data;

    public CallbackFunction(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Returns Unit for every handled kind. For kind 0 p0 must be a non-null Map and for kind 3 a
     * List, while kind 4 never reads p0, so any value can trigger it.
     */
    @Override // Function1
    public final Object invoke(Object p0) {
        int mode = this.type;
        Unit unit = Unit.INSTANCE;
        // These two VPS types are what every branch counts as a free node; all other types are
        // paid nodes grouped by area.
        VpsType vpsType = VpsType.CloudFlare;
        VpsType vpsType2 = VpsType.Free;
        Object obj = this.data;
        switch (mode) {
            case 0: {
                Map it = (Map) p0;
                // Kotlin's null check throws on a null map; an empty map skips everything and
                // returns Unit, so the selection is only filled once delays exist.
                Intrinsics.checkNotNull(it);
                if (!it.isEmpty()) {
                    VpnViewModel vpnViewModel = (VpnViewModel) obj;
                    NodeViewModelDelegate nodeDelegate = vpnViewModel.nodeDelegate;
                    Collection selected = (Collection) nodeDelegate.getSelectedNodes().getValue();
                    // Only an unset or empty selection is filled; a selection that already holds
                    // nodes is left as it is.
                    if (selected == null || selected.isEmpty()) {
                        if (vpnViewModel.connectionState.getValue() == ConnectionState.CONNECTED) {
                            Outcome lastNodeIds = vpnViewModel.lastConnectNodeIdUseCase.invoke(unit);
                            // Anything other than a Success, or a Success with a null list, leaves
                            // the selection untouched.
                            Success success = lastNodeIds instanceof Success ? (Success) lastNodeIds : null;
                            if (success != null) {
                                List ids = (List) success.data;
                                if (ids != null) {
                                    List allNodes = (List) nodeDelegate.getNodes().getValue();
                                    List lastNodes;
                                    if (allNodes != null) {
                                        ArrayList matched = new ArrayList<>();
                                        lastNodes = matched;
                                        // Keeps nodes whose id is in the stored list, in node-list
                                        // order rather than stored order; e.g. stored ids [7, 3]
                                        // against nodes with ids 3, 5 and 7 give the nodes 3 then
                                        // 7.
                                        for (Object node : allNodes) {
                                            if (ids.contains(((NodeInfo) node).getNodeId())) {
                                                matched.add(node);
                                            }
                                        }
                                    } else {
                                        lastNodes = null;
                                    }
                                    MutableLiveData selectedNodes = nodeDelegate.getSelectedNodes();
                                    // When no stored id matches a known node (or the node list is
                                    // null), a random node from a second read of the list is the
                                    // fallback.
                                    if (lastNodes == null || lastNodes.isEmpty()) {
                                        List nodes = (List) nodeDelegate.getNodes().getValue();
                                        if (nodes == null) {
                                            return unit;
                                        }
                                        Random.Default randomizer = Random.Default;
                                        // randomOrNull gives null for an empty list, so with no
                                        // nodes at all nothing is posted.
                                        NodeInfo nodeInfo = (NodeInfo) CollectionsKt.randomOrNull(nodes, randomizer);
                                        if (nodeInfo == null) {
                                            return unit;
                                        }
                                        lastNodes = CollectionsKt.listOf(nodeInfo);
                                    }
                                    // Posted with i, so observers of the selection see it on the
                                    // next turn of the main loop.
                                    selectedNodes.postValue(lastNodes);
                                }
                            }
                        } else {
                            // Not CONNECTED: a random node of a free VPS type is preferred.
                            MutableLiveData selectedNodes = nodeDelegate.getSelectedNodes();
                            List nodes = (List) nodeDelegate.getNodes().getValue();
                            NodeInfo picked = null;
                            if (nodes != null) {
                                List freeNodes = new ArrayList();
                                for (Object node : nodes) {
                                    NodeInfo nodeInfo = (NodeInfo) node;
                                    if (nodeInfo.getVpsType() == vpsType || nodeInfo.getVpsType() == vpsType2) {
                                        freeNodes.add(node);
                                    }
                                }
                                Random.Default randomizer = Random.Default;
                                picked = (NodeInfo) CollectionsKt.randomOrNull(freeNodes, randomizer);
                            }
                            // With no free node, or a null node list, any node is drawn at random;
                            // if the list is still null or empty, nothing is posted.
                            if (picked == null) {
                                List allNodes = (List) nodeDelegate.getNodes().getValue();
                                if (allNodes != null) {
                                    Random.Default randomizer = Random.Default;
                                    picked = (NodeInfo) CollectionsKt.randomOrNull(allNodes, randomizer);
                                }
                            }
                            if (picked != null) {
                                // Posted as a one-element list, the same shape the connected
                                // fallback posts.
                                selectedNodes.postValue(CollectionsKt.listOf(picked));
                            }
                        }
                    }
                }
                return unit;
            }
            case 3: {
                // Kind 3: p0 is the item list to show, and it reaches the differ unchanged.
                NodeListFragment nodeListFragment = (NodeListFragment) obj;
                List newList = (List) p0;
                NodeListAdapter nodeListAdapter = nodeListFragment.mAdapter;
                // throwUninitializedPropertyAccessException always throws when mAdapter is unset,
                // so the throw null after it is never reached; it only ends the branch for Java's
                // flow rules.
                if (nodeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                AsyncListDiffer differ = nodeListAdapter.differ;
                // The differ diffs off the main thread and drops an outdated result. The same list
                // instance is ignored, so mutating the current list in place and resubmitting it
                // shows no change.
                differ.submitList(newList);
                return unit;
            }
            case 4: {
                // Kind 4: rebuilds or refreshes the node list from the delay map held by the
                // repository delegate, not from p0.
                NodeListViewModel nodeListViewModel = (NodeListViewModel) obj;
                MutableLiveData items = nodeListViewModel.items;
                NodeViewModelDelegate nodeDelegate = nodeListViewModel.repository;
                Collection currentItems = (Collection) items.getValue();
                // With items already shown, their delay figures are refreshed; with none, the list
                // is built from scratch in the else branch. A null delay map does nothing in
                // either case.
                if (currentItems != null && !currentItems.isEmpty()) {
                    Map speedMap = (Map) nodeDelegate.getNodeDelays().getValue();
                    if (speedMap != null) {
                        // The updates are made on the list copyItems returns, and nothing is set
                        // when that list is empty.
                        ArrayList itemList = nodeListViewModel.copyItems();
                        if (!itemList.isEmpty()) {
                            for (Object item : itemList) {
                                if (item instanceof NodeItem) {
                                    NodeItem nodeItem = (NodeItem) item;
                                    Integer delay = (Integer) speedMap.get(nodeItem.nodeInfo);
                                    // A node with no measured delay keeps its previous nodeDelay
                                    // instead of being reset.
                                    nodeItem.nodeDelay = delay != null ? delay.intValue() : nodeItem.nodeDelay;
                                } else if (item instanceof NodeAreaItem) {
                                    NodeAreaItem areaItem = (NodeAreaItem) item;
                                    LinkedHashMap areaDelays = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) speedMap.entrySet()) {
                                        if (((NodeInfo) entry.getKey()).getAreaType() == areaItem.nodeAreaType) {
                                            areaDelays.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    // An area's best delay is the smallest delay among nodes of
                                    // that area type, e.g. delays 120, 45 and 300 give 45; an area
                                    // with no measured nodes keeps its old value.
                                    Integer bestDelay = (Integer) CollectionsKt.minOrNull((Iterable<Integer>) areaDelays.values());
                                    areaItem.bestNodeDelay = bestDelay != null ? bestDelay.intValue() : areaItem.bestNodeDelay;
                                } else if (item instanceof FreeNodesItem) {
                                    FreeNodesItem freeItem = (FreeNodesItem) item;
                                    LinkedHashMap freeDelays = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) speedMap.entrySet()) {
                                        NodeInfo key = (NodeInfo) entry.getKey();
                                        Intrinsics.checkNotNullParameter(key, "node");
                                        if (key.getVpsType() == vpsType2 || key.getVpsType() == vpsType) {
                                            freeDelays.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    // Same minimum, taken over nodes of a free VPS type, again
                                    // keeping the old value when none is measured.
                                    Integer bestDelay = (Integer) CollectionsKt.minOrNull((Iterable<Integer>) freeDelays.values());
                                    freeItem.bestNodeDelay = bestDelay != null ? bestDelay.intValue() : freeItem.bestNodeDelay;
                                }
                            }
                            // setValue, not postValue, so this branch has to run on the main
                            // thread, and observers see the change at once.
                            items.setValue(itemList);
                        }
                    }
                } else {
                    Map map = (Map) nodeDelegate.getNodeDelays().getValue();
                    if (map != null) {
                        // Paid nodes, those of neither free type, decide which areas get an item.
                        ArrayList paidNodes = new ArrayList<>();
                        for (Object node : map.keySet()) {
                            NodeInfo nodeInfo = (NodeInfo) node;
                            Intrinsics.checkNotNullParameter(nodeInfo, "node");
                            if (nodeInfo.getVpsType() != vpsType2 && nodeInfo.getVpsType() != vpsType) {
                                paidNodes.add(node);
                            }
                        }
                        ArrayList areas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paidNodes, 10));
                        for (Object node : paidNodes) {
                            areas.add(((NodeInfo) node).getAreaType());
                        }
                        // toSet drops repeated area types while keeping first-seen order, so each
                        // area gets at most one item.
                        Iterable regions = CollectionsKt.toSet(areas);
                        ArrayList arrayList = new ArrayList<>();
                        List selectedNodes = (List) nodeDelegate.getSelectedNodes().getValue();
                        NodeInfo firstSelected;
                        Region currentRegion;
                        // The area of the first selected node marks which item is current; with no
                        // selection, currentRegion stays null.
                        if (selectedNodes != null && (firstSelected = (NodeInfo) CollectionsKt.firstOrNull(selectedNodes)) != null) {
                            currentRegion = firstSelected.getAreaType();
                        } else {
                            currentRegion = null;
                        }
                        for (Region region : (Iterable<Region>) regions) {
                            // Delays are collected from every map entry of this area type, free
                            // nodes included, not only from the paid nodes that produced the area.
                            LinkedHashMap regionDelays = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                if (((NodeInfo) entry.getKey()).getAreaType() == region) {
                                    regionDelays.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // pick the entry with the lowest delay in this region
                            Iterator iterator = regionDelays.entrySet().iterator();
                            // Keeps the first entry and replaces it only on a strictly lower
                            // delay, so ties keep the earlier node; e.g. delays 80, 50, 50 pick
                            // the second entry with 50.
                            Object next = iterator.hasNext() ? iterator.next() : null;
                            if (iterator.hasNext()) {
                                int lowestDelay = ((Number) ((Map.Entry) next).getValue()).intValue();
                                do {
                                    Object candidate = iterator.next();
                                    int candidateDelay = ((Number) ((Map.Entry) candidate).getValue()).intValue();
                                    if (lowestDelay > candidateDelay) {
                                        next = candidate;
                                        lowestDelay = candidateDelay;
                                    }
                                } while (iterator.hasNext());
                            }
                            Map.Entry entry = (Map.Entry) next;
                            if (entry != null) {
                                boolean isCurrent = currentRegion == region;
                                Intrinsics.checkNotNull(region);
                                NodeInfo bestNode = (NodeInfo) entry.getKey();
                                int bestDelay = ((Number) entry.getValue()).intValue();
                                LinkedHashMap regionNodes = new LinkedHashMap<>();
                                for (Map.Entry regionEntry : (Set<Map.Entry>) map.entrySet()) {
                                    if (((NodeInfo) regionEntry.getKey()).getAreaType() == region) {
                                        regionNodes.put(regionEntry.getKey(), regionEntry.getValue());
                                    }
                                }
                                // nodeCount is the number of map entries of this area type, the
                                // same set the best node was chosen from.
                                int nodeCount = regionNodes.size();
                                arrayList.add(new NodeAreaItem(isCurrent, region, bestNode, bestDelay, nodeCount));
                            }
                        }
                        // The comparator runs only when there are two or more items; with one or
                        // none the order is already final.
                        if (arrayList.size() > 1) {
                            CollectionsKt.sortWith(arrayList, new ItemComparator(10));
                        }
                        ArrayList areaItems = (ArrayList) CollectionsKt.toMutableList(arrayList);
                        ArrayList freeNodes = new ArrayList();
                        for (Object node : map.keySet()) {
                            NodeInfo nodeInfo = (NodeInfo) node;
                            Intrinsics.checkNotNullParameter(nodeInfo, "node");
                            if (nodeInfo.getVpsType() == vpsType2 || nodeInfo.getVpsType() == vpsType) {
                                freeNodes.add(node);
                            }
                        }
                        // The free-nodes item is built only when some node has a free VPS type,
                        // and it carries all of those nodes.
                        if (!freeNodes.isEmpty()) {
                            LinkedHashMap freeDelays = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                NodeInfo key = (NodeInfo) entry.getKey();
                                Intrinsics.checkNotNullParameter(key, "node");
                                if (key.getVpsType() == vpsType2 || key.getVpsType() == vpsType) {
                                    freeDelays.put(entry.getKey(), entry.getValue());
                                }
                            }
                            Integer bestDelay = (Integer) CollectionsKt.minOrNull((Iterable<Integer>) freeDelays.values());
                            int freeBestDelay = bestDelay != null ? bestDelay.intValue() : 30;
                            // Inserted at index 0, so the free-nodes item always leads, ahead of
                            // the sorted area items.
                            areaItems.add(0, new FreeNodesItem(freeBestDelay, freeNodes, false));
                        }
                        // Observers receive the new list at once via setValue, which again needs
                        // the main thread.
                        items.setValue(areaItems);
                    }
                }
                return unit;
            }
            default:
                // Kinds 1, 2, 5, 6 and the navigator kind stay in the twin under unbuilt/app/main/.
                throw new IllegalStateException("kind " + mode);
        }
    }
}
