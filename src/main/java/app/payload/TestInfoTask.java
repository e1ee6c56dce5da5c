/*
 * Fetches the SDK's test info map by name, synchronously on the environment executor, and compute
 * returns it. The caller gets an empty map when analytics is disabled and null when it is
 * unavailable. Otherwise the caller gets the SDK's map, read after checkPhase for the TestInfo
 * phase.
 */
package app.payload;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

class TestInfoTask extends ResultTask {

    final SetupOptions options;

    public TestInfoTask(SetupOptions options) {
        this.options = options;
    }

    public Map<String, ApptimizeTestInfo> getTestInfo() {
        // Starts as null, so the caller must handle null when the availability check fails. Only
        // the disabled path supplies an empty map.
        final AtomicReference<Map<String, ApptimizeTestInfo>> testInfo = new AtomicReference<>(null);
        Analytics.getEnvironment().getExecutor().runSync(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Returning empty Map of ApptimizeTestInfo.")) {
                    testInfo.set(new HashMap<String, ApptimizeTestInfo>());
                    return;
                }

                if (!Analytics.isAvailable("getTestInfo")) {
                    return;
                }

                Analytics.checkPhase(options, Analytics.ExperimentPhase.TestInfo);
                testInfo.set(Analytics.getSdk().getTestInfoMap());
            }
        });

        return testInfo.get();
    }

    @Override
    public Object compute() {
        return getTestInfo();
    }
}
