package app.messages;

import app.vpn.proto.NodeInfo;

/** The name the connect action uses for the analytics holder MeasurementUtils. */
public abstract class AppAnalytics extends MeasurementUtils {
    /**
     * The arguments are passed to logVpnConnection as they are.
     */
    public static void record(NodeInfo nodeInfo, long remainTraffic, String netType) {
        logVpnConnection(nodeInfo, remainTraffic, netType);
    }
}
