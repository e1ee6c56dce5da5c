package com.brabebex.androidapp2.appboy;

import android.app.Application;

import com.braze.Braze;
import com.braze.BrazeUser;

/** The customer's attributes in Braze (the older program's messaging), such as the days to their birthday. */
public class AppboyTracker {

    private static final AppboyTracker INSTANCE = new AppboyTracker();

    private Application application;

    public static AppboyTracker getInstance() {
        return INSTANCE;
    }

    /** The application whose Braze instance receives the attributes; FlowersApp registers itself as it starts. */
    public void register(Application application) {
        this.application = application;
    }

    /** Days from today to the customer's birthday, "" when it is not known. */
    public void setDateDifference(String days) {
        if (application == null) {
            return;
        }
        BrazeUser user = Braze.getInstance(application).getCurrentUser();
        if (user != null) {
            user.setCustomUserAttribute("Birthday_Date_Difference", days);
        }
    }
}
