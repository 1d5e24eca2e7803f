/*
 * Routes each DiffUtil comparison to the NodeItemCallback registered for the item's class, so one
 * differ can hold free-nodes, region and node rows together.
 */
package app.nodelist;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Map;

public final class CompositeItemCallback extends DiffUtil.ItemCallback {
    /**
     * Declared as Object but used as a Map from item class to NodeItemCallback.
     */
    public final Object callbacksByClass;

    public CompositeItemCallback(Map map){
        this.callbacksByClass = map;
    }

    public final boolean areContentsTheSame(Object obj,Object obj2){
        // Looked up by the old item's class only; a class missing from the map reports changed
        // contents.
        DiffUtil.ItemCallback callback = (NodeItemCallback)((Map)callbacksByClass).get(obj.getClass());
        boolean z = false;
        if(callback != null){
            z = callback.areContentsTheSame(obj,obj2);
        }
        return z;
    }

    public final boolean areItemsTheSame(Object obj,Object obj2){
        DiffUtil.ItemCallback callback;
        // Items of different classes are never the same row, so a region row replaced by node rows
        // is diffed as a removal plus insertions.
        if(obj.getClass() == obj2.getClass()){
            callback = (NodeItemCallback)((Map)callbacksByClass).get(obj.getClass());
        }else{
            callback = null;
        }
        return callback != null ? callback.areItemsTheSame(obj,obj2) : false;
    }
}
