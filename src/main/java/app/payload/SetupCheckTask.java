/*
 * Sets the shared flag to false when visual changes are unsupported, disallowed by existing
 * settings, or suppressed. Otherwise it leaves the flag as the caller set it.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicBoolean;

class SetupCheckTask extends BaseTask {

    final AtomicBoolean result;

    public SetupCheckTask(AtomicBoolean result) {
        this.result = result;
    }

    @Override
    public void run() {
        if (!VisualChangeState.isSupported() ||
                (Analytics.getSettings() != null && !Analytics.getSettings().isVisualChangesAllowed()) ||
                VisualChangeState.isSuppressed()) {
            result.set(false);
        }
    }
}
