/*
 * Pairs a runnable with a dispatcher, so that running it goes through the dispatcher's
 * error-reporting path instead of calling the runnable directly.
 */
package thread.dispatch;

public final class DispatchRunnable implements Runnable
{
    public final TaskDispatcher owner;
    public final Runnable runnable;

    public DispatchRunnable( final TaskDispatcher owner, final Runnable runnable ) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        TaskDispatcher.dispatch(owner, runnable);
    }
}
