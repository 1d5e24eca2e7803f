/*
 * Describes one node row under an expanded region: its display number, selection, node and delay,
 * with value equality over all four fields.
 */
package app.nodelist;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.proto.NodeInfo;

public final class NodeItem {
    /**
     * Zero-based position set after the first sort in AreaClickListener; the adapter shows index +
     * 1 in the title.
     */
    public int index;
    public boolean isSelected;
    public final NodeInfo nodeInfo;
    public int nodeDelay;

    public NodeItem(int index,boolean isSelected,NodeInfo nodeInfo,int nodeDelay){
        // The Kotlin check throws when nodeInfo is null.
        Intrinsics.checkNotNullParameter(nodeInfo, "nodeInfo");
        this.index = index;
        this.isSelected = isSelected;
        this.nodeInfo = nodeInfo;
        this.nodeDelay = nodeDelay;
    }

    public final boolean equals(Object o){
        if(this == o){
            return true;
        }
        if(!(o instanceof NodeItem)){
            return false;
        }
        NodeItem nodeItem=(NodeItem) o;
        // index takes part in equality, whereas the diff callback ignores it.
        if(index != nodeItem.index){
            return false;
        }
        if(isSelected != nodeItem.isSelected){
            return false;
        }
        if(!Intrinsics.areEqual(nodeInfo, nodeItem.nodeInfo)){
            return false;
        }
        if(nodeDelay == nodeItem.nodeDelay){
            return true;
        }
        return false;
    }

    public final int hashCode(){
        int i=index*31;
        int i2 = isSelected ? 1231:1237;
        return (((((i+i2)*31)+nodeInfo.hashCode())*31)+nodeDelay);
    }

    public final String toString(){
        int i = index;
        boolean isselected = isSelected;
        int i2 = nodeDelay;
        StringBuilder sb = new StringBuilder("NodeItem(index=");
        sb.append(i);
        sb.append(", isSelected=");
        sb.append(isselected);
        sb.append(", nodeInfo=");
        sb.append(nodeInfo);
        sb.append(", nodeDelay=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
