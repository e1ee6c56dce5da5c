package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.BaseActivity;

/**
 * The news feed (the customer's messages) that the menu, the home screen and the account open: the screen itself
 * comes with its issue; here it is the class that they start.
 */
public class NewsfeedActivity extends BaseActivity {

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
