package app.messages;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.vpn.proto.NodeInfo;

/**
 * The app's analytics holder (the one FirebaseAnalytics instance, set at start) and connect
 * event. It extends the descriptor holder ClientMethods, whose caches callers also reach under
 * this name; Analytics, AppAnalytics and AnalyticsHolder are other names for this holder.
 */
public abstract class MeasurementUtils extends ClientMethods {
    public static FirebaseAnalytics firebaseAnalytics;

    public static void logVpnConnection(NodeInfo nodeInfo, long remainTraffic, String netType) {
        FirebaseAnalytics firebaseAnalytics = MeasurementUtils.firebaseAnalytics;
        Bundle bundle = new Bundle();
        String name = nodeInfo.getAreaType().name();
        bundle.putString("area", name);
        String name2 = nodeInfo.getNetwork().name();
        bundle.putString("network", name2);
        bundle.putLong("remain_traffic", remainTraffic);
        bundle.putString("net_type", netType);
        firebaseAnalytics.logEvent("connect_to_vpn", bundle);
    }
}
