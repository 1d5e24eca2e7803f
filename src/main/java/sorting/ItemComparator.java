package sorting;

import java.util.Comparator;

import app.nodelist.NodeAreaItem;
import app.nodelist.NodeItem;
import app.vpn.proto.NodeInfo;

/**
 * The node list's orders, by kind: 5 nodes by id (the number a node has within its area, on the
 * home card); 6 and 8 node rows by node id (their number in the free group and in an area); 7 and
 * 9 node rows by delay (the order they are shown in); 10 area rows by area.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Integer.compare keeps large or negative ids from overflowing as a subtraction would.
        // Kind 10 and any unlisted kind compare area rows, so a wrong kind fails on the
        // NodeAreaItem cast.
        switch (this.kind) {
            case 5:
                return Integer.compare(((NodeInfo) first).getNodeId(), ((NodeInfo) second).getNodeId());
            case 6:
            case 8:
                return Integer.compare(((NodeItem) first).nodeInfo.getNodeId(), ((NodeItem) second).nodeInfo.getNodeId());
            case 7:
            case 9:
                // Equal delays compare as 0, so their relative order depends on the sort used.
                return Integer.compare(((NodeItem) first).nodeDelay, ((NodeItem) second).nodeDelay);
            default:
                return ((NodeAreaItem) first).nodeAreaType.compareTo(((NodeAreaItem) second).nodeAreaType);
        }
    }
}
