/*
 * Holds the free-nodes row: whether it is selected, its list of free NodeInfo entries and the
 * delay shown for it, with value equality over all three fields.
 */
package app.nodelist;

import java.util.ArrayList;

public final class FreeNodesItem {
    public boolean isSelected;
    /**
     * SelectionClickListener takes the first element on a click, so this list must not be empty
     * when the row is clicked.
     */
    public final ArrayList freeNodes;
    public int bestNodeDelay;

    public FreeNodesItem(int bestNodeDelay,ArrayList freeNodes,boolean isSelected){
        this.isSelected = isSelected;
        this.freeNodes = freeNodes;
        this.bestNodeDelay = bestNodeDelay;
    }

    public final boolean equals(Object o){
        if(this != o){
            if (o instanceof FreeNodesItem) {
                FreeNodesItem other = (FreeNodesItem) o;
                // The node list is compared element by element in order, unlike the diff callback,
                // which compares sets of node ids.
                if (isSelected == other.isSelected && freeNodes.equals(other.freeNodes) && bestNodeDelay == other.bestNodeDelay) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode(){
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the usual multiplier of 31.
        int i=(isSelected ? 1231:1237)*31;
        return ((freeNodes.hashCode()+i)*31)+bestNodeDelay;
    }

    public final String toString(){
        boolean isSelected = this.isSelected;
        int bestNodeDelay = this.bestNodeDelay;
        StringBuilder sb = new StringBuilder("FreeNodesItem(isSelected=");
        sb.append(isSelected);
        sb.append(", freeNodes=");
        sb.append(freeNodes);
        sb.append(", bestNodeDelay=");
        return sb.append(bestNodeDelay).append(")").toString();
    }
}
