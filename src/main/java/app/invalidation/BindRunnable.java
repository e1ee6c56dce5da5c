/*
 * Wraps a DeviceInfo so that running the task passes it to the static DeviceInfo.bind.
 */
package app.invalidation;

public final class BindRunnable implements Runnable {
    public final DeviceInfo target;

    public BindRunnable(final DeviceInfo target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeviceInfo.bind(target);
    }
}
