/*
 * Runnable that passes the DeviceInfo given at construction to the static DeviceInfo.release when
 * run.
 */
package app.invalidation;

public final class ReleaseRunnable implements Runnable {
    public final DeviceInfo target;

    public ReleaseRunnable(final DeviceInfo target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeviceInfo.release(target);
    }
}
