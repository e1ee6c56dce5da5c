/*
 * Task that records a trace entry and then passes the captured set of metadata states to every
 * metadata listener of the manager, in list order.
 */
package app.payload;

import java.util.EnumSet;
import java.util.List;

class ExperimentManager$2 extends BaseTask {
    final ExperimentManager manager;
    final EnumSet states;

    public ExperimentManager$2(ExperimentManager manager, EnumSet states) {
        super();
        this.manager = manager;
        this.states = states;
    }

    @Override
    public void run() {
        TraceLog.trace("notifyMetadataStateChanged");
        for (SdkFacade.MetadataListener listener : (List<SdkFacade.MetadataListener>) ExperimentManager.getMetadataListeners(manager)) {
            listener.onMetadataStateChanged(states);
        }
    }
}
