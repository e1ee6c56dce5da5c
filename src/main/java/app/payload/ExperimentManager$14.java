/*
 * Task that broadcasts a read-only view of the manager's metadata map to clients as
 * syncMetaDataProcessingFromMain, then logs it.
 */
package app.payload;

import java.util.Collections;

class ExperimentManager$14 extends BaseTask {
    final ExperimentManager manager;

    public ExperimentManager$14(ExperimentManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        // The scheduler thread check runs only when the worker is enabled.
        if (ExperimentManager.getConfig(manager).getWorker().isEnabled()) {
            ExperimentManager.getScheduler(manager).checkThread();
        }
        // With no messenger, nothing is sent or logged.
        if (ExperimentManager.getMessenger(manager) != null) {
            ExperimentManager.getMessenger(manager).broadcast("syncMetaDataProcessingFromMain", Collections.unmodifiableMap(ExperimentManager.getMetadata(manager)));
            Logs.debug(ExperimentManager.getTag(), "ensureClientSync " + ExperimentManager.getMetadata(manager));
        }
    }
}
