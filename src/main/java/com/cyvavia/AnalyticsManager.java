package com.cyvavia;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

/**
 * Holds the running application (FlowersApp hands it over first in onCreate) and the home screen that registered
 * itself, for the classes that have no context of their own; sets the analytics user.
 */
public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private Application app;
    private WeakReference<Activity> homeActivity = new WeakReference<>(null);

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        app = application;
    }

    public Application getApp() {
        return app;
    }

    public Application getApplication() {
        return app;
    }

    /** The home screen registers itself as it starts; the search screens go back to it. */
    public void register(Activity activity) {
        homeActivity = new WeakReference<>(activity);
    }

    public Activity getHomeActivity() {
        return homeActivity.get();
    }

    public Activity getCurrentActivity() {
        return getHomeActivity();
    }

    public void setUserId(String userId) {
        FirebaseAnalytics.getInstance(app).setUserId(userId);
    }
}
