/*
 * Single-method interface for an object that can be finished.
 */
package app.tracker.callback;

public interface Finishable {

    void finish();

}
