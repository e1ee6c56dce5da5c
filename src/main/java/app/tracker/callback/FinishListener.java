/*
 * Callback interface handed a Finishable through onFinish.
 */
package app.tracker.callback;

public interface FinishListener {

    void onFinish(final Finishable controller);

}
