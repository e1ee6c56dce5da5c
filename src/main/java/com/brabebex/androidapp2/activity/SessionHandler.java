package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.callbacks.AccountCallback;

/** A session check (BaseActivity.checkSession) that the screen goes on from either way, told whether it held. */
public interface SessionHandler extends AccountCallback {

    void onSessionChecked(boolean sessionIsActive);

    @Override
    default void onSuccess() {
        onSessionChecked(true);
    }

    @Override
    default void onError(Exception e) {
        AccountCallback.super.onError(e);
        onSessionChecked(false);
    }
}
