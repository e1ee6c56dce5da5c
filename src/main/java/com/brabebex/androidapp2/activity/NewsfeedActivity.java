package com.brabebex.androidapp2.activity;

import android.os.Bundle;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.braze.ui.BrazeFeedFragment;

/**
 * The news feed that the menu's deals, the home page's messages and the account open: Braze's feed of the customer's
 * cards, with Braze's own empty state while it has none.
 */
public class NewsfeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        initToolbar();
        setTitle2(getString(R.string.news_feed_title));
        if (getSupportFragmentManager().findFragmentById(R.id.newsfeed_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.newsfeed_container, new BrazeFeedFragment()).commit();
        }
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
