package com.cyvavia.util;

import android.util.Log;

/**
 * The older program's log: messages go to the platform log under one tag while {@link #enabled} is set (FlowersApp
 * clears it at start); exceptions are always written with their stack.
 */
public class Logger {

    private static final String TAG = "FlowersApp";

    /** Whether debug, info and verbose messages are written. */
    public static boolean enabled = true;
    /** Whether this is a debug build: remote crash reports are sent only when it is not. */
    public static boolean DEBUG = false;
    public static boolean isDebug = DEBUG;

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void log(Throwable e) {
        logException(e);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logDebug(String message) {
        debug(TAG, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String message) {
        logInfo(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void verbose(String message) {
        if (enabled) {
            Log.v(TAG, String.valueOf(message));
        }
    }

    public static void e(String message) {
        logError(TAG, message);
    }

    public static void e(Throwable e) {
        logException(e);
    }

    public static void error(Object error) {
        if (error instanceof Throwable) {
            logException((Throwable) error);
        } else {
            logError(TAG, String.valueOf(error));
        }
    }

    public static void logError(Object error) {
        error(error);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void exception(Throwable e) {
        logException(e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
