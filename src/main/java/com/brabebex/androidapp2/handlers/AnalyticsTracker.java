/*
 * Screen views are logged from the activity lifecycle callbacks, which start only once register
 * has run. Named events pass through log, which turns each map value into a string bundle entry
 * and drops the event while no application is stored. trackOrder builds its own bundle and goes
 * through logEvent, skipping that map step.
 */
package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Map;

/**
 * The older program's analytics (AppContainer's analytics, tracker, deals, order and attribution trackers): each
 * screen that comes to the front is logged as a screen view with its class name, and the events that the screens
 * report are logged with their values.
 */
public class AnalyticsTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until register runs; until then log drops every event.
     */
    private Application application;

    public void register(Application application) {
        // Later calls are ignored, so the callbacks are registered once and the first application
        // is kept.
        if (this.application == null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void logEvent(Context context, Map<String, Object> values) {
        // The context is not used; the values are logged under the fixed name "page_event".
        log("page_event", values);
    }

    public void logEvent(Bundle params, String name) {
        // This passes the stored application without log's null check, so register must have run
        // first.
        FirebaseAnalytics.getInstance(application).logEvent(name, params);
    }

    public void trackPageView(Context context, Map<String, Object> values) {
        log("page_view", values);
    }

    public void trackPassportPlan(String plan) {
        log("passport_plan", Collections.singletonMap("plan", plan));
    }

    public void trackTodayDeals() {
        log("today_deals", Collections.emptyMap());
    }

    public void trackOrder(String total, String orderId) {
        Bundle params = new Bundle();
        params.putString("order_id", orderId);
        params.putString("value", total);
        // The total is logged as given, as a string under "value", not converted to a number.
        logEvent(params, "purchase");
    }

    public void trackInstall(Context context) {
        log("app_open", Collections.emptyMap());
    }

    public void trackVersion(Context context, String version) {
        log("app_version", Collections.singletonMap("version", version));
    }

    public void trackDeepLink(Context context, Uri uri) {
        log("deep_link", Collections.singletonMap("uri", String.valueOf(uri)));
    }

    /** Asks for the install's attribution (the attribution service's answer is read by RootBaseActivity). */
    public void start() {
        log("attribution_requested", Collections.emptyMap());
    }

    private void log(String name, Map<String, ?> values) {
        if (application == null) {
            return;
        }
        Bundle params = new Bundle();
        // String.valueOf turns every value into text, so a null value is logged as "null"; for
        // example, trackPassportPlan(null) sends plan="null".
        for (Map.Entry<String, ?> value : values.entrySet()) {
            params.putString(value.getKey(), String.valueOf(value.getValue()));
        }
        FirebaseAnalytics.getInstance(application).logEvent(name, params);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Bundle params = new Bundle();
        // The simple class name, for example "MyCartActivity", is the screen name; activities of
        // the same name in different packages share it.
        params.putString("screen_name", activity.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params);
    }

    /**
     * Only resumes are tracked, so the remaining callbacks do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
