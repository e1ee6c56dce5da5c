package com.crittercism.app;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Crittercism crash-reporting agent, whose service can't be had: the served agent
 * (com.crittercism:crittercism-android-agent) refuses the older program's placeholder app id and would report to that
 * service. This one keeps what the program reports (handled exceptions, breadcrumbs, the transactions with their
 * outcome, the last location) for the running process and writes it to logcat when the config asks for that.
 */
public final class Crittercism {
    private static final String TAG = "Crittercism";
    private static boolean logcat;
    private static final List<String> breadcrumbs = new ArrayList<>();
    private static final List<Throwable> handledExceptions = new ArrayList<>();
    private static final Map<String, String> transactions = new LinkedHashMap<>();
    private static Location location;

    private Crittercism() {
    }

    public static synchronized void initialize(Context context, String appId, CrittercismConfig config) {
        logcat = config != null && config.isLogcatReportingEnabled();
        report("initialized for " + context.getPackageName());
    }

    public static synchronized void leaveBreadcrumb(String breadcrumb) {
        breadcrumbs.add(breadcrumb);
        report("breadcrumb " + breadcrumb);
    }

    public static synchronized void logHandledException(Throwable exception) {
        handledExceptions.add(exception);
        report("handled " + exception);
    }

    public static synchronized void beginTransaction(String name) {
        transactions.put(name, "begun");
        report("transaction " + name + " begun");
    }

    public static synchronized void endTransaction(String name) {
        finish(name, "ended");
    }

    public static synchronized void failTransaction(String name) {
        finish(name, "failed");
    }

    public static synchronized void sendAppLoadData() {
        report("app loaded");
    }

    public static synchronized void updateLocation(Location newLocation) {
        location = newLocation;
        report("location " + newLocation);
    }

    private static void finish(String name, String outcome) {
        if (transactions.containsKey(name)) {
            transactions.put(name, outcome);
            report("transaction " + name + " " + outcome);
        }
    }

    private static void report(String message) {
        if (logcat) {
            Log.i(TAG, message);
        }
    }
}
