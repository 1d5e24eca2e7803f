package com.ixveren.v2vpn.ui.quarator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.ViewModelFactory;
import app.settings.SettingsViewModel;
import app.vpn.LazyInitTask;

import base.BaseFragment;

import bindings.QuaraTorBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import quarator.AppListAdapter;
import quarator.AppListObserver;
import quarator.ClickHandler;
import quarator.SwitchListener;
import quarator.ViewModelLookup;

/**
 * The app-bypass screen (drawer destination nav_quarator): the installed apps, each with a switch
 * (off = left out of the tunnel), an all-apps switch, and a tip panel that can be hidden. The view
 * model is the activity's SettingsViewModel, made by the injected factory.
 */
public final class QuaraTorFragment extends BaseFragment {
    public ViewModelFactory viewModelFactory;
    /**
     * Created on the first getValue, which must come after the fragment is attached and injected,
     * since it needs the activity and viewModelFactory.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelLookup(this, 0), new LazyInitTask(3, this));
    /**
     * One listener instance, created with the fragment, is kept for the all-apps switch.
     */
    public final SwitchListener toggleAllListener = new SwitchListener(0, this);
    public QuaraTorBinding binding;
    public AppListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding for every view; the old one goes with the old view.
        binding = QuaraTorBinding.inflate(inflater, container);
        SettingsViewModel viewModel = (SettingsViewModel) viewModelLazy.getValue();
        // A new adapter for every view, always bound to the same view model.
        mAdapter = new AppListAdapter(viewModel);
        binding.appList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.appList.setAdapter(mAdapter);
        binding.hideTipButton.setOnClickListener(new ClickHandler(1, this));
        binding.allAppsSwitch.setOnCheckedChangeListener(toggleAllListener);
        // Observing with the view's lifecycle stops updates once the view is destroyed, while the
        // view model outlives it.
        viewModel.apps.observe(getViewLifecycleOwner(), new AppListObserver(this));
        return binding.root;
    }
}
