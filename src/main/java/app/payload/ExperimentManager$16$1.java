/*
 * Worker task that turns the experiment state and the variant set into JSON strings. It then
 * broadcasts them, with the client metadata map, as metadataProcessedFromMain through the
 * manager's messenger. The changed flag goes to VariantSet.toJson, and the lengths of both strings
 * are logged before sending.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.Map;

class ExperimentManager$16$1 extends BaseTask {
    final ExperimentManager$16 parent;
    final ExperimentState state;
    final VariantSet variants;
    final boolean changed;
    final Map metadata;

    public ExperimentManager$16$1(ExperimentManager$16 o, ExperimentState state, VariantSet variants, boolean changed, Map metadata) {
        super();
        this.parent = o;
        this.state = state;
        this.variants = variants;
        this.changed = changed;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        String stateJson = ExperimentState.toJson(state);
        String varJson = VariantSet.toJson(variants, changed);
        Logs.debug(ExperimentManager.getTag(), "MD From Main before broadcast: result = " + stateJson.length() + StringLookup.lookupStringFlagged("2262") + varJson.length() + " clients: " + metadata.toString());
        // Read from the manager when the task runs, not captured when it was posted.
        Messenger messenger = ExperimentManager.getMessenger(parent.manager);
        messenger.broadcast("metadataProcessedFromMain", new Object[]{stateJson, varJson, metadata});
        Logs.debug(ExperimentManager.getTag(), "MD Update sent");
    }
}
