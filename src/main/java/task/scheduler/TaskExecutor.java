/*
 * Queue manager that wraps posted runnables, takes tasks and reports errors.
 */
package task.scheduler;

public interface TaskExecutor {
    void reportError(Thread thread, Throwable error);

    Runnable wrap(Runnable runnable);

    void enqueue(Task task);

    void dequeue(Task task);
}
