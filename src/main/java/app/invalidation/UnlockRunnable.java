/*
 * Runnable that hands its ExposureTracker to the static ExposureTracker.unlock each time it runs.
 */
package app.invalidation;

public final class UnlockRunnable implements Runnable {
    public final ExposureTracker owner;

    public UnlockRunnable(ExposureTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ExposureTracker.unlock(owner);
    }
}
