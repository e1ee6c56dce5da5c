/*
 * Runnable that holds a TrackingController and a ConsentProvider and, when run, passes both to the
 * static TrackingController.dispatch.
 */
package tracker;

import app.tracking.ConsentProvider;

public final class DispatchTask implements Runnable {

    public final TrackingController owner;

    public final ConsentProvider event;

    public DispatchTask(TrackingController instance, ConsentProvider source) {
        this.owner = instance;
        this.event = source;
    }

    @Override
    public final void run() {
        // Both fields are final, so every run passes the same pair.
        TrackingController.dispatch(owner, event);
    }
}
