package com.brabebex.androidapp2.utils;

import com.crittercism.app.Crittercism;

/** The crash reports' trail of the customer's visit. */
public class TrackingHelper {

    /** Marks in the trail that the visit has reached the home screen. */
    public void start() {
        Crittercism.leaveBreadcrumb("home");
    }
}
