/*
 * Lists the two connection states, each tagged with an integer code: 0 for DISCONNECTED and 1 for
 * CONNECTED.
 */
package app.vpn;

import collections.MapSizing;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ConnectionState {
    DISCONNECTED(0),
    CONNECTED(1);

    public final int code;

    static {
        ConnectionState[] values = values();
        int capacity = MapSizing.capacityFor(values.length);
        // The map capacity never drops below 16, whatever capacityFor returns for two values.
        if (capacity < 16) {
            capacity = 16;
        }
        // code-to-state map; it is built but not stored
        Map map = new LinkedHashMap(capacity);
        for (ConnectionState connectionState : values) {
            map.put(Integer.valueOf(connectionState.code), connectionState);
        }
    }

    ConnectionState(int code) {
        this.code = code;
    }
}
