/*
 * Runnable holding a listener list and the resumed Activity; when run, it hands both to
 * ForegroundMonitor.dispatchResumed, which calls each listener in list order.
 */
package app.foreground;

import android.app.Activity;

import java.util.List;

public final class DispatchResumedTask implements Runnable {
    public final List listeners;
    public final Activity activity;

    public DispatchResumedTask(final List listeners, final Activity activity) {
        super();
        this.listeners = listeners;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ForegroundMonitor.dispatchResumed(this.listeners, this.activity);
    }
}
