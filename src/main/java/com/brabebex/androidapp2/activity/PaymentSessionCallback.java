package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.callbacks.AccountCallback;

/** With the session checked, the payment methods screen lists the account's saved cards. */
class PaymentSessionCallback implements AccountCallback {

    private final PaymentMethodsListActivity activity;

    PaymentSessionCallback(PaymentMethodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(() -> PaymentMethodsListActivity.triggerContactPayments(activity));
    }
}
