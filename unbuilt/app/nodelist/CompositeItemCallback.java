package app.nodelist;

import recycler.DiffCallback;

import java.util.Map;

/**
 * Passes each diff call to the callback registered for the item's class.
 */
public final class CompositeItemCallback extends DiffCallback {
    public final Object callbacksByClass;

    public CompositeItemCallback(Map map){
        this.callbacksByClass = map;
    }

    public final boolean contentsSame(Object obj,Object obj2){
        // A class with no callback compares as different content.
        DiffCallback callback = (NodeItemCallback)((Map)callbacksByClass).get(obj.getClass());
        boolean z = false;
        if(callback != null){
            z = callback.contentsSame(obj,obj2);
        }
        return z;
    }

    public final boolean itemsSame(Object obj,Object obj2){
        DiffCallback callback;
        // Items of different classes are never the same item, so the row is replaced.
        if(obj.getClass() == obj2.getClass()){
            callback = (NodeItemCallback)((Map)callbacksByClass).get(obj.getClass());
        }else{
            callback = null;
        }
        return callback != null ? callback.itemsSame(obj,obj2) : false;
    }
}
