package com.cyvavia.executor;

import com.cyvavia.executors.AppExecutors;
import com.cyvavia.util.Logger;

import java.util.concurrent.Callable;

/**
 * Runs a task off the main thread and hands its result to a callback on the main thread; a task that fails is
 * logged and hands on null.
 */
public class TaskRunner {

    private static final TaskRunner INSTANCE = new TaskRunner();

    /** What is done with a task's result, on the main thread. */
    public interface Callback<R> {
        void onComplete(R result);
    }

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public <R> void execute(Callable<R> task, Callback<R> callback) {
        AppExecutors executors = AppExecutors.getInstance();
        executors.getExecutor().execute(() -> {
            R result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                Logger.logException(e);
            }
            final R done = result;
            executors.mainThread().execute(() -> callback.onComplete(done));
        });
    }
}
