/*
 * One click listener class used for several jobs, picked by kind: kind 0 flips an app row's
 * switch, kind 1 hides the fragment's tip panel, and kind 2 rebuilds the top group of the node
 * list from the measured delays. target is cast to a different type per kind, so the kind and
 * target given to the constructor must match. In onClick here, any other kind does nothing.
 */
package quarator;

import android.view.View;

import app.nodelist.NodeItem;
import app.nodelist.NodeItemCallback;
import app.nodelist.NodeListRepository;
import app.nodelist.NodeListViewModel;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.VpsType;

import androidx.appcompat.widget.SwitchCompat;

import bindings.QuaraTorBinding;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import sorting.ItemComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick and fixes what target must be: an AppViewHolder for 0, a
     * QuaraTorFragment for 1, a NodeItemCallback for 2.
     */
    public final int kind;

    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void hidePanel() {
        QuaraTorBinding binding = ((QuaraTorFragment) this.target).binding;
        if (binding != null) {
            binding.tipPanel.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Returns without change when the view model, the delay map or the current items are missing
     * or empty, or when at most one Free or CloudFlare node has a delay.
     */
    private final void sortNodes() {
        NodeListViewModel model = ((NodeItemCallback) this.target).state;
        if (model == null) {
            return;
        }
        NodeListRepository repository = model.repository;
        Map map = (Map) repository.getNodeDelays().getValue();
        if (map == null) {
            return;
        }
        ArrayList currentItems = model.copyItems();
        if (currentItems.isEmpty()) {
            return;
        }
        // Drops the current first item; the sorted nodes are inserted at the front further down.
        currentItems.remove(0);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            NodeInfo nodeInfo = (NodeInfo) entry.getKey();
            Intrinsics.checkNotNullParameter(nodeInfo, "node");
            // Only Free and CloudFlare nodes are kept, and LinkedHashMap keeps them in the delay
            // map's iteration order.
            if (nodeInfo.getVpsType() == VpsType.Free || nodeInfo.getVpsType() == VpsType.CloudFlare) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            boolean selected = true;
            List selectedNodes = (List) repository.getSelectedNodes().getValue();
            NodeInfo firstSelected;
            // A node is selected only when its id equals the id of the first selected node; a null
            // or empty selection selects none.
            if (selectedNodes == null || (firstSelected = (NodeInfo) CollectionsKt.getOrNull(selectedNodes, 0)) == null
                    || firstSelected.getNodeId() != ((NodeInfo) entry2.getKey()).getNodeId()) {
                selected = false;
            }
            NodeInfo nodeInfo2 = (NodeInfo) entry2.getKey();
            int intValue = ((Number) entry2.getValue()).intValue();
            arrayList.add(new NodeItem(0, selected, nodeInfo2, intValue));
        }
        ArrayList sorted = (ArrayList) CollectionsKt.toMutableList(arrayList);
        if (sorted.size() <= 1) {
            return;
        }
        if (sorted.size() > 1) {
            // Sorting with comparator 6 decides the ranks written into index in the loop below.
            CollectionsKt.sortWith(sorted, new ItemComparator(6));
        }
        Iterator iterator = sorted.iterator();
        int position = 0;
        // Each item's index becomes its place after the first sort: sorted as B, A, C, B gets 0, A
        // gets 1 and C gets 2, and these numbers stay with the items through the second sort.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextPosition = position + 1;
            // position turns negative only when the count passes Integer.MAX_VALUE, which
            // throwIndexOverflow reports.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((NodeItem) next).index = position;
            position = nextPosition;
        }
        if (sorted.size() > 1) {
            CollectionsKt.sortWith(sorted, new ItemComparator(7));
        }
        currentItems.addAll(0, sorted);
        // Setting the LiveData value publishes the rebuilt list to its observers.
        model.items.setValue(currentItems);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SwitchCompat switchCompat = ((AppViewHolder) this.target).switchView;
                switchCompat.setChecked(!switchCompat.isChecked());
                break;
            case 1:
                hidePanel();
                break;
            case 2:
                sortNodes();
                break;
        }
    }
}
