/*
 * Task that records a trace entry and tells every metadata listener of the manager whether the app
 * is in the foreground, passing the captured flag through unchanged.
 */
package app.payload;

import java.util.List;

class ExperimentManager$3 extends BaseTask {
    final ExperimentManager manager;
    final boolean foreground;

    public ExperimentManager$3(ExperimentManager manager, boolean foreground) {
        super();
        this.manager = manager;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        TraceLog.trace("notifyOnApptimizeForegrounded");
        for (SdkFacade.MetadataListener listener : (List<SdkFacade.MetadataListener>) ExperimentManager.getMetadataListeners(manager)) {
            listener.onApptimizeForegrounded(foreground);
        }
    }
}
