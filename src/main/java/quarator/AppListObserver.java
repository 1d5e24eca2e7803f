/*
 * Reacts to each new app list: it turns the all-apps switch on when every item is enabled, then
 * hands the list to the adapter and redraws. The switch's listener is taken off while its state is
 * set and put back afterwards, so syncing the switch does not run toggleAllListener and rewrite
 * every item. The fragment's binding and mAdapter must be set before the first list arrives; a
 * missing one throws the uninitialized-property exception.
 */
package quarator;

import androidx.lifecycle.Observer;

import bindings.QuaraTorBinding;
import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import java.util.Iterator;
import java.util.List;


import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppListObserver implements Observer {

    public final QuaraTorFragment fragment;

    public AppListObserver(QuaraTorFragment quaraTorFragment) {
        this.fragment = quaraTorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean allEnabled;
        List list = (List) obj;
        QuaraTorFragment quaraTorFragment = this.fragment;
        QuaraTorBinding binding = quaraTorFragment.binding;
        if (binding != null) {
            // With no listener attached, the setChecked calls below change only the switch's look.
            binding.allAppsSwitch.setOnCheckedChangeListener(null);
            QuaraTorBinding binding2 = quaraTorFragment.binding;
            if (binding2 != null) {
                // Reset to off first, so only the all-enabled case ends with the switch on.
                binding2.allAppsSwitch.setChecked(false);
                Intrinsics.checkNotNull(list);
                Iterator it = list.iterator();
                // Stops at the first disabled item: for [on, off, on] allEnabled is false after
                // the second item, while running out of items leaves it true.
                while (true) {
                    allEnabled = true;
                    if (!it.hasNext()) {
                        break;
                    } else if (!((AppItem) it.next()).enabled) {
                        allEnabled = false;
                        break;
                    }
                }
                // An empty list also counts as all enabled.
                if (list.isEmpty() || allEnabled) {
                    QuaraTorBinding binding3 = quaraTorFragment.binding;
                    if (binding3 != null) {
                        binding3.allAppsSwitch.setChecked(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                QuaraTorBinding binding4 = quaraTorFragment.binding;
                if (binding4 != null) {
                    // Reattached only after the state is final, so later taps by the user do reach
                    // toggleAllListener.
                    binding4.allAppsSwitch.setOnCheckedChangeListener(quaraTorFragment.toggleAllListener);
                    AppListAdapter appListAdapter = quaraTorFragment.mAdapter;
                    if (appListAdapter != null) {
                        // updateItems rebuilds the sorted, filtered list; the redraw comes from
                        // notifyDataSetChanged below.
                        appListAdapter.updateItems(list);
                        RecyclerView.Adapter adapterBase = quaraTorFragment.mAdapter;
                        if (adapterBase != null) {
                            adapterBase.notifyDataSetChanged();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
