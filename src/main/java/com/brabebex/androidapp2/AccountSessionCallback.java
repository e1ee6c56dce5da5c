package com.brabebex.androidapp2;

import com.brabebex.androidapp2.callbacks.AccountCallback;

/** The session check as a screen comes back: with the session there, the left menu shows the customer or the guest again. */
public class AccountSessionCallback implements AccountCallback {

    private final BaseActivity activity;

    public AccountSessionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(activity::refreshLeftMenu);
    }
}
