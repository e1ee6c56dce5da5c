/*
 * Routes runnables to the main thread, a shared primary handler thread or a background pool. Each
 * runnable is wrapped in a DispatchRunnable, so a throwable is passed to the registered error
 * listeners instead of escaping. The dispatcher also keeps one task list per ThreadQueue value
 * under a single lock. enqueue and dequeue change a list and then call runReadyTasks, which
 * collects the startable tasks and starts them after releasing the lock.
 */
package thread.dispatch;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.ValueConverter;
import task.scheduler.QueuedTask;
import task.scheduler.Task;
import task.scheduler.TaskCallback;
import task.scheduler.TaskController;
import task.scheduler.ThreadQueue;
import timer.BackoffTimer;

public final class TaskDispatcher implements TaskController, TaskExecutor
{
    /**
     * Guards queues; every read or change of the task lists happens inside it.
     */
    @NonNull
    public final Object lock = new Object();
    @NonNull
    public final Map<ThreadQueue, List<Task>> queues = new HashMap<ThreadQueue, List<Task>>();
    @NonNull
    public final List<UncaughtErrorListener> errorListeners = Collections.synchronizedList(new ArrayList<>());
    @NonNull
    public final ThreadPools threads;

    public TaskDispatcher()
    {
        // Handlers belong to each instance, but the primary thread and executor behind them are
        // static, so every dispatcher shares them.
        this.threads = new ThreadPools();

        // Init the queues
        synchronized( lock ) {
            for( final ThreadQueue nextQueue : ThreadQueue.values() ) {
                // Every ThreadQueue value gets an empty list up front, so a lookup by a task's
                // queue yields null only when that queue is null.
                queues.put( nextQueue, new ArrayList<Task>() );
            }
        }
    }

    public static void dispatch( final TaskDispatcher dispatcher, final Runnable runnable )
    {
        dispatcher.runSafely( runnable );
    }

    @NonNull
    public static TaskExecutor create() {
        return new TaskDispatcher();
    }

    @Override
    public void postMain( @NonNull Runnable runnable )
    {
        threads.getMainHandler().post( wrap( runnable ) );
    }

    @Override
    public void addListener( @NonNull final UncaughtErrorListener listener )
    {
        // Removing first keeps a listener from being registered twice, and re-adding an existing
        // one moves it to the end of the notification order.
        errorListeners.remove( listener );
        errorListeners.add( listener );
    }

    @Override
    public void reportError( @NonNull final Thread thread, @NonNull final Throwable error )
    {
        final List<UncaughtErrorListener> listeners =  ValueConverter.copyList( errorListeners );

        if( listeners.isEmpty() ) {
            return;
        }

        // The try surrounds the whole loop, so a listener that throws ends notification for the
        // listeners after it, and its throwable is dropped.
        try {
            for( UncaughtErrorListener listener : listeners ) {
                listener.onUncaughtError( thread, error );
            }
        } catch( Throwable ignore ) { }
    }

    @NonNull
    @Override
    public Runnable wrap( @NonNull final Runnable runnable )
    {
        return new DispatchRunnable(this, runnable);
    }

    @NonNull
    @Override
    public Task createTask( @NonNull final ThreadQueue threadQueue, @NonNull final BackoffTimer<?> timer )
    {
        // The task receives the primary and main handlers, the shared executor and this
        // dispatcher.
        return QueuedTask.create( threads.getPrimaryHandler(), threads.getMainHandler(), threads.getExecutor(), threadQueue, TaskDispatcher.this, timer );
    }

    @NonNull
    @Override
    public Task createTaskWithOptions( @NonNull final ThreadQueue threadQueue, @NonNull final BackoffTimer<?> timer, @NonNull final TaskCallback callback ) {
        return QueuedTask.createWithListener( threads.getPrimaryHandler(), threads.getMainHandler(), threads.getExecutor(), threadQueue, TaskDispatcher.this, timer, callback );
    }

    @Override
    public void enqueue( @NonNull final Task task )
    {
        synchronized( lock )
        {
            // Removes the task from its queue's list, then rescans every queue, since a removal
            // can leave a new task first in a serial queue.
            final List<Task> queue = queues.get( task.getQueue() );//can be null

            if( null != queue ) {
                queue.remove( task );
            }
        }
        runReadyTasks();
    }

    @Override
    public void executeBackground( @NonNull final Runnable runnable )
    {
        threads.getExecutor().execute( wrap( runnable ) );
    }

    @Override
    public void postPrimary( @NonNull final Runnable runnable )
    {
        threads.getPrimaryHandler().post( wrap( runnable ) );
    }

    @Override
    public void dequeue( @NonNull final Task task )
    {
        synchronized( lock )
        {
            final List<Task> queue = queues.get( task.getQueue() );//can be null

            if( null != queue ) {
                // Appends to the end of the list; on a serial queue, the task is considered only
                // once it is first.
                queue.add( task );
            }
        }
        runReadyTasks();
    }

    public final void runReadyTasks()
    {
        // Collect the tasks under the lock and start them outside of it
        final List<Task> runnableTasks = new ArrayList<Task>();

        synchronized( lock )
        {
            // Find the tasks ready to run
            for( final Map.Entry<ThreadQueue, List<Task>> entry : queues.entrySet() )
            {
                final ThreadQueue key = entry.getKey();
                final List<Task> queue = entry.getValue();

                for( final Task taskItem : queue )
                {
                    if( taskItem.isQueued() ) {
                        runnableTasks.add( taskItem );
                    }

                    // The break comes after the check, so a serial queue holding [A not queued, B
                    // queued] starts nothing, while a non-serial queue with both queued starts
                    // both.
                    if( key.serial ) { break; } // Serial queues only consider their first task
                }
            }
        }

        // Start the tasks
        for( final Task taskItem : runnableTasks ) {
            // Started outside the lock, so task code never runs while the lock is held, and a call
            // from it back into enqueue or dequeue cannot alter a list being iterated.
            taskItem.execute();
        }
    }

    public final void runSafely( @NonNull final Runnable runnable )
    {
        final Throwable throwable;

        try {
            // Any Throwable, Errors included, is reported with the current thread and not
            // rethrown, so the caller sees a normal return.
            runnable.run();
        } catch( Throwable t ) {
            throwable = t;
            reportError( Thread.currentThread(), throwable );
        }
    }

}
