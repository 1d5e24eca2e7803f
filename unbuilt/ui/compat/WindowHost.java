/*
 * Contract for a component that can be started and reset, takes a listener, a callback and
 * snapshot updates, and reports its flags, mode, items and naming data.
 */
package ui.compat;

import app.events.Callback;
import app.ui.state.ChangeListener;
import app.ui.state.Snapshot;
import app.vpn.connection.FeatureVersion;

import java.util.Set;

public interface WindowHost {

    void start();

    void reset();

    void setListener(ChangeListener listener);

    void update(Snapshot status, Set ids);

    boolean isActive();

    FeatureVersion[] getItems();

    void setCallback(Callback callback);

    String getTitle();

    void setName(String name);

    Set getTags();

    int getMode();

    boolean isReady();

    boolean isEnabled();

}
