package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), whose served library sends
 * to Google's servers. It keeps the collection switch and one session, started when the instance is made; while
 * collection is off there is no session id.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final long sessionStartSeconds = System.currentTimeMillis() / 1000;
    private boolean collectionEnabled = true;
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** The user that later events would be tied to (the older program clears it as the customer signs out). */
    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** An event has nowhere to go here, as while collection is off; its name and parameters are dropped. */
    public void logEvent(String name, Bundle params) {
    }

    public synchronized Task<Long> getSessionId() {
        return Tasks.forResult(collectionEnabled ? sessionStartSeconds : null);
    }
}
