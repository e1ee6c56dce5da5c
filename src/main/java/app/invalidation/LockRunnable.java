/*
 * Runnable that hands its ExposureTracker to the static ExposureTracker.lock each time it runs.
 */
package app.invalidation;

public final class LockRunnable implements Runnable {
    public final ExposureTracker owner;

    public LockRunnable(ExposureTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ExposureTracker.lock(owner);
    }
}
