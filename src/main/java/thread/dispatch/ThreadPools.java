/*
 * Holds the threads that work is dispatched on: a static primary HandlerThread and a static cached
 * thread pool shared by all instances, plus per-instance handlers for that thread and the main
 * looper. The constructor creates whichever of the two is missing under a static lock, so
 * concurrent constructors do not start two.
 */
package thread.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.strings.StringLookup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools
{
    @NonNull
    public final static Object lock = new Object();
    @Nullable
    public static ExecutorService executor;
    @Nullable
    public static HandlerThread primaryThread;
    @NonNull
    public final Handler primaryHandler;
    @NonNull
    public final Handler mainHandler;

    public ThreadPools()
    {
        synchronized( lock )
        {
            // A stopped thread is replaced, so handlers built afterwards point at a live looper.
            if( null == primaryThread || !primaryThread.isAlive() ) {
                primaryThread = new HandlerThread( StringLookup.lookupStringFlagged( "15796" ) );
                primaryThread.start();
            }

            if( null == executor ) {
                executor = Executors.newCachedThreadPool();
            }

            // getLooper waits until the started thread has prepared its looper, and returns null
            // only if the thread is not alive.
            final Looper primaryThreadLooper = primaryThread.getLooper();

            if( null == primaryThreadLooper ) {
                throw new RuntimeException( "Failed to start KochavaPrimaryThread" );
            }

            mainHandler = new Handler( Looper.getMainLooper() );
            primaryHandler = new Handler( primaryThreadLooper );
        }
    }

    @NonNull
    public Handler getPrimaryHandler()
    {
        return primaryHandler;
    }

    @NonNull
    public ExecutorService getExecutor()
    {
        final ExecutorService executor;

        if( null == ( executor = ThreadPools.executor ) ) {
            throw new RuntimeException( "Failed to start threadpool" );
        }

        return executor;
    }

    @NonNull
    public Handler getMainHandler()
    {
        return mainHandler;
    }
}
