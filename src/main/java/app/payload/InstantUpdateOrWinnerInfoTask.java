/*
 * Fetches the SDK's map of instant-update-or-winner info by name, running synchronously on the
 * environment executor, and compute returns it. The result is an empty map when analytics is
 * disabled and null when it is unavailable. Otherwise it is the SDK's map, read after checkPhase
 * for the TestInfo phase.
 */
package app.payload;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

class InstantUpdateOrWinnerInfoTask extends ResultTask {

    final SetupOptions options;

    public InstantUpdateOrWinnerInfoTask(SetupOptions options) {
        this.options = options;
    }

    public Map<String, ApptimizeInstantUpdateOrWinnerInfo> getInstantUpdateOrWinnerInfo() {
        // Starts as null, so an unavailable SDK yields null rather than an empty map. Only the
        // disabled path creates a fresh empty HashMap.
        final AtomicReference<Map<String, ApptimizeInstantUpdateOrWinnerInfo>> instantUpdateOrWinnerInfo = new AtomicReference<>(null);
        Analytics.getEnvironment().getExecutor().runSync(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Returning empty Map of ApptimizeInstantUpdateOrWinnerInfo.")) {
                    instantUpdateOrWinnerInfo.set(new HashMap<String, ApptimizeInstantUpdateOrWinnerInfo>());
                    return;
                }

                if (!Analytics.isAvailable("getInstantUpdateOrWinnerInfo")) {
                    return;
                }

                Analytics.checkPhase(options, Analytics.ExperimentPhase.TestInfo);
                instantUpdateOrWinnerInfo.set(Analytics.getSdk().getInstantUpdateOrWinnerInfoMap());
            }
        });

        return instantUpdateOrWinnerInfo.get();
    }

    @Override
    public Object compute() {
        return getInstantUpdateOrWinnerInfo();
    }
}
