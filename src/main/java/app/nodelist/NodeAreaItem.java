/*
 * Describes one region row: the region, whether it is selected, the node that stands for it with
 * that node's delay, and how many nodes the region has, with value equality over all five fields.
 */
package app.nodelist;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.proto.NodeInfo;
import app.vpn.proto.Region;

public final class NodeAreaItem {
    public boolean isSelected;
    /**
     * Not null-checked here, but hashCode calls its hashCode, so it must be set before the item is
     * hashed.
     */
    public final Region nodeAreaType;
    public final NodeInfo bestDelayNodeInfo;
    /**
     * Shown in the row and compared by the diff callback.
     */
    public int bestNodeDelay;
    /**
     * A count above one makes the adapter show the status icon that expands the region.
     */
    public final int nodesCount;

    public NodeAreaItem(boolean isSelected,Region nodeAreaType,NodeInfo bestDelayNodeInfo,int bestNodeDelay,int nodesCount){
        Intrinsics.checkNotNullParameter(bestDelayNodeInfo, "bestDelayNodeInfo");
        this.isSelected = isSelected;
        this.nodeAreaType = nodeAreaType;
        this.bestDelayNodeInfo = bestDelayNodeInfo;
        this.bestNodeDelay = bestNodeDelay;
        this.nodesCount = nodesCount;
    }

    public final boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(!(o instanceof NodeAreaItem)){
            return false;
        }
        NodeAreaItem nodeAreaItem=(NodeAreaItem) o;
        if(isSelected != nodeAreaItem.isSelected){
            return false;
        }
        // Regions are compared by reference.
        if(nodeAreaType != nodeAreaItem.nodeAreaType){
            return false;
        }
        // Intrinsics.areEqual calls NodeInfo.equals, so this compares the whole node, not only its
        // id as the diff callback does.
        if(!Intrinsics.areEqual(bestDelayNodeInfo, nodeAreaItem.bestDelayNodeInfo)){
            return false;
        }
        if(bestNodeDelay != nodeAreaItem.bestNodeDelay){
            return false;
        }
        if(nodesCount == nodeAreaItem.nodesCount){
            return true;
        }
        return false;
    }

    public final int hashCode(){
        int i=(isSelected ? 1231:1237)*31;
        return ((((((nodeAreaType.hashCode()+i)*31)+bestDelayNodeInfo.hashCode())*31)+bestNodeDelay)*31)+nodesCount;
    }

    public final String toString(){
        boolean isSelected = this.isSelected;
        int bestNodeDelay = this.bestNodeDelay;
        StringBuilder sb = new StringBuilder("NodeAreaItem(isSelected=");
        sb.append(isSelected);
        sb.append(", nodeAreaType=");
        sb.append(nodeAreaType);
        sb.append(", bestDelayNodeInfo=");
        sb.append(bestDelayNodeInfo);
        sb.append(", bestNodeDelay=");
        sb.append(bestNodeDelay);
        sb.append(", nodesCount=");
        return sb.append(nodesCount).append(")").toString();
    }
}
