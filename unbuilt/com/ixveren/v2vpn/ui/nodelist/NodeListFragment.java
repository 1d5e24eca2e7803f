package com.ixveren.v2vpn.ui.nodelist;

import app.appset.NodeListBinding;
import app.base.BaseFragment;
import app.di.BindingHolder;
import app.home.ProviderFactory;
import app.home.ViewModelInitializer;
import app.main.CallbackFunction;
import app.main.DelegatingWrapper;
import app.nodelist.FreeNodesItem;
import app.nodelist.NodeAreaItem;
import app.nodelist.NodeItem;
import app.nodelist.NodeItemCallback;
import app.nodelist.NodeListAdapter;
import app.nodelist.NodeListViewModel;
import app.vpn.LazyInitTask;

import L6.d_2;
import L6.e_2;

import M6.v_2;

import R1.t_2;

import Z6.h_2;
import Z6.q_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.l0_2;

import java.util.LinkedHashMap;

/**
 * Hosts the node list: a vertical RecyclerView whose adapter picks a row callback by the item's
 * class.
 */
public final class NodeListFragment extends BaseFragment {
    public BindingHolder bindingHolder;
    public NodeListAdapter mAdapter;
    public NodeListBinding binding;
    public final t_2 viewModel;

    public NodeListFragment() {
        // The view model is resolved lazily from this fragment's store owner
        LazyInitTask factoryProducer = new LazyInitTask(4, this);
        ProviderFactory ownerProducer = new ProviderFactory(1, this);
        ProviderFactory storeOwnerProducer = new ProviderFactory(2, ownerProducer);
        L6.c_2 lazyOwner = u7.a_2.g(d_2.NONE, storeOwnerProducer);
        Z6.d_2 viewModelClass = q_2.a(NodeListViewModel.class);
        ViewModelInitializer storeProducer = new ViewModelInitializer(lazyOwner, 2);
        ViewModelInitializer extrasProducer = new ViewModelInitializer(lazyOwner, 3);
        viewModel = new t_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        h_2.e("inflater", inflater);
        // Inflated with a null parent and no attach, so the container passed in is never used for
        // layout params.
        View view = k().inflate(2131492921, null, false);
        RecyclerView list = (RecyclerView) l0_2.c(view, 2131296656);
        // A missing list view fails at once with the resource name, rather than later as a bare
        // null dereference.
        if (list == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296656));
            throw new NullPointerException(message);
        }
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new NodeListBinding(root, 14, list);
        t_2 viewModelLazy = this.viewModel;
        // Each row type gets its own callback bound to the same lazily created view model; the
        // integer selects the behaviour.
        NodeItemCallback nodeItemCallback = new NodeItemCallback((NodeListViewModel) viewModelLazy.getValue(), 2);
        NodeListViewModel nodeListViewModel = (NodeListViewModel) viewModelLazy.getValue();
        NodeItemCallback nodeItemCallback2 = new NodeItemCallback(nodeListViewModel, 1);
        NodeListViewModel nodeListViewModel2 = (NodeListViewModel) viewModelLazy.getValue();
        NodeItemCallback nodeItemCallback3 = new NodeItemCallback(nodeListViewModel2, 0);
        // Order matters here: the LinkedHashMap keeps NodeItem, NodeAreaItem, FreeNodesItem in
        // this insertion order.
        e_2[] entries = {new e_2(NodeItem.class, nodeItemCallback), new e_2(NodeAreaItem.class, nodeItemCallback2), new e_2(FreeNodesItem.class, nodeItemCallback3)};
        // Sized for the three entries so the map is filled without resizing.
        LinkedHashMap linkedHashMap = new LinkedHashMap(v_2.F(3));
        v_2.G(linkedHashMap, entries);
        this.mAdapter = new NodeListAdapter(linkedHashMap);
        NodeListBinding nodeListBinding = this.binding;
        // The binding was just assigned, so this branch cannot be taken here; it throws with the
        // field name.
        if (nodeListBinding == null) {
            h_2.g("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) nodeListBinding.list;
        recyclerView.getContext();
        // The argument 1 selects vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        NodeListAdapter nodeListAdapter = this.mAdapter;
        if (nodeListAdapter == null) {
            h_2.g("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(nodeListAdapter);
        ((NodeListViewModel) viewModelLazy.getValue()).nodes.e(p(), new DelegatingWrapper(new CallbackFunction(3, this), 2));
        NodeListBinding nodeListBinding2 = this.binding;
        if (nodeListBinding2 == null) {
            h_2.g("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) nodeListBinding2.root;
        // The root is declared non-null here; a null would throw naming "getRoot(...)".
        h_2.d("getRoot(...)", constraintLayout);
        return constraintLayout;
    }
}
