/*
 * Runnable that calls enqueue on its owner; HandlerTask posts it on the primary handler.
 */
package task.scheduler;

public final class EnqueueRunner implements Runnable {
    public final HandlerTask owner;

    public EnqueueRunner(HandlerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HandlerTask.callEnqueue(this.owner);
    }
}
