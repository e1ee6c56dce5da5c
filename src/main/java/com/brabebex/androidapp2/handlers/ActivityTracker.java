package com.brabebex.androidapp2.handlers;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The older program's open screens, in the order they came to the front: each screen tracks itself as it is
 * made, comes back and ends, so that a screen can close the one under it or the one in front.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** A screen that ends leaves the list; one that shows comes to its top. */
    public static void track(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            INSTANCE.remove(activity);
        } else {
            INSTANCE.add(activity);
        }
    }

    public synchronized void add(Activity activity) {
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    public void addActivity(Activity activity) {
        add(activity);
    }

    private synchronized void remove(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = stack.iterator(); it.hasNext(); ) {
            Activity tracked = it.next().get();
            if (tracked == null || tracked == activity) {
                it.remove();
            }
        }
    }

    /** The screen in front, null when none is open. */
    public synchronized Activity getCurrentActivity() {
        return at(1);
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /** The screen under the one in front, null when there is none. */
    public synchronized Activity getPreviousActivity() {
        return at(2);
    }

    private Activity at(int fromTop) {
        int index = stack.size() - fromTop;
        return index < 0 ? null : stack.get(index).get();
    }
}
