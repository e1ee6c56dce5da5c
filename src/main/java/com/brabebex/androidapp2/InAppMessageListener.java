package com.brabebex.androidapp2;

import android.app.Activity;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener;

/** Braze's in-app messages on the home screen: one that arrives while the screen is closing waits for the next. */
public class InAppMessageListener implements IInAppMessageManagerListener {

    private final Activity activity;

    public InAppMessageListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage message) {
        return activity.isFinishing() || activity.isDestroyed() ? InAppMessageOperation.DISPLAY_LATER
                : InAppMessageOperation.DISPLAY_NOW;
    }
}
