/*
 * Runnable that, when run, calls close() on the TrackEvent given at construction.
 */
package app.invalidation;

public final class CloseRunnable implements Runnable {
    public final TrackEvent owner;

    public CloseRunnable(TrackEvent owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.close();
    }
}
