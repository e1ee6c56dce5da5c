package thread.dispatch;

import androidx.annotation.NonNull;

/**
 * Receives throwables caught from dispatched runnables, together with the thread that ran them.
 */
public interface UncaughtErrorListener
{
    /**
     * Notifies based on an uncaught error.
     *
     * @param thread the thread.
     * @param error the uncaught error.
     */
    void onUncaughtError( @NonNull Thread thread, @NonNull Throwable error );
}
