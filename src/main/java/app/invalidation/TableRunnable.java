/*
 * Runnable that defers to TaskGate.runGuarded, handing it both the wrapped task and the TaskGate
 * that owns it.
 */
package app.invalidation;

public final class TableRunnable implements Runnable {
    public final Runnable task;
    public final TaskGate owner;

    public TableRunnable(final Runnable task, final TaskGate owner) {
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskGate.runGuarded(task, owner);
    }
}
