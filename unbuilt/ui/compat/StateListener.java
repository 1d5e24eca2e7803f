/*
 * Callback interface with a reset notice and an integer state-change notice.
 */
package ui.compat;

public interface StateListener {

    void onReset();

    void onStateChanged(int i);

}
