package com.brabebex.androidapp2.callbacks;

/** Whether the add-ons (and gift wraps) that a screen offers are ready to go to checkout with the product. */
public interface AddOnsUiCallback {

    void markAddOnsReady();

    void markAddOnsNotReady();
}
