package com.brabebex.androidapp2;

import com.brabebex.androidapp2.callbacks.AccountCallback;

/** The session check as a screen comes back: with the session there, the menu greets the customer again. */
public class AccountSessionCallback implements AccountCallback {

    private final BaseActivity activity;

    public AccountSessionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(activity::updateGreeting);
    }
}
