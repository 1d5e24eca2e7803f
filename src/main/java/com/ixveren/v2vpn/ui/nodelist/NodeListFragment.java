/*
 * Shows the node list as a vertical RecyclerView inside a ConstraintLayout and keeps it tied to
 * NodeListViewModel. The view model is built lazily in the constructor and is first created when
 * onCreateView reads it. onCreateView inflates the layout and builds the binding. It then builds
 * an adapter that maps each of three item classes to its own NodeItemCallback, all sharing the
 * same view model. Finally it observes the view model's items with the view's lifecycle owner. The
 * fields binding and mAdapter are set only in onCreateView, so they must not be read before it
 * runs.
 */
package com.ixveren.v2vpn.ui.nodelist;

import app.appset.NodeListBinding;
import base.BaseFragment;
import app.di.ViewModelFactory;
import app.home.ClasspathScanner;
import app.home.ViewModelStoreLookup;
import app.main.CallbackFunction;
import app.main.FunctionObserver;
import app.nodelist.FreeNodesItem;
import app.nodelist.NodeAreaItem;
import app.nodelist.NodeItem;
import app.nodelist.NodeItemCallback;
import app.nodelist.NodeListAdapter;
import app.nodelist.NodeListViewModel;
import app.vpn.LazyInitTask;

import com.ixveren.v2vpn.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

public final class NodeListFragment extends BaseFragment {
    public ViewModelFactory pendingBinding;
    /**
     * Assigned in onCreateView; read through an uninitialized-property check that throws instead
     * of returning null.
     */
    public NodeListAdapter mAdapter;
    public NodeListBinding binding;
    /**
     * ViewModelLazy creates the view model on the first getValue and caches it, so every later
     * getValue in this fragment returns that same instance.
     */
    public final ViewModelLazy viewModel;

    public NodeListFragment() {
        // The view model is resolved lazily from this fragment's store owner
        LazyInitTask factoryProducer = new LazyInitTask(4, this);
        ClasspathScanner ownerProducer = new ClasspathScanner(1, this);
        ClasspathScanner storeOwnerProducer = new ClasspathScanner(2, ownerProducer);
        // NONE mode takes no lock, so this owner lazy must be read from one thread only.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(NodeListViewModel.class);
        ViewModelStoreLookup storeProducer = new ViewModelStoreLookup(lazyOwner, 2);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater parameter is only null-checked; the fragment's own inflater is used, with
        // no parent and no attaching, so the container's layout params are not applied here.
        View view = getLayoutInflater().inflate(R.layout.fragment_node_list, null, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.node_recycler);
        // A layout without node_recycler fails at once, with the resource name in the message,
        // rather than later as a null list.
        if (list == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.node_recycler));
            throw new NullPointerException(message);
        }
        // The layout's root view must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;
        this.binding = new NodeListBinding(root, 14, list);
        ViewModelLazy viewModelLazy = this.viewModel;
        // The three callbacks differ only in the int they are built with, and each wraps the same
        // cached view model.
        NodeItemCallback nodeItemCallback = new NodeItemCallback((NodeListViewModel) viewModelLazy.getValue(), 2);
        NodeListViewModel nodeListViewModel = (NodeListViewModel) viewModelLazy.getValue();
        NodeItemCallback nodeItemCallback2 = new NodeItemCallback(nodeListViewModel, 1);
        NodeListViewModel nodeListViewModel2 = (NodeListViewModel) viewModelLazy.getValue();
        NodeItemCallback nodeItemCallback3 = new NodeItemCallback(nodeListViewModel2, 0);
        Pair[] entries = {new Pair(NodeItem.class, nodeItemCallback), new Pair(NodeAreaItem.class, nodeItemCallback2), new Pair(FreeNodesItem.class, nodeItemCallback3)};
        // mapCapacity(3) sizes the map so the three entries fit without rehashing. LinkedHashMap
        // keeps them in insertion order: NodeItem, NodeAreaItem, FreeNodesItem.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(3));
        MapsKt.putAll(linkedHashMap, entries);
        this.mAdapter = new NodeListAdapter(linkedHashMap);
        NodeListBinding nodeListBinding = this.binding;
        // binding was assigned a few lines above, so this check cannot fire on this path.
        if (nodeListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) nodeListBinding.list;
        // A LinearLayoutManager lays the rows out vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        NodeListAdapter nodeListAdapter = this.mAdapter;
        if (nodeListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(nodeListAdapter);
        ((NodeListViewModel) viewModelLazy.getValue()).items.observe(getViewLifecycleOwner(), new FunctionObserver(new CallbackFunction(3, this), 0));
        NodeListBinding nodeListBinding2 = this.binding;
        if (nodeListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) nodeListBinding2.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }
}
