/*
 * Tracks whether the app is in the foreground from activity lifecycle and trim-memory callbacks,
 * and tells registered listeners when that state flips or an activity resumes. Starting an
 * activity marks foreground at once, while stopping the recorded activity only arms a 3000 ms
 * delayed task, so switching between activities does not report a background gap. State changes
 * happen under the monitor's lock. Listener calls are posted to the TaskExecutor as Dispatch tasks
 * built from copyList's result rather than run inline, and they go out only on a real transition
 * of the flag.
 */
package app.foreground;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import callback.AppStateListener;
import callback.BackoffTimer;
import callback.CallbackFactory;
import app.util2.AppInfoUtils;
import app.util2.ValueConverter;
import thread.dispatch.TaskExecutor;
import task.scheduler.Task3;
import task.scheduler.ThreadQueue;

public final class ForegroundMonitor implements ForegroundSource, Application.ActivityLifecycleCallbacks, ComponentCallbacks2, AppStateListener {
    /**
     * Wrapped with Collections.synchronizedList because addListener runs outside the monitor lock;
     * dispatch works on the list copyList returns, not on this one.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());
    public final Context context;
    public final TaskExecutor config;
    public volatile boolean registered = false;
    /**
     * Volatile so isForeground can read it without taking the lock; writes happen in
     * markForeground and markBackground.
     */
    public volatile boolean foreground = false;
    /**
     * Weak reference to the most recently started activity, so holding it does not keep a finished
     * activity alive; onActivityStopped compares against it and then clears it.
     */
    public WeakReference resumedActivity = null;
    /**
     * Delayed task from the executor; it is cancelled whenever foreground is confirmed and rearmed
     * when the recorded activity stops.
     */
    public final Task3 debouncer;

    public static void dispatchResumed(@NonNull final List listeners, @NonNull final Activity activity) {
        notifyResumed(listeners, activity);
    }

    public static void dispatchForeground(@NonNull final List listeners, final boolean foreground) {
        notifyForeground(listeners, foreground);
    }

    public static void notifyResumed(@NonNull final List listeners, @NonNull final Activity activity) {
        final Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final ForegroundListener listener = (ForegroundListener) iterator.next();
            listener.onActivityResumed(activity);
        }

    }

    public static void notifyForeground(@NonNull final List listeners, final boolean foreground) {
        final Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final ForegroundListener listener = (ForegroundListener) iterator.next();
            listener.onForegroundChanged(foreground);
        }
    }

    @NonNull
    public static ForegroundSource create(@NonNull final Context context, @NonNull final TaskExecutor config) {
        return new ForegroundMonitor(context, config);
    }

    @Override
    public void addListener(@NonNull final ForegroundListener listener) {
        // Removing first makes registration idempotent: adding the same listener twice leaves one
        // entry, now moved to the end of the notification order.
        this.listeners.remove(listener);
        this.listeners.add(listener);
    }

    @Override
    public boolean isForeground() {
        return this.foreground;
    }

    public final void markForeground() {
        // Cancelling first drops any pending delayed task, even when the flag is already true.
        this.debouncer.cancel();
        if (!this.foreground) {
            this.foreground = true;
            this.dispatchForegroundChange(true);
        }
    }

    @Override
    public void onDelayElapsed() {
        // Runs under the monitor lock, like the lifecycle callbacks that also change the flag.
        synchronized (this) {
            this.markBackground();
        }
    }

    public final void notifyResumedListeners(@NonNull final Activity activity) {
        final List tempListeners = ValueConverter.copyList(this.listeners);
        // With no listeners nothing is posted, so no empty task reaches the executor.
        if (tempListeners.isEmpty()) {
            return;
        }
        this.config.postPrimary(new DispatchResumedTask(tempListeners, activity));
    }

    public final void dispatchForegroundChange(final boolean foreground) {
        final List tempListeners = ValueConverter.copyList(this.listeners);
        if (tempListeners.isEmpty()) {
            return;
        }
        this.config.postPrimary(new DispatchForegroundTask(tempListeners, foreground));
    }

    public final void markBackground() {
        if (this.foreground) {
            this.foreground = false;
            this.dispatchForegroundChange(false);
        }
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
        synchronized (this) {
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        synchronized (this) {
        }
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
        synchronized (this) {
            // Records the paused activity only if none is recorded, so that a later
            // onActivityStopped for it can still arm the delay.
            if (this.resumedActivity == null) {
                this.resumedActivity = new WeakReference<Activity>(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        synchronized (this) {
            if (this.resumedActivity == null) {
                this.resumedActivity = new WeakReference<Activity>(activity);
            }
            // Resuming also confirms foreground and cancels a pending delay, then posts a resumed
            // notification even when the flag did not change.
            this.markForeground();
            this.notifyResumedListeners(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @Nullable final Bundle outState) {
        synchronized (this) {
        }
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        synchronized (this) {
            // Always overwrites the record. For example, leaving A for B runs A paused, B started,
            // B resumed, A stopped; at the stop the record is B, not A, so no delay is armed and
            // the app stays foreground.
            this.resumedActivity = new WeakReference<Activity>(activity);
            this.markForeground();
        }
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        synchronized (this) {
            // Leaving the app from A runs A paused, then A stopped; the record is still A, so the
            // delay is armed. The record is cleared afterwards in either case.
            if (this.foreground && this.resumedActivity != null) {
                final Activity ref = (Activity) this.resumedActivity.get();
                if (ref != null) {
                    if (ref.equals(activity)) {
                        // report background after 3 s unless another activity starts meanwhile
                        this.debouncer.cancel();
                        this.debouncer.scheduleDelayed(3000L);
                    }
                }
            }

            this.resumedActivity = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        synchronized (this) {
        }
    }

    @Override
    public void onLowMemory() {
        synchronized (this) {
        }
    }

    @Override
    public void onTrimMemory(final int level) {
        synchronized (this) {
            // 20 is TRIM_MEMORY_UI_HIDDEN: the app's UI is no longer visible
            if (this.foreground && level == 20) {
                // Cancels the delay and marks background at once, without the 3000 ms wait.
                this.debouncer.cancel();
                this.markBackground();
            }
        }
    }

    public ForegroundMonitor(@NonNull final Context context, @NonNull final TaskExecutor config) {
        super();
        this.context = context;
        this.config = config;
        // The callback wraps this monitor, and the delayed task is created on ThreadQueue.DEFAULT
        // through the same executor that is used for dispatch.
        final BackoffTimer callback = CallbackFactory.create(this);
        this.debouncer = config.createTask(ThreadQueue.DEFAULT, callback);
        // Only an Application context gets lifecycle and component callbacks; with any other
        // context the flag changes only through direct markForeground and markBackground calls.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
            this.registered = true;
        }

        // Seeds the flag from the current process state without notifying anyone, since no
        // listener can be registered yet.
        if (AppInfoUtils.isAppInForeground(context)) {
            this.foreground = true;
        }

    }
}
