/*
 * Turns the all-apps switch into a bulk change. Kind 0 sets every visible AppItem to the new
 * state, redraws the list, and sends the package names of all disabled apps as the new blacklist.
 * The flags are set only on the filtered items, but the blacklist is built from allItems, so apps
 * hidden by the query keep their earlier state and stay listed if they were off. In this class any
 * other kind does nothing.
 */
package quarator;

import android.widget.CompoundButton;

import kotlin.collections.CollectionsKt;

import com.ixveren.v2vpn.ui.quarator.QuaraTorFragment;

import java.util.ArrayList;
import java.util.Iterator;


import app.settings.SettingsViewModel;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object target;

    public SwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.kind) {
            case 0:
                QuaraTorFragment quaraTorFragment = (QuaraTorFragment) this.target;
                AppListAdapter appListAdapter = quaraTorFragment.mAdapter;
                if (appListAdapter != null) {
                    // These are the same AppItem objects as in allItems, since updateItems copies
                    // references, so the scan below sees the new flags.
                    Iterator it = ((Iterable) appListAdapter.items).iterator();
                    while (it.hasNext()) {
                        ((AppItem) it.next()).enabled = checked;
                    }
                    RecyclerView.Adapter adapterBase = quaraTorFragment.mAdapter;
                    if (adapterBase != null) {
                        // Redraws before the blacklist goes out, so the row switches show the new
                        // state at once.
                        adapterBase.notifyDataSetChanged();
                        SettingsViewModel appListViewModel = (SettingsViewModel) quaraTorFragment.viewModelLazy.getValue();
                        AppListAdapter appListAdapter2 = quaraTorFragment.mAdapter;
                        if (appListAdapter2 != null) {
                            Iterable iterable = appListAdapter2.allItems;
                            // Names keep allItems order: A on, B off and C off gives [B, C].
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : iterable) {
                                if (!((AppItem) obj).enabled) {
                                    arrayList.add(obj);
                                }
                            }
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            Iterator it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                arrayList2.add(((AppItem) it2.next()).packageName);
                            }
                            appListViewModel.blacklistUpdates.launch(arrayList2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
        }
    }
}
