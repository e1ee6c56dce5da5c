package com.brabebex.androidapp2.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;

/**
 * The personalized product page, host of its three tabs (the product's collection, recently viewed, trending),
 * which hand it their lists to fill. Here it keeps the lists that the tabs hand it; the screen that fills them
 * comes with its issue.
 */
public class PersonalizedPDPActivity extends BaseActivity {

    RecyclerView collectionList;
    ProgressBar collectionProgress;
    TextView collectionEmptyText;
    RecyclerView recentList;
    TextView recentEmptyText;
    RecyclerView trendingList;
    ProgressBar trendingProgress;
    TextView trendingEmptyText;

    public void setCollectionView(RecyclerView list, ProgressBar progress, TextView emptyText) {
        collectionList = list;
        collectionProgress = progress;
        collectionEmptyText = emptyText;
    }

    public void setRecentView(RecyclerView list, TextView emptyText) {
        recentList = list;
        recentEmptyText = emptyText;
    }

    public void setTrendingView(RecyclerView list, ProgressBar progress, TextView emptyText) {
        trendingList = list;
        trendingProgress = progress;
        trendingEmptyText = emptyText;
    }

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
