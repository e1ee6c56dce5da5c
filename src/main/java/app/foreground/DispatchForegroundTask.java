/*
 * Runnable that carries a listener list and a foreground flag, so ForegroundMonitor can post the
 * notification to an executor and run it later.
 */
package app.foreground;

import java.util.List;

public final class DispatchForegroundTask implements Runnable {
    public final List listeners;
    public final boolean foreground;

    public DispatchForegroundTask(final List listeners, final boolean foreground) {
        super();
        this.listeners = listeners;
        this.foreground = foreground;
    }

    @Override
    public final void run() {
        ForegroundMonitor.dispatchForeground(this.listeners, this.foreground);
    }
}
