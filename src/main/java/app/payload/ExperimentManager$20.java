/*
 * Task that notifies the experiments-processed listeners only when the processed counter has moved
 * since the last notification.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.List;

class ExperimentManager$20 extends BaseTask {
    final ExperimentManager manager;

    public ExperimentManager$20(ExperimentManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        // Locks the task object; the counters are compared and updated inside this block.
        synchronized (this) {
            int processedCount = ExperimentManager.getProcessedCounter(manager).get();
            // Equal counters mean this count was already announced, so it logs and returns. For
            // example, processed 5 with notified 5 is skipped, while processed 6 with notified 5
            // stores 6 and notifies.
            if (processedCount == ExperimentManager.getNotifiedCounter(manager).get()) {
                Logs.debug(ExperimentManager.getTag(), StringLookup.lookupStringFlagged("2292") + processedCount + " pid:" + ExperimentManager.getConfig(manager).getWorker().getPid());
                return;
            }
            ExperimentManager.getNotifiedCounter(manager).set(processedCount);
            Logs.debug(ExperimentManager.getTag(), "notifyExperimentsProcessed will be done:" + processedCount + " pid:" + ExperimentManager.getConfig(manager).getWorker().getPid());
        }
        // The listeners are called after the lock is released.
        TraceLog.trace("notifyExperimentsProcessed");
        for (SdkFacade.ExperimentsProcessedListener listener : (List<SdkFacade.ExperimentsProcessedListener>) ExperimentManager.getProcessedListeners(manager)) {
            listener.onExperimentsProcessed();
        }
    }
}
