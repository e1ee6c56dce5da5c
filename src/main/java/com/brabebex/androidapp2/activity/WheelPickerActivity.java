package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.BaseActivityWithoutNavigation;

/**
 * The delivery-date picker that the home screens open for a result (request 332): the screen itself, which
 * returns the picked date and its label, comes with the home screens' issue; here it is the class that they start.
 */
public class WheelPickerActivity extends BaseActivityWithoutNavigation {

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
