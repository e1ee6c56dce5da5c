/*
 * Periodic task that flushes the queue's pending events only when the config's worker reports it
 * is ready; on any other tick it does nothing.
 */
package app.payload;

class EventQueue2$1 extends BaseTask {
    final ClientConfig context;
    final EventQueue2 queue;

    public EventQueue2$1(ClientConfig context, EventQueue2 queue) {
        super();
        this.context = context;
        this.queue = queue;
    }

    @Override
    public void run() {
        if (context.getWorker().isReady())
            queue.flush();
    }
}
