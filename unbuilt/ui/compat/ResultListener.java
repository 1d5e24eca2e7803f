/*
 * Callback interface that receives a ConnectionInfo through its single method, onResult.
 */
package ui.compat;

import app.vpn.connection.ConnectionInfo;

public interface ResultListener {

    void onResult(ConnectionInfo info);

}
