/*
 * Logs a debug marker and calls the listener's initialized callback directly, on whichever thread
 * runs this task.
 */
package app.payload;

class NotifyInitializedTask extends BaseTask {

    final Analytics.InitializedListener listener;

    public NotifyInitializedTask(Analytics.InitializedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DebugLog.warn("notifyOnApptimizeInitialized");
        listener.onApptimizeInitialized();
    }
}
