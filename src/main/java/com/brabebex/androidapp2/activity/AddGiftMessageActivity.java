package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.BaseActivity;

/**
 * The gift message screen. Here are the flags that the other screens of the order set and read while it is not
 * open (the screen itself comes with its issue): whether Passport has been handled, the message completed, a refresh
 * needed after signing in, the home screen's first load, whether to go on to checkout, and whether it is active.
 */
public class AddGiftMessageActivity extends BaseActivity {

    public static boolean passportHandled;
    public static boolean giftMessageCompleted;
    public static boolean refreshRequired;
    public static boolean isFirstLoad;
    public static boolean shouldProceedToCheckout;
    public static boolean isActive;

    @Override
    protected void setupContent() {
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected void loadData() {
    }
}
