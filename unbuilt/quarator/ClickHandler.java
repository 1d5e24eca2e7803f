package quarator;

// The kinds of quarator.ClickHandler that the app-list screen does not use: kind 2 (the node
// list's free group) and kinds 3 to 6 (library internals). Kinds 0 and 1 are built in
// src/main/java/quarator/ClickHandler.java.

import app.nodelist.NodeItem;
import app.nodelist.NodeItemCallback;
import app.nodelist.NodeListViewModel;
import app.nodelist.NodeRepository;

import app.vpn.proto.NodeInfo;
import app.vpn.proto.VpsType;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;


import collections.IndexErrors;
import collections.ListUtils;
import collections.SortUtils;

import com.google.android.material.datepicker.m_2;

import endicons.ClearTextDelegate;
import endicons.EndIconDelegate;
import endicons.PasswordToggleDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import sorting.Comparators;


    /**
     * Rebuilds the top of the list from free and CloudFlare nodes, ranked by score, and marks the
     * first selected node.
     */
    private final void sortNodes() {
        NodeListViewModel model = ((NodeItemCallback) this.target).viewModel;
        if (model == null) {
            return;
        }
        NodeRepository repository = model.repository;
        Map map = (Map) repository.nodeScores().current();
        if (map == null) {
            return;
        }
        ArrayList currentItems = model.currentItems();
        if (currentItems.isEmpty()) {
            return;
        }
        // Drops the first item before putting in the new sorted block; this assumes the list
        // starts with a header or an old block.
        currentItems.remove(0);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            NodeInfo nodeInfo = (NodeInfo) entry.getKey();
            NullChecks.checkParameter("node", nodeInfo);
            if (nodeInfo.getVpsType() == VpsType.Free || nodeInfo.getVpsType() == VpsType.CloudFlare) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            boolean selected = true;
            // Selection is read once per node, and only the first selected node counts.
            List selectedNodes = (List) repository.selectedNodes().current();
            NodeInfo firstSelected;
            if (selectedNodes == null || (firstSelected = (NodeInfo) ListUtils.getOrNull(0, selectedNodes)) == null
                    || firstSelected.getNodeId() != ((NodeInfo) entry2.getKey()).getNodeId()) {
                selected = false;
            }
            NodeInfo nodeInfo2 = (NodeInfo) entry2.getKey();
            int intValue = ((Number) entry2.getValue()).intValue();
            arrayList.add(new NodeItem(0, selected, nodeInfo2, intValue));
        }
        ArrayList sorted = ListUtils.toMutableList(arrayList);
        // With zero or one candidate the method returns before any update, so the item removed
        // above is never put back.
        if (sorted.size() <= 1) {
            return;
        }
        if (sorted.size() > 1) {
            // The first sort fixes each node's index (its rank); the second sort then sets the
            // order shown.
            SortUtils.sortWith(sorted, new Comparators(6));
        }
        Iterator iterator = sorted.iterator();
        int position = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextPosition = position + 1;
            // The position only goes negative after an int overflow past Integer.MAX_VALUE items.
            if (position < 0) {
                IndexErrors.throwIndexOverflow();
                throw null;
            }
            ((NodeItem) next).index = position;
            position = nextPosition;
        }
        if (sorted.size() > 1) {
            SortUtils.sortWith(sorted, new Comparators(7));
        }
        currentItems.addAll(0, sorted);
        model.displayedItems.update(currentItems);
    }

    public final void clearText() {
        ClearTextDelegate delegate = (ClearTextDelegate) this.target;
        EditText editText = delegate.editText;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
            delegate.refreshIcon();
        }
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                sortNodes();
                break;
            case 3:
                ((m_2) this.target).Y();
                // Y() is expected to throw, so this branch never completes normally.
                throw null;
            case 4:
                clearText();
                break;
            case 5:
                ((EndIconDelegate) this.target).handleClick();
                break;
            default:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) this.target;
                TextView textView = toggleDelegate.textView;
                if (textView != null) {
                    // The caret is saved because changing the transformation method resets the
                    // selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.textView;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshIcon();
                    break;
                }
                break;
        }
    }
}
