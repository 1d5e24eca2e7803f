package app.nodelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveren.v2vpn.R;
import kotlin.jvm.internal.Intrinsics;
import ui.DelayColors;
import kotlin.collections.MapsKt;
import quarator.ClickHandler;
import app.vpn.proto.VpsType;
import ui.RegionResources;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for the mixed list; rows are diffed off the main thread and looked up by class or view
 * type.
 */
public final class NodeListAdapter extends RecyclerView.Adapter {
    public final Object delegatesByType;
    public final LinkedHashMap itemsByViewType;
    public final AsyncListDiffer differ;

    public NodeListAdapter(Map map) {
        super();
        CompositeItemCallback compositeItemCallback = new CompositeItemCallback(map);
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // The composite callback dispatches on item class, so the map must hold a callback for
        // every item class shown. The config's diff pool is shared by all adapters.
        AsyncDifferConfig differConfig = new AsyncDifferConfig.Builder(compositeItemCallback).build();
        this.differ = new AsyncListDiffer(updateCallback, differConfig);

        this.delegatesByType = map;
        int k = MapsKt.mapCapacity(map.size());
        LinkedHashMap linkedHashMap = new LinkedHashMap(k);
        // Rebuilds the map keyed by view type; two callbacks with the same view type would
        // overwrite each other.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            linkedHashMap.put(((NodeItemCallback) value).getViewType(), value);
        }
        this.itemsByViewType = linkedHashMap;

    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int viewType = getItemViewType(i);  // Get the view type (node, area, or free nodes)
        // The same callback handles binding and clicks, so the listeners can reach the model.
        NodeItemCallback callbackHandler = (NodeItemCallback) MapsKt.getValue(itemsByViewType, viewType);  // Callback for this view type, also given to the click listeners
        Object currentItem = differ.getCurrentList().get(i);  // Get current item for binding
        Intrinsics.checkNotNullExpressionValue(currentItem, "getItem(...)");

        switch (callbackHandler.kind) {
            case 0: // Free nodes view
                FreeNodesItem freeNodesData = (FreeNodesItem) currentItem;
                ItemViewHolder freeNodesViewHolder = (ItemViewHolder) holder;

                // Set the free nodes title
                freeNodesViewHolder.title.setText(freeNodesViewHolder.rootView.getContext().getString(R.string.node_list_free_nodes));

                // Set free icon image
                freeNodesViewHolder.icon.setImageResource(R.mipmap.flag_global);

                // Show selected icon if the free nodes are selected
                freeNodesViewHolder.selectedIcon.setVisibility(freeNodesData.isSelected ? View.VISIBLE : View.INVISIBLE);

                // Set click listener to handle free nodes selection
                freeNodesViewHolder.itemView.setOnClickListener(new SelectionClickListener(callbackHandler, freeNodesData, 0));

                // If there are more than 1 free node, show a "multiple nodes" status icon
                freeNodesViewHolder.statusIcon.setVisibility(freeNodesData.freeNodes.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                // The status icon has its own click action, separate from the row click.
                freeNodesViewHolder.statusIcon.setOnClickListener(new ClickHandler(2, callbackHandler));  // Handle click action for multiple free nodes

                // Display the best delay for free nodes and set color based on the value
                freeNodesViewHolder.delayText.setText(freeNodesViewHolder.itemView.getContext().getString(R.string.node_list_delay, String.valueOf(freeNodesData.bestNodeDelay)));
                Context freeNodesContext = freeNodesViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(freeNodesContext, "getContext(...)");
                // The text color is derived from the delay value.
                freeNodesViewHolder.delayText.setTextColor(DelayColors.textColor(freeNodesContext, freeNodesData.bestNodeDelay));
                break;

            case 1: // Node area view
                NodeAreaItem areaData = (NodeAreaItem) currentItem;
                ItemViewHolder areaViewHolder = (ItemViewHolder) holder;

                // Set area title
                String areaTitle = areaViewHolder.rootView.getContext().getString(RegionResources.nameRes(areaData.nodeAreaType));
                Intrinsics.checkNotNullExpressionValue(areaTitle, "getString(...)");
                areaViewHolder.title.setText(areaTitle);

                // Set area flag or icon
                areaViewHolder.icon.setImageResource(RegionResources.iconRes(areaData.nodeAreaType));

                // Show selected icon if this area is selected
                areaViewHolder.selectedIcon.setVisibility(areaData.isSelected ? View.VISIBLE : View.INVISIBLE);

                // Set click listener to handle area selection
                areaViewHolder.itemView.setOnClickListener(new AreaClickListener(callbackHandler, areaData, 0));

                // If the area has more than 1 node, show a "multiple nodes" status icon
                areaViewHolder.statusIcon.setVisibility(areaData.nodesCount > 1 ? View.VISIBLE : View.INVISIBLE);
                // clickType 1 expands the area into its node rows.
                areaViewHolder.statusIcon.setOnClickListener(new AreaClickListener(callbackHandler, areaData, 1));  // Handle nodes expansion on click

                // Display the best delay in the area and set color based on the value
                areaViewHolder.delayText.setText(areaViewHolder.itemView.getContext().getString(R.string.node_list_delay, String.valueOf(areaData.bestNodeDelay)));
                Context areaContext = areaViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(areaContext, "getContext(...)");
                areaViewHolder.delayText.setTextColor(DelayColors.textColor(areaContext, areaData.bestNodeDelay));
                break;

            default: // Node view
                NodeItem nodeData = (NodeItem) currentItem;
                NodeViewHolder nodeViewHolder = (NodeViewHolder) holder;

                // Set node title with the region name and the node's number
                String nodeTitle = nodeViewHolder.rootView.getContext().getString(RegionResources.nameRes(nodeData.nodeInfo.getAreaType()));
                Intrinsics.checkNotNullExpressionValue(nodeTitle, "getString(...)");
                // index is zero-based, so the node numbered 0 is shown as 1.
                nodeViewHolder.title.setText(nodeTitle + " " + (nodeData.index + 1));

                // Set node flag or icon
                nodeViewHolder.icon.setImageResource(RegionResources.iconRes(nodeData.nodeInfo.getAreaType()));

                // Show selected icon if this node is the selected one
                nodeViewHolder.selectedIcon.setVisibility(nodeData.isSelected ? View.VISIBLE : View.INVISIBLE);

                // Show "Free" icon if it's a free or Cloudflare node
                nodeViewHolder.freeIcon.setVisibility(nodeData.nodeInfo.getVpsType() == VpsType.Free || nodeData.nodeInfo.getVpsType() == VpsType.CloudFlare ? View.VISIBLE : View.GONE);

                // Set click listener to handle node selection
                nodeViewHolder.itemView.setOnClickListener(new SelectionClickListener(callbackHandler, nodeData, 1));

                // Display the node's delay and color-code it based on the delay value
                nodeViewHolder.delayText.setText(nodeViewHolder.itemView.getContext().getString(R.string.node_list_delay, String.valueOf(nodeData.nodeDelay)));
                Context context = nodeViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                nodeViewHolder.delayText.setTextColor(DelayColors.textColor(context, nodeData.nodeDelay));
                break;
        }
    }

    public final int getItemViewType(int i){
        Object obj=this.differ.getCurrentList().get(i);
        // Fails if an item's class has no registered callback.
        return ((NodeItemCallback)MapsKt.getValue((Map)this.delegatesByType, obj.getClass())).getViewType();
    }

    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i){
        ItemViewHolder itemviewholder;
        View view;
        LayoutInflater inflater;
        // Free-node and area rows share one layout; node rows use their own holder type.
        NodeItemCallback nodeitemcallback = (NodeItemCallback)MapsKt.getValue(this.itemsByViewType, i);
        switch(nodeitemcallback.kind){
            case 0:
                inflater = LayoutInflater.from(viewGroup.getContext());
                view = inflater.inflate(R.layout.item_node_group,viewGroup,false);
                Intrinsics.checkNotNull(view);
                itemviewholder = new ItemViewHolder(view);
                return itemviewholder;
            case 1:
                inflater = LayoutInflater.from(viewGroup.getContext());
                view = inflater.inflate(R.layout.item_node_group,viewGroup,false);
                Intrinsics.checkNotNull(view);
                itemviewholder = new ItemViewHolder(view);
                return itemviewholder;
            default:
                LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());
                View nodeView = inflater2.inflate(R.layout.item_node, viewGroup, false);
                Intrinsics.checkNotNull(nodeView);
                return new NodeViewHolder(nodeView);

        }
    }

    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int i = holder.getItemViewType();
        // Only checks that the view type is registered; Maps.getValue fails if it is not.
        Object obj = MapsKt.getValue(this.itemsByViewType, i);
        ((NodeItemCallback) obj).getClass();
    }

    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int i1 = holder.getItemViewType();
        Object obj1 = MapsKt.getValue(this.itemsByViewType, i1);
        ((NodeItemCallback)obj1).getClass();
    }
}
