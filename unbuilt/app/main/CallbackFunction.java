package app.main;

import androidx.lifecycle.G_2;

import backstack.BackStackEntry;
import collections.BaseCollection;
import collections.CollectionHelpers;
import collections.EmptyItems;
import collections.SizeHelpers;
import collections.SortHelpers;
import common.ListFactory;
import core.UnitValue;
import diff.DiffRunnable;
import diff.ListDiffer;
import functions.UnaryFunction;
import lookup.IndexLookup;
import navigator.EntryObserver;
import navigator.FragmentStackNavigator;
import app.nodelist.FreeNodesItem;
import app.nodelist.NodeAreaItem;
import app.nodelist.NodeItem;
import app.nodelist.NodeListAdapter;
import nodelist.NodeListViewModel;
import nodelist.NodeViewModelDelegate;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.Region;
import app.vpn.proto.VpsType;
import random.DefaultRandomizer;
import random.Randomizer;
import result.Outcome;
import result.Success;
import runtime.Checks;
import sorting.SortComparator;
import source.ListSource;
import tasks.CompletionTask;
import tasks.TaskToken;
import updates.UpdateCallback;

import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Single-argument callback; {@link #type} selects which behaviour runs on {@link #data}.
 */
public final class CallbackFunction implements UnaryFunction {
    public final int type;
    public final Object data;

    public CallbackFunction(CompletionTask ring, TaskToken token) {
        this.type = 6;
        this.data = ring;
    }

    public CallbackFunction(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override // UnaryFunction
    public final Object invoke(Object p0) {
        int mode = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        VpsType vpsType = VpsType.CloudFlare;
        VpsType vpsType2 = VpsType.Free;
        Object obj = this.data;
        // The int type picks the behaviour and data is cast to whatever that branch expects, so a
        // wrong pairing of type and data fails with ClassCastException only when invoke runs.
        switch (mode) {
            // Runs on every node-delay update, and only when the delay map is non-empty and
            // nothing is selected yet, so an existing user selection is never overwritten.
            case 0: {
                Map it = (Map) p0;
                Checks.checkNotNull(it);
                if (!it.isEmpty()) {
                    VpnViewModel vpnViewModel = (VpnViewModel) obj;
                    NodeViewModelDelegate nodeDelegate = vpnViewModel.nodeDelegate;
                    Collection selected = (Collection) nodeDelegate.getSelectedNodes().d();
                    if (selected == null || selected.isEmpty()) {
                        // While connected, the selection is rebuilt from the last connected node
                        // ids so the list matches the live connection.
                        if (vpnViewModel.connectionState.d() == ConnectionState.CONNECTED) {
                            Outcome lastNodeIds = vpnViewModel.lastConnectNodeIdUseCase.invoke(unit);
                            Success success = lastNodeIds instanceof Success ? (Success) lastNodeIds : null;
                            if (success != null) {
                                List ids = (List) success.data;
                                if (ids != null) {
                                    List allNodes = (List) nodeDelegate.getNodes().d();
                                    List lastNodes;
                                    if (allNodes != null) {
                                        ArrayList matched = new ArrayList<>();
                                        lastNodes = matched;
                                        // Keeps the order of the node list, not of the stored ids;
                                        // ids with no matching node are dropped, and the result
                                        // may be empty.
                                        for (Object node : allNodes) {
                                            if (ids.contains(((NodeInfo) node).getId())) {
                                                matched.add(node);
                                            }
                                        }
                                    } else {
                                        lastNodes = null;
                                    }
                                    G_2 selectedNodes = nodeDelegate.getSelectedNodes();
                                    // Only reached when the node list itself is null; a random
                                    // node from a second read of the node list is the fallback.
                                    if (lastNodes == null) {
                                        List nodes = (List) nodeDelegate.getNodes().d();
                                        if (nodes == null) {
                                            return unit;
                                        }
                                        DefaultRandomizer randomizer = Randomizer.DEFAULT;
                                        NodeInfo nodeInfo = (NodeInfo) CollectionHelpers.random(nodes);
                                        if (nodeInfo == null) {
                                            return unit;
                                        }
                                        lastNodes = ListFactory.singletonList(nodeInfo);
                                    }
                                    // Posts synchronously with i, so observers of the selection
                                    // see it before this callback returns.
                                    selectedNodes.i(lastNodes);
                                }
                            }
                        } else {
                            G_2 selectedNodes = nodeDelegate.getSelectedNodes();
                            List nodes = (List) nodeDelegate.getNodes().d();
                            NodeInfo picked = null;
                            if (nodes != null) {
                                List freeNodes = new ArrayList();
                                for (Object node : nodes) {
                                    NodeInfo nodeInfo = (NodeInfo) node;
                                    // CloudFlare and Free both count as free nodes; a random free
                                    // node is preferred while disconnected.
                                    if (nodeInfo.getVpsType() == vpsType || nodeInfo.getVpsType() == vpsType2) {
                                        freeNodes.add(node);
                                    }
                                }
                                DefaultRandomizer randomizer = Randomizer.DEFAULT;
                                picked = (NodeInfo) CollectionHelpers.randomOrNull(freeNodes);
                            }
                            // If there are no free nodes, any node is picked; if the node list is
                            // null or empty, the selection stays unset.
                            if (picked == null) {
                                List allNodes = (List) nodeDelegate.getNodes().d();
                                if (allNodes != null) {
                                    DefaultRandomizer randomizer = Randomizer.DEFAULT;
                                    picked = (NodeInfo) CollectionHelpers.randomOrNull(allNodes);
                                }
                            }
                            if (picked != null) {
                                selectedNodes.i(ListFactory.singletonList(picked));
                            }
                        }
                    }
                }
                return unit;
            }
            case 1:
                // Guards against a collection printing itself recursively when it contains itself.
                return p0 == ((BaseCollection) obj) ? "(this Collection)" : String.valueOf(p0);
            case 2: {
                ListSource listSource = (ListSource) obj;
                Outcome outcome = (Outcome) p0;
                Success success = outcome instanceof Success ? (Success) outcome : null;
                List list = success != null ? (List) success.data : null;
                // A failed or empty outcome still publishes an empty list, so observers never keep
                // stale items.
                if (list == null) {
                    list = EmptyItems.INSTANCE;
                }
                listSource.items.k(list);
                return unit;
            }
            case 3: {
                NodeListFragment nodeListFragment = (NodeListFragment) obj;
                List newList = (List) p0;
                NodeListAdapter nodeListAdapter = nodeListFragment.mAdapter;
                if (nodeListAdapter == null) {
                    // throwUninitialized is expected to throw; the throw null only satisfies flow
                    // analysis.
                    Checks.throwUninitialized("mAdapter");
                    throw null;
                }
                ListDiffer differ = nodeListAdapter.differ;
                UpdateCallback updateCallback = differ.updateCallback;
                // Every submission bumps the generation so a background diff started earlier can
                // tell it is outdated and drop its result.
                int generation = differ.generation + 1;
                differ.generation = generation;
                List oldList = differ.list;
                // The same list instance is ignored, so mutating the current list in place and
                // resubmitting it shows no change.
                if (newList != oldList) {
                    if (newList == null) {
                        int size = oldList.size();
                        differ.list = null;
                        differ.readOnlyList = Collections.EMPTY_LIST;
                        updateCallback.onRemoved(0, size);
                        differ.onCurrentListChanged();
                    } else if (oldList == null) {
                        differ.list = newList;
                        differ.readOnlyList = Collections.unmodifiableList(newList);
                        updateCallback.onInserted(0, newList.size());
                        differ.onCurrentListChanged();
                    } else {
                        ((Executor) differ.config.backgroundExecutor).execute(new DiffRunnable(differ, oldList, newList, generation));
                    }
                }
                return unit;
            }
            case 4: {
                NodeListViewModel nodeListViewModel = (NodeListViewModel) obj;
                G_2 items = nodeListViewModel.items;
                NodeViewModelDelegate nodeDelegate = nodeListViewModel.nodeDelegate;
                Collection currentItems = (Collection) items.d();
                // With items already shown, only their delays are patched in place; otherwise the
                // whole area list is built from the delay map.
                if (currentItems != null && !currentItems.isEmpty()) {
                    Map speedMap = (Map) nodeDelegate.getNodeDelays().d();
                    if (speedMap != null) {
                        ArrayList itemList = nodeListViewModel.copyItems();
                        if (!itemList.isEmpty()) {
                            for (Object item : itemList) {
                                if (item instanceof NodeItem) {
                                    NodeItem nodeItem = (NodeItem) item;
                                    Integer delay = (Integer) speedMap.get(nodeItem.nodeInfo);
                                    // A node with no delay entry keeps its previous delay instead
                                    // of being reset.
                                    nodeItem.nodeDelay = delay != null ? delay.intValue() : nodeItem.nodeDelay;
                                } else if (item instanceof NodeAreaItem) {
                                    NodeAreaItem areaItem = (NodeAreaItem) item;
                                    LinkedHashMap areaDelays = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) speedMap.entrySet()) {
                                        if (((NodeInfo) entry.getKey()).getAreaType() == areaItem.region) {
                                            areaDelays.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    Integer bestDelay = (Integer) CollectionHelpers.minOrNull(areaDelays.values());
                                    // The area shows the lowest delay among its nodes, or keeps
                                    // its old value when none of its nodes has a delay.
                                    areaItem.bestNodeDelay = bestDelay != null ? bestDelay.intValue() : areaItem.bestNodeDelay;
                                } else if (item instanceof FreeNodesItem) {
                                    FreeNodesItem freeItem = (FreeNodesItem) item;
                                    LinkedHashMap freeDelays = new LinkedHashMap<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) speedMap.entrySet()) {
                                        NodeInfo key = (NodeInfo) entry.getKey();
                                        Checks.checkNotNullParameter("node", key);
                                        if (key.getVpsType() == vpsType2 || key.getVpsType() == vpsType) {
                                            freeDelays.put(entry.getKey(), entry.getValue());
                                        }
                                    }
                                    Integer bestDelay = (Integer) CollectionHelpers.minOrNull(freeDelays.values());
                                    freeItem.bestNodeDelay = bestDelay != null ? bestDelay.intValue() : freeItem.bestNodeDelay;
                                }
                            }
                            items.k(itemList);
                        }
                    }
                } else {
                    Map map = (Map) nodeDelegate.getNodeDelays().d();
                    if (map != null) {
                        // Regions come only from paid nodes; free nodes are grouped into a single
                        // FreeNodesItem below.
                        ArrayList paidNodes = new ArrayList<>();
                        for (Object node : map.keySet()) {
                            NodeInfo nodeInfo = (NodeInfo) node;
                            Checks.checkNotNullParameter("node", nodeInfo);
                            if (nodeInfo.getVpsType() != vpsType2 && nodeInfo.getVpsType() != vpsType) {
                                paidNodes.add(node);
                            }
                        }
                        ArrayList areas = new ArrayList<>(SizeHelpers.sizeOrDefault(paidNodes, 10));
                        for (Object node : paidNodes) {
                            areas.add(((NodeInfo) node).getAreaType());
                        }
                        Iterable regions = CollectionHelpers.toSet(areas);
                        ArrayList arrayList = new ArrayList<>();
                        List selectedNodes = (List) nodeDelegate.getSelectedNodes().d();
                        NodeInfo firstSelected;
                        Region currentRegion;
                        if (selectedNodes != null && (firstSelected = (NodeInfo) CollectionHelpers.firstOrNull(selectedNodes)) != null) {
                            currentRegion = firstSelected.getAreaType();
                        } else {
                            currentRegion = null;
                        }
                        // Region order follows first appearance in the delay map, before the later
                        // sort.
                        for (Region region : (Iterable<Region>) regions) {
                            LinkedHashMap regionDelays = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                if (((NodeInfo) entry.getKey()).getAreaType() == region) {
                                    regionDelays.put(entry.getKey(), entry.getValue());
                                }
                            }
                            // pick the entry with the lowest delay in this region
                            Iterator iterator = regionDelays.entrySet().iterator();
                            Object next = iterator.hasNext() ? iterator.next() : null;
                            // On equal delays the first entry found wins, since only a strictly
                            // lower delay replaces it.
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
                                // Marks the region of the first selected node as current; with no
                                // selection no region is marked.
                                boolean isCurrent = currentRegion == region;
                                Checks.checkNotNull(region);
                                NodeInfo bestNode = (NodeInfo) entry.getKey();
                                int bestDelay = ((Number) entry.getValue()).intValue();
                                LinkedHashMap regionNodes = new LinkedHashMap<>();
                                for (Map.Entry regionEntry : (Set<Map.Entry>) map.entrySet()) {
                                    if (((NodeInfo) regionEntry.getKey()).getAreaType() == region) {
                                        regionNodes.put(regionEntry.getKey(), regionEntry.getValue());
                                    }
                                }
                                int nodeCount = regionNodes.size();
                                arrayList.add(new NodeAreaItem(isCurrent, region, bestNode, bestDelay, nodeCount));
                            }
                        }
                        // Sorting fewer than two items is skipped as it cannot change order.
                        if (arrayList.size() > 1) {
                            SortHelpers.sortWith(arrayList, new SortComparator(10));
                        }
                        ArrayList areaItems = CollectionHelpers.toMutableList(arrayList);
                        ArrayList freeNodes = new ArrayList();
                        for (Object node : map.keySet()) {
                            NodeInfo nodeInfo = (NodeInfo) node;
                            Checks.checkNotNullParameter("node", nodeInfo);
                            if (nodeInfo.getVpsType() == vpsType2 || nodeInfo.getVpsType() == vpsType) {
                                freeNodes.add(node);
                            }
                        }
                        if (!freeNodes.isEmpty()) {
                            LinkedHashMap freeDelays = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                NodeInfo key = (NodeInfo) entry.getKey();
                                Checks.checkNotNullParameter("node", key);
                                if (key.getVpsType() == vpsType2 || key.getVpsType() == vpsType) {
                                    freeDelays.put(entry.getKey(), entry.getValue());
                                }
                            }
                            Integer bestDelay = (Integer) CollectionHelpers.minOrNull(freeDelays.values());
                            // With free nodes but no delay value, the free item shows 30.
                            int freeBestDelay = bestDelay != null ? bestDelay.intValue() : 30;
                            // The free item is always inserted first, ahead of the sorted areas.
                            areaItems.add(0, new FreeNodesItem(freeBestDelay, freeNodes, false));
                        }
                        items.k(areaItems);
                    }
                }
                return unit;
            }
            case 5:
                // The argument must be an Integer index.
                return ((IndexLookup) obj).get((Integer) p0);
            case 6:
                ((CompletionTask) obj).complete(null);
                return unit;
            default: {
                // Any other type value is treated as the navigator case, so unknown types do not
                // fail at dispatch.
                FragmentStackNavigator navigator = (FragmentStackNavigator) obj;
                BackStackEntry entry = (BackStackEntry) p0;
                Checks.checkNotNullParameter("entry", entry);
                return new EntryObserver(navigator, entry);
            }
        }
    }
}
