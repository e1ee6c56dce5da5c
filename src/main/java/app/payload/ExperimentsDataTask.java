/*
 * Fetches the experiments data map synchronously on the environment executor, and compute returns
 * it. The caller gets an empty map when analytics is disabled and null when it is not available.
 * Otherwise the caller gets the SDK's map, read after checkPhase for the Experiments phase.
 */
package app.payload;

import app.strings.ResourceStrings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

class ExperimentsDataTask extends ResultTask {

    final SetupOptions options;

    public ExperimentsDataTask(SetupOptions options) {
        this.options = options;
    }

    public Map<Long, Map<String, Object>> getExperimentsData() {
        // The AtomicReference carries the value out of the inner task. It starts as null, and that
        // null is what the caller receives when the availability check fails.
        final AtomicReference<Map<Long, Map<String, Object>>> experimentsData = new AtomicReference<>(null);
        Analytics.getEnvironment().getExecutor().runSync(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Returning empty Map.")) {
                    experimentsData.set(new HashMap<Long, Map<String, Object>>());
                    return;
                }

                if (!Analytics.isAvailable(ResourceStrings.lookupStringFlagged("1829"))) {
                    return;
                }

                Analytics.checkPhase(options, Analytics.ExperimentPhase.Experiments);
                experimentsData.set(Analytics.getSdk().getExperimentsDataMap());
            }
        });

        return experimentsData.get();
    }

    @Override
    public Object compute() {
        return getExperimentsData();
    }
}
