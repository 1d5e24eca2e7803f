/*
 * Feeds a RecyclerView with AppItem rows. updateItems stores the full list, sorts a copy and
 * filters it by query into items, and binding draws each row and wires its switch to
 * AppToggleListener. The full list and the visible list are kept apart, so SwitchListener can
 * build the blacklist from every app, including rows the query hides. updateItems does not redraw,
 * so callers follow it with notifyDataSetChanged.
 */
package quarator;

import ads.LambdaMapper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.ixveren.v2vpn.R;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Holds a List of AppItem, empty at the start; getItemCount and onBindViewHolder cast it back
     * to List.
     */
    public Object items;

    public final SettingsViewModel viewModel;

    /**
     * Case-insensitive filter on appName, where empty means no filter; this class reads it only in
     * updateItems, so a new query shows on the next updateItems call.
     */
    public String query;

    public List allItems;

    public AppListAdapter(SettingsViewModel appListViewModel) {
        Intrinsics.checkNotNullParameter(appListViewModel, "viewModel");
        this.viewModel = appListViewModel;
        EmptyList emptyItems = EmptyList.INSTANCE;
        this.items = emptyItems;
        this.query = "";
        this.allItems = emptyItems;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) itemHolder;
        SwitchCompat switchCompat = appViewHolder.switchView;
        AppItem appItem = (AppItem) ((List) this.items).get(position);
        appViewHolder.nameView.setText(appItem.appName);
        ImageView imageView = appViewHolder.iconView;
        Drawable drawable = (Drawable) appItem.iconRef.get();
        // A cleared or never-set reference sends the item back to getAppIconFunc, and the new
        // drawable is cached weakly again.
        if (drawable == null) {
            drawable = (Drawable) appItem.getAppIconFunc.invoke();
            appItem.iconRef = new WeakReference(drawable);
        }
        imageView.setImageDrawable(drawable);
        // Removing the old listener before setChecked keeps a recycled row from firing a toggle
        // for the item it showed before.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(appItem.enabled);
        View view = appViewHolder.rootView;
        // Kind 0 makes a tap anywhere on the row flip the switch, which then runs the listener set
        // on the next line.
        view.setOnClickListener(new ClickHandler(0, appViewHolder));
        switchCompat.setOnCheckedChangeListener(new AppToggleListener(appItem, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new AppViewHolder(inflate);
    }

    public final void updateItems(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.allItems = list;
        ArrayList arrayList = new ArrayList(list);
        // The copy is sorted by three key functions in turn: ties on the first fall to the second,
        // then to the third.
        CollectionsKt.sortWith(arrayList, ComparisonsKt.compareBy(new Function1[] {new LambdaMapper(1), new LambdaMapper(2), new LambdaMapper(3)}));
        ArrayList arrayList2;
        if (!TextUtils.isEmpty(this.query)) {
            arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                // ignoreCase is true, so the query "tel" matches an appName of "Telegram".
                if (StringsKt.contains(((AppItem) obj).appName, this.query, true)) {
                    arrayList2.add(obj);
                }
            }
        } else {
            arrayList2 = arrayList;
        }
        this.items = arrayList2;
    }
}
