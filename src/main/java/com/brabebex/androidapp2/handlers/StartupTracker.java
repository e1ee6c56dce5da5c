package com.brabebex.androidapp2.handlers;

import android.app.Application;

import com.cyvavia.session.AppPreferences;

/** Counts the application's starts, which BaseActivity reads to offer its prompt at the first one. */
public class StartupTracker {

    private boolean registered;

    public void register(Application application) {
        if (!registered) {
            registered = true;
            AppPreferences preferences = AppPreferences.getInstance();
            preferences.putInt("times_launched", preferences.getTimesLaunched() + 1);
        }
    }
}
