/*
 * Runnable that, when run, passes its stored TrackingController to the static
 * TrackingController.handleStart.
 */
package tracker;

public final class HandlerStartTask implements Runnable {

    public final TrackingController owner;

    public HandlerStartTask(TrackingController instance) {
        this.owner = instance;
    }

    @Override
    public final void run() {
        TrackingController.handleStart(owner);
    }
}
