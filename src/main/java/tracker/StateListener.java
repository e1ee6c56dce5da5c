/*
 * Callback interface whose single method receives a boolean state value.
 */
package tracker;

public interface StateListener {
    void onStateChanged(boolean state);
}
