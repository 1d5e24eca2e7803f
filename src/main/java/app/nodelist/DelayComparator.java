package app.nodelist;

import java.util.Comparator;
import java.util.Map;

import app.vpn.proto.NodeInfo;

/**
 * Orders nodes by their delay, looked up by node id in delaysById; a node without a delay comes
 * last. kind is the merged comparator's index (0).
 */
public final class DelayComparator implements Comparator<Object> {
    public final int kind;
    public final Map delaysById;

    public DelayComparator(int kind, Map delaysById) {
        this.kind = kind;
        this.delaysById = delaysById;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(delayOf(first), delayOf(second));
    }

    private int delayOf(Object node) {
        // Each element must be a NodeInfo, or this cast throws.
        Object delay = delaysById.get(((NodeInfo) node).getNodeId());
        // MAX_VALUE sorts a node without a delay last. Integer.compare avoids the overflow a
        // subtraction would hit, as in MAX_VALUE minus -1.
        return delay != null ? ((Number) delay).intValue() : Integer.MAX_VALUE;
    }
}
