/*
 * Sends work to one of two places: postToMain queues a Runnable on a Handler, by default bound to
 * the main looper, and runInBackground submits it to an ExecutorService, by default a cached pool
 * that grows threads on demand.
 */
package app.net.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Default dispatcher using a main handler and a cached thread pool.
 */
public class TaskDispatcher implements TaskRunner {
    public final Handler mainHandler;
    public final ExecutorService executor;

    public TaskDispatcher() {
        this(new Handler(Looper.getMainLooper()), Executors.newCachedThreadPool());
    }

    public TaskDispatcher(Handler mainHandler, ExecutorService executor) {
        this.mainHandler = mainHandler;
        this.executor = executor;
    }

    @Override
    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void runInBackground(Runnable runnable) {
        // The Future returned by submit is discarded, so a thrown exception stays inside it.
        executor.submit(runnable);
    }
}
