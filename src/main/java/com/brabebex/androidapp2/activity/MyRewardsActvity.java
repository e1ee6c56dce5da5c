/*
 * Shows the user's rewards in a list screen. setupContent builds the toolbar, list and adapter,
 * and when online asks the rewards manager to fetch rewards, with this activity as the listener.
 * onRewardsLoaded then fills the list the adapter shares. Opening the screen also sends two
 * analytics events.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.RewardsAdapter;
import com.brabebex.androidapp2.callbacks.RewardsListener;
import com.cyvavia.bean.MyRewards;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyRewardsActvity extends BaseActivity implements RewardsListener {

    private void loadRewards() {
        // Passes this activity as both the context and the RewardsListener, so results arrive in
        // onRewardsLoaded or onError.
        AppContainer.getInstance(this).getRewardsManager().fetchRewards(this, this);
    }

    // Views
    private TextView toolbarTitle, toolbarActionOne, toolbarActionTwo, toolbarActionThree;
    private ListView addressList;
    private RelativeLayout backButton;
    private List<MyRewards> rewardsList;
    private RewardsAdapter rewardsAdapter;

    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        toolbarTitle = getBackTextView();
        backButton = getBackLayout();
        toolbarActionOne = getRightLeftTextView();
        toolbarActionTwo = getRightMiddleTextView();
        toolbarActionThree = getRightMostTextView();
        addressList = findViewById(R.id.shippingAddress_listAddress);
        // The adapter keeps this same list object, so items added later appear once
        // notifyDataSetChanged is called.
        rewardsList = new ArrayList<>();
        rewardsAdapter = new RewardsAdapter(hostActivity, rewardsList, this);
        addressList.setAdapter(rewardsAdapter);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2(getResources().getString(R.string.my_rewards_s));
        toolbarActionOne.setVisibility(View.GONE);
        toolbarActionTwo.setVisibility(View.GONE);
        toolbarActionThree.setVisibility(View.GONE);
        // When offline no fetch happens and the list stays empty. Any exception from the check or
        // the fetch call is logged rather than ending setup.
        try {
            if (ensureOnline()) {
                loadRewards();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        lockDrawer();
    }

    @Override
    protected void refreshContent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRewardsActvity.this.finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    public void onRewardsLoaded(List<MyRewards> rewards, boolean fromLocalCache) {
        rewardsList.addAll(rewards);
        rewardsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ServiceError error, Object param) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rewards);
        sendEventsAnlytics("My_Rewards_Click");
        logAnalyticsEvent("Viewed_My_Rewards", "My_Rewards_Click", "Yes");
    }
}
