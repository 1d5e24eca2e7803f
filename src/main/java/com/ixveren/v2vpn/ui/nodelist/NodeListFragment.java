package com.ixveren.v2vpn.ui.nodelist;

import app.di.ViewModelFactory;

import base.BaseFragment;

/**
 * Placeholder of the node-list screen until the node-list job (issue 5) lands with the first
 * commit's NodeListFragment: an injected, empty fragment.
 */
public final class NodeListFragment extends BaseFragment {
    public ViewModelFactory pendingBinding;
}
