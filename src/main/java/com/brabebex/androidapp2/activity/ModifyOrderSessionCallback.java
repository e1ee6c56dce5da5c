package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.callbacks.AccountCallback;

/** The session check of the order-change screen: with the session there, the order's details load. */
class ModifyOrderSessionCallback implements AccountCallback {

    private final ModifyOrderDetailsActivity activity;

    ModifyOrderSessionCallback(ModifyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(activity::fetchOrderDetails);
    }
}
