package com.ixveren.v2vpn.ui.home;

import app.di.ViewModelFactory;

import base.BaseFragment;

/**
 * Placeholder of the home screen until the home job lands with the first commit's HomeFragment:
 * an injected, empty fragment.
 */
public final class HomeFragment extends BaseFragment {
    public ViewModelFactory viewModelFactory;
}
