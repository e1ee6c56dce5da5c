package com.visa.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Visa Checkout's button (com.visa.checkout:visacheckout-android-sdk), which is not public. The
 * code only looks it up in a layout; no checkout is made.
 */
public class CheckoutButton extends FrameLayout {
    public CheckoutButton(Context context) {
        super(context);
    }

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
