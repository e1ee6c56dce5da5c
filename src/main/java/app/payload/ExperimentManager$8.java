/*
 * Lifecycle listener that drives the manager's timer. Going to the background starts the timer,
 * stops the tracker and calls onStopped. Pausing an activity pauses the timer, and resuming one
 * posts a task that pauses it and may refresh. Each callback returns at once while the manager's
 * stopped flag is set.
 */
package app.payload;

import android.app.Activity;

class ExperimentManager$8 implements LifecycleMonitor.Listener {
    final ExperimentManager manager;

    @Override
    public void onAppBackground() {
        if (ExperimentManager.isStopped(manager).get()) {
            return;
        }
        ExperimentManager.getTimer(manager).start();
        ExperimentManager.getTracker(manager).stop();
        ExperimentManager.onStopped(manager);
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        if (ExperimentManager.isStopped(manager).get()) {
            return;
        }
        // Without foreground tracking every resume counts as foreground; with it, only a visible
        // activity does.
        boolean foreground = !ExperimentManager.isForegroundTracking(manager) || DeviceInfo.isVisible(activity);
        // The pause and refresh run later on the executor, not inside this callback.
        ExperimentManager.getConfig(manager).getExecutor().post(new ExperimentManager$8$1(this, foreground));
    }

    public ExperimentManager$8(ExperimentManager experimentManager) {
        manager = experimentManager;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (ExperimentManager.isStopped(manager).get()) {
            return;
        }
        ExperimentManager.getTimer(manager).pause();
    }
}
