package com.cyvavia;

import com.brabebex.androidapp2.handlers.AnalyticsTracker;

/** The tracker that logs the screens the customer sees; FlowersApp hands over AppContainer's as it starts. */
public class ScreenTracking {

    public static final ScreenTracking instance = new ScreenTracking();

    private AnalyticsTracker tracker;

    public void setTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
