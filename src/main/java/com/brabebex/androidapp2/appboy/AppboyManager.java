package com.brabebex.androidapp2.appboy;

import android.content.Context;

import com.braze.Braze;
import com.cyvavia.AnalyticsManager;

/** Which customer Braze's messages are for: signing in names them, signing out ("") forgets the name here. */
public class AppboyManager {

    private static final AppboyManager INSTANCE = new AppboyManager();

    private String userId = "";

    public static AppboyManager getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
        Context context = AnalyticsManager.getInstance().getApp();
        if (!this.userId.isEmpty() && context != null) {
            Braze.getInstance(context).changeUser(this.userId);
        }
    }
}
