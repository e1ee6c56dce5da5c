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
        setAttribute("Birthday_Date_Difference", days);
    }

    /** The customer's extra attributes of their sign-in (its XAtt3, XAtt4 and XAtt5 claims). */
    public void saveAttributes(String attribute3, String attribute4, String attribute5) {
        setAttribute("XAtt3", attribute3);
        setAttribute("XAtt4", attribute4);
        setAttribute("XAtt5", attribute5);
    }

    private void setAttribute(String key, String value) {
        if (application == null || value == null) {
            return;
        }
        BrazeUser user = Braze.getInstance(application).getCurrentUser();
        if (user != null) {
            user.setCustomUserAttribute(key, value);
        }
    }
}
