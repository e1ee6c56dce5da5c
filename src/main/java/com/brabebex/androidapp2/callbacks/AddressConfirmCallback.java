package com.brabebex.androidapp2.callbacks;

/** The customer's answer to a confirm dialog of RootBaseActivity (yes, accept, exit / no, cancel). */
public interface AddressConfirmCallback {

    void onConfirm();

    void onCancel();
}
