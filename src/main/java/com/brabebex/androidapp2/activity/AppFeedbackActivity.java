package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.BaseActivity;

/**
 * The app feedback form that help, the account and the home screen open: the screen itself comes with its issue;
 * here it is the class that they start.
 */
public class AppFeedbackActivity extends BaseActivity {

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
