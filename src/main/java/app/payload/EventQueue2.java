/*
 * Buffers log events in memory and moves them to persistent storage. create schedules a task that
 * calls flush 2000 ms after the queue is created, and again 2000 ms after each run ends. add,
 * size, flush and clear check that they run on the worker thread. flush opens, fills, commits and
 * closes a store queue for each pending event and then empties the buffer. drainTo hands the whole
 * buffer to a caller's queue and does not clear it.
 */
package app.payload;

import android.os.StrictMode;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class EventQueue2 {
    private final List<LogEvent> pending = new LinkedList<LogEvent>();
    private final StorageLocation.Factory storeFactory;
    private ClientConfig context;
    private ScheduledFuture<?> flushTask;

    private EventQueue2(StorageLocation.Factory storeFactory, ClientConfig context) {
        this.storeFactory = storeFactory;
        this.context = context;
    }

    public static EventQueue2 create(StorageLocation.Factory storeFactory, final ClientConfig context, ScheduledExecutorService executor) {
        EventQueue2 queue = new EventQueue2(storeFactory, context);
        // With a fixed delay, the next flush is timed from the end of the previous one, so a slow
        // flush pushes later flushes back.
        queue.flushTask = executor.scheduleWithFixedDelay(new EventQueue2$1(context, queue), 2000L, 2000L, TimeUnit.MILLISECONDS);
        return queue;
    }

    public void cancel() {
        synchronized (this) {
            // Passing false lets a flush that is already running finish instead of interrupting
            // it.
            flushTask.cancel(false);
        }
    }

    public void add(LogEvent event) {
        synchronized (this) {
            context.getWorker().checkThread();
            pending.add(event);
        }
    }

    public void drainTo(PersistentEventQueue queue) {
        context.getWorker().checkThread();
        if (pending.isEmpty()) return;
        queue.addEvents(pending);
    }

    public int size() {
        synchronized (this) {
            context.getWorker().checkThread();
            return pending.size();
        }
    }

    public void flush() {
        synchronized (this) {
            context.getWorker().checkThread();
            if (pending.isEmpty()) return;
            // Allows disk writes under StrictMode for this block; the finally below restores the
            // previous policy even if storage throws.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
            try {
                StorageLocation store = storeFactory.getStore();
                for (LogEvent event : pending) {
                    // Each event gets its own queue and commit, so one event that fails to
                    // serialize does not affect the others.
                    PersistentEventQueue queue = store.openQueue();
                    try {
                        queue.addEvent(event);
                        queue.commit();
                    } catch (JSONException e) {
                        // skip events that fail to serialize
                    } finally {
                        queue.close();
                    }
                }
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // Reached only when no unchecked exception escaped above; events whose JSON failed are
            // dropped here together with the written ones.
            pending.clear();
        }
    }

    public void clear() {
        context.getWorker().checkThread();
        pending.clear();
    }
}
