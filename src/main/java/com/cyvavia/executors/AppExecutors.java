package com.cyvavia.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The older program's threads: one pool for work off the main thread, and the main thread itself. */
public class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    private final ExecutorService background = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThread = mainHandler::post;

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    /** Runs work off the main thread. */
    public ExecutorService getExecutor() {
        return background;
    }

    /** Runs work on the main thread, after what it is doing now. */
    public Executor mainThread() {
        return mainThread;
    }
}
