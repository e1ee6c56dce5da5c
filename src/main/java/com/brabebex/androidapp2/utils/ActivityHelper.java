package com.brabebex.androidapp2.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.cyvavia.util.Logger;

/** The screens' steps through their lifecycle, in the log. */
public class ActivityHelper {

    /** Logs the screen with the lifecycle state that it has reached. */
    public static void logLifecycle(Activity activity) {
        String state = activity instanceof LifecycleOwner
                ? ((LifecycleOwner) activity).getLifecycle().getCurrentState().name() : "";
        Logger.debug(activity.getClass().getSimpleName(), state + (activity.isFinishing() ? " finishing" : ""));
    }
}
