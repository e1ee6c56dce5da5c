/*
 * Metadata update listener. It first checks whether the new variants differ from the manager's,
 * then passes the update to notifyUpdate. When the worker is running and a messenger exists, it
 * posts a task that broadcasts the result to clients.
 */
package app.payload;

import java.util.Collections;
import java.util.Map;

class ExperimentManager$16 implements MetadataUpdater.UpdateListener {
    final ExperimentManager manager;

    public ExperimentManager$16(ExperimentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUpdate(int code, ExperimentState state, VariantSet variants, Map<Integer, Integer> metadata) {
        // Computed before notifyUpdate runs, so it reflects the manager as it was before that
        // call.
        boolean changed = ExperimentManager.hasVariantChanges(manager, variants);
        manager.notifyUpdate(code, state, variants);
        if (ExperimentManager.getConfig(manager).getWorker().isRunning() && ExperimentManager.getMessenger(manager) != null) {
            Map clientMetadata;
            // Locks this listener object, not the manager.
            synchronized (this) {
                // While metadata is pending, the incoming map is sent as given; otherwise a
                // read-only view of the manager's own metadata is sent.
                clientMetadata = !ExperimentManager.isMetadataPending(manager)
                        ? Collections.unmodifiableMap(ExperimentManager.getMetadata(manager))
                        : metadata;
            }
            Logs.debug(ExperimentManager.getTag(), "Send MD processed from main to clients");
            ExperimentManager.getConfig(manager).getWorker().post(new ExperimentManager$16$1(this, state, variants, changed, clientMetadata));
        }
    }
}
