/*
 * Runnable that calls dequeue on its owner; HandlerTask posts it on the primary handler.
 */
package task.scheduler;

public final class DequeueRunner implements Runnable {
    public final HandlerTask owner;

    public DequeueRunner(HandlerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HandlerTask.callDequeue(this.owner);
    }
}
