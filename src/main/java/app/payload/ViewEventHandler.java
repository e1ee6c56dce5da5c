/*
 * Event handler that, when invoked on a View, looks up that view's tracker in the shared registry
 * and attaches its event holder together with the method passed to invoke; any other receiver is
 * only reported through the log.
 */
package app.payload;

import android.view.View;

import java.lang.reflect.Method;

public class ViewEventHandler extends EventHandler {

    private final static String tag = "hd";

    private final ViewTrackerRegistry registry;
    private final EventHolder<?, ?, ?> holder;
    private Method method;

    public ViewEventHandler(final ViewTrackerRegistry allTrackers,
                            final EventHolder handler,
                            final Method actionBar) {
        this.registry = allTrackers;
        this.holder = handler;
        this.method = actionBar;
    }

    @Override
    public void invoke(Method method, Object self, Object[] params) {
        if (self instanceof View) {
            // Only works for android.view.View arguments.
            final ViewTracker tracker = registry.getTracker((View) self);
            // A view the registry has never tracked has no tracker, so the call is dropped without
            // a report.
            if (tracker != null) {
                tracker.addHandler(holder, method);
            }
        } else {
            Logs.report(tag, String.format("Unexpected %s; expecting View ", self));
        }
    }
}
