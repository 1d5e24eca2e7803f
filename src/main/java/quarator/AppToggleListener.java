/*
 * Handles one row's switch: it writes the new state into the AppItem, then builds a new blacklist
 * of package names from the loaded one and launches it as an update through the settings view
 * model. Checking an app takes its name off the list, and unchecking puts it on.
 */
package quarator;

import android.widget.CompoundButton;

import app.settings.SettingsViewModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import result.Outcome;
import result.Success;

public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final AppItem item;

    public final AppListAdapter adapter;

    public AppToggleListener(AppItem appItem, AppListAdapter appListAdapter) {
        this.item = appItem;
        this.adapter = appListAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ArrayList arrayList;
        AppItem appItem = this.item;
        appItem.enabled = checked;
        SettingsViewModel appListViewModel = this.adapter.viewModel;
        appListViewModel.getClass();
        String packageName = appItem.packageName;
        Outcome outcome = appListViewModel.blacklistLoader.invoke(Unit.INSTANCE);
        Success success = outcome instanceof Success ? (Success) outcome : null;
        List list = success != null ? (List) success.data : null;
        // A load that is not a Success starts from an empty list, so the update then holds only
        // this change.
        if (list != null) {
            arrayList = new ArrayList(list);
        } else {
            arrayList = new ArrayList();
        }
        // ArrayList.remove drops only the first matching name, and add does not check whether the
        // name is already there.
        if (checked) {
            arrayList.remove(packageName);
        } else {
            arrayList.add(packageName);
        }
        appListViewModel.blacklistUpdates.launch(arrayList);
    }
}
