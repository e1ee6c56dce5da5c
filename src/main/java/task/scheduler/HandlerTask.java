/*
 * Runs one unit of work, backoff.perform(), through a state machine. Pending or Finished moves to
 * Queued or Delayed, Queued moves to Started when the queue manager calls execute, and Started
 * ends in Finished. Hand-offs to the queue manager are posted on the primary handler, while the
 * work runs on the UI handler, the primary handler or the executor, chosen by queue. lock guards
 * state, succeeded and generation, and runLock keeps backoff.perform from running on two threads
 * at once.
 */
package task.scheduler;

import android.os.Handler;

import core.support.exception.CoreCheckedException;

import timing.BackoffTimer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class HandlerTask implements Task {
    public final Handler primaryHandler;
    public final Handler uiHandler;
    public final ExecutorService executor;
    public final Object lock = new Object();
    public final Object runLock = new Object();
    /**
     * Volatile for reads made outside the lock; every write shown is made while lock is held.
     */
    public volatile TaskState state = TaskState.Pending;
    public volatile boolean succeeded = false;
    /**
     * Advanced by reset, so work from an earlier run can tell that the task has since restarted.
     */
    private volatile int generation = 0;
    public final ThreadQueue queue;
    public final TaskExecutor queueManager;
    public final BackoffTimer backoff;
    public final TaskCallback listener;
    /**
     * Set only on the executor path; reset cancels it without interrupting and then clears it.
     */
    public Future future = null;
    public final Runnable workRunnable;
    public final Runnable delayedStartRunnable;
    public final Runnable finishRunnable;

    public HandlerTask(
            Handler primaryHandler,
            Handler uiHandler,
            ExecutorService executor,
            ThreadQueue queue,
            TaskExecutor queueManager,
            BackoffTimer backoff,
            TaskCallback listener
    ) {
        this.primaryHandler = primaryHandler;
        this.uiHandler = uiHandler;
        this.executor = executor;
        this.queue = queue;
        this.queueManager = queueManager;
        this.backoff = backoff;
        this.listener = listener;
        // Wrapped once here so that reset can remove these same instances from the handlers with
        // removeCallbacks.
        workRunnable = queueManager.wrap(new WorkRunnable());
        delayedStartRunnable = queueManager.wrap(new RequeueRunnable());
        finishRunnable = queueManager.wrap(new FinishRunnable());
    }

    public static Task create(Handler primaryHandler, Handler uiHandler, ExecutorService executor,
            ThreadQueue queue, TaskExecutor queueManager, BackoffTimer<?> backoff) {

        return new HandlerTask(primaryHandler, uiHandler, executor, queue, queueManager, backoff, null);
    }

    public static Task createWithCallback(Handler primaryHandler, Handler uiHandler, ExecutorService executor,
            ThreadQueue queue, TaskExecutor queueManager, BackoffTimer<?> backoff, TaskCallback listener) {

        return new HandlerTask(primaryHandler, uiHandler, executor, queue, queueManager, backoff, listener);
    }

    public static void callEnqueue(HandlerTask task) {

        task.enqueue();
    }

    public static void callDequeue(HandlerTask task) {

        task.dequeue();
    }

    @Override
    public boolean isStarted() {

        synchronized (lock) {
            return state == TaskState.Started;
        }
    }

    @Override
    public boolean isQueued() {

        synchronized (lock) {
            return state == TaskState.Queued;
        }
    }

    public boolean isSucceeded() {

        synchronized (lock) {
            // Returns false until FinishRunnable has set Finished, so the flag of a run still in
            // progress is not exposed.
            if (!isFinished()) return false;
            return succeeded;
        }
    }

    public boolean isFinished() {

        synchronized (lock) {
            return state == TaskState.Finished;
        }
    }

    public boolean isDelayed() {

        synchronized (lock) {
            return state == TaskState.Delayed;
        }
    }

    public boolean isPending() {

        synchronized (lock) {
            return state == TaskState.Pending;
        }
    }


    @Override
    public void cancel() {

        synchronized (lock) {
            // A Finished task is left alone; any other state is reset, forced to Finished, and
            // then handed to the queue manager's enqueue on the primary handler.
            if (isPending() || isDelayed() || isQueued() || isStarted()) {
                reset();
                state = TaskState.Finished;
            } else {
                return;
            }
        }
        postEnqueue();
    }

    @Override
    public void start() {

        scheduleDelayed(0);
    }

    @Override
    public void scheduleDelayed(long millis) {

        synchronized (lock) {
            // Only a Pending or Finished task can be scheduled, so repeated calls while Queued,
            // Delayed or Started do nothing. Example: scheduleDelayed(0) goes straight to Queued,
            // and scheduleDelayed(500) goes to Delayed, with RequeueRunnable firing about 500 ms
            // later.
            if (!isPending() && !isFinished()) return;
            backoff.reset();
            if (millis <= 0) {
                state = TaskState.Queued;
                postDequeue();
            } else {
                state = TaskState.Delayed;
                primaryHandler.postDelayed(delayedStartRunnable, millis);
            }
        }
    }

    public final void enqueue() {

        queueManager.enqueue(this);
    }

    @Override
    public void execute() {

        synchronized (lock) {
            // Any state other than Queued makes this a no-op, so the work is posted at most once
            // each time the task is queued.
            if (!isQueued()) return;
            state = TaskState.Started;
            if (queue == ThreadQueue.UI) {
                uiHandler.post(workRunnable);
            } else if (queue == ThreadQueue.Primary) {
                primaryHandler.post(workRunnable);
            } else {
                future = executor.submit(workRunnable);
            }
        }
    }

    public final void dequeue() {

        queueManager.dequeue(this);
    }

    @Override
    public ThreadQueue getQueue() {

        return queue;
    }

    public final void postEnqueue() {

        primaryHandler.post(queueManager.wrap(new EnqueueRunner(this)));
    }

    public final void postDequeue() {

        primaryHandler.post(queueManager.wrap(new DequeueRunner(this)));
    }

    public void reset() {

        synchronized (lock) {
            state = TaskState.Pending;
            succeeded = false;
            // Bumping the generation makes a WorkRunnable already in flight drop its result,
            // because it compares its captured generation before writing succeeded or posting
            // finish.
            generation++;
            backoff.reset();
            primaryHandler.removeCallbacks(delayedStartRunnable);
            primaryHandler.removeCallbacks(finishRunnable);
            primaryHandler.removeCallbacks(workRunnable);
            uiHandler.removeCallbacks(workRunnable);
            if (future != null) {
                // Passing false leaves a running worker uninterrupted; it finishes perform and is
                // then ignored through the generation check.
                future.cancel(false);
                future = null;
            }
        }
    }

    public final class WorkRunnable implements Runnable {

        @Override
        public void run() {

            final int runGeneration;
            synchronized (lock) {
                if (!isStarted()) return;
                runGeneration = generation;
            }
            try {
                // lock is not held during perform, so cancel and the state queries are not blocked
                // by long work.
                synchronized (runLock) { // Ensure run is not in progress on another thread.
                    backoff.perform();
                    synchronized (lock) {
                        // Example: a run captures generation 3 and a cancel during perform bumps
                        // it to 4, so this returns without setting succeeded or posting
                        // finishRunnable.
                        if (!isStarted() || generation != runGeneration) return;
                        succeeded = true;
                    }
                }
            } catch (CoreCheckedException e) {
                synchronized (lock) {
                    if (generation == runGeneration) succeeded = false;
                }
            } catch (Throwable t) {
                synchronized (lock) {
                    if (generation == runGeneration) succeeded = false;
                }
                queueManager.reportError(Thread.currentThread(), t);
            }
            synchronized (lock) {
                if (generation != runGeneration) return;
                // Finishing always moves to the primary handler, whichever thread ran the work.
                primaryHandler.post(finishRunnable);
            }
        }
    }

    public final class FinishRunnable implements Runnable {

        @Override
        public void run() {

            boolean success;
            synchronized (lock) {
                // Ignores a stale post, for example one left after cancel has already set
                // Finished.
                if (!isStarted()) return;
                state = TaskState.Finished;
                success = isSucceeded();
            }
            // The listener and enqueue run after the lock is released, with success fixed as read
            // while Finished was set.
            if (listener != null) listener.onComplete(success, HandlerTask.this);
            queueManager.enqueue(HandlerTask.this);
        }
    }

    public final class RequeueRunnable implements Runnable {

        @Override
        public void run() {

            synchronized (lock) {
                // If cancel or reset ran first the state stays as it is, but dequeue is still
                // called; execute then does nothing unless the state is Queued.
                if (isDelayed()) {
                    state = TaskState.Queued;
                }
            }
            queueManager.dequeue(HandlerTask.this);
        }
    }
}
