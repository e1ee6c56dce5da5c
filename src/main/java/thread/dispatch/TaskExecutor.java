package thread.dispatch;

import androidx.annotation.NonNull;

import task.scheduler.Task;
import task.scheduler.TaskCallback;
import task.scheduler.ThreadQueue;
import timer.BackoffTimer;

/**
 * Entry points for posting work to the main thread, the primary handler thread or the background
 * pool, and for building tasks bound to a queue and backoff timer. How thrown errors are handled
 * is up to the implementation.
 */
public interface TaskExecutor
{
    /**
     * Executes a runnable object on the main thread.
     *
     * @param runnable the runnable object.
     */
    void postMain( @NonNull Runnable runnable );

    /**
     * Add a listener.
     *
     * @param listener the uncaught error listener.
     */
    void addListener( @NonNull UncaughtErrorListener listener );

    /**
     * Creates a Task object.
     *
     * @param queueType the type of queue.
     * @param timer the backoff timer.
     * @return the task.
     */
    @NonNull
    Task createTask( @NonNull ThreadQueue queueType, @NonNull BackoffTimer<?> timer );

    /**
     * Runs a task on the background.
     *
     * @param runnable the runnable object.
     */
    void executeBackground( @NonNull Runnable runnable );

    /**
     * Executes a runnable object on the primary thread.
     *
     * @param runnable the runnable object.
     */
    void postPrimary( @NonNull Runnable runnable );

    /**
     * Creates a Task object.
     *
     * @param queueType the type of queue.
     * @param timer the backoff timer.
     * @param callback the task callback.
     * @return the task.
     */
    @NonNull
    Task createTaskWithOptions( @NonNull ThreadQueue queueType, @NonNull BackoffTimer<?> timer, @NonNull TaskCallback callback );
}
