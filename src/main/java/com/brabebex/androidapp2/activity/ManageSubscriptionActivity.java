/*
 * Shows the signed-in user's subscriptions in a paged vertical list and opens a detail screen when
 * one is tapped. setupContent binds the views and sets up the toolbar, bindViews creates the
 * shared subscriptions list and its adapter and requests page zero, and refreshContent wires the
 * back button. Each load runs loadSubscriptions, then a session check, then fetchSubscriptions,
 * whose callback appends results to the same list the adapter renders. When the list is scrolled
 * to its end, a scroll listener appends a LoadState placeholder row and requests the next
 * pageIndex. A successful edit in the detail screen resets paging and reloads from the first page.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.adapter.SubscriptionAdapter2;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.LoadState;
import com.cyvavia.bean.interfaces.BaseModel;
import com.cyvavia.bean.response.subscriptionResult.MySubscriptionResult;
import com.cyvavia.bean.response.subscriptionResult.SubscriptionResult;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.ApiClient2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageSubscriptionActivity extends BaseActivity {

    // ================= UI =================
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Index 0 is default_txt and index 1 is no_product_txt; the code selects them by position, so
     * reordering these ids changes which view is shown.
     */
    @BindViews({R.id.default_txt, R.id.no_product_txt})
    List<TextView> listTextView;

    private RelativeLayout backButton;
    private TextView toolbarTitle;

    // ================= ADAPTER / DATA =================
    private SubscriptionAdapter2 adapter;
    /**
     * Holds MySubscriptionResult rows plus a trailing LoadState row while a page loads; the
     * adapter is built over this very instance, so after setupRecyclerView it must only be mutated
     * or cleared, never replaced.
     */
    public ArrayList<BaseModel> subscriptions;

    // ================= PAGINATION =================
    private int pageIndex = 0;
    /**
     * True from the moment the scroll listener appends a loading row until a successful response
     * removes that row.
     */
    boolean isLoadingMore = false;
    /**
     * Turns false once a page comes back empty, which stops scroll-triggered requests until
     * onActivityResult resets it.
     */
    boolean hasMorePages = true;

    // ================= IMAGE =================
    private ImageLoader imageLoader;

    // ================= RESULT =================
    private int editRequestCode = 123;
    /**
     * Size reported by the last successful response; the scroll listener only asks for more while
     * this exceeds the number of rows held.
     */
    private long totalCount = 0;

    /* ================= ACTIVITY LIFECYCLE ================= */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_subscription);
        // These are static fields on RootBaseActivity, so the values also apply to any other
        // screen that reads them.
        RootBaseActivity.pageSize = 4;
        RootBaseActivity.maxRetries = 4;
    }

    /**
     * Loading starts from bindViews instead, so this hook does nothing here.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void setupContent() {
        // Must run before listTextView or mRecyclerView is used, since they stay null until bound.
        ButterKnife.bind(this);
        imageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage_largebanner, R.drawable.ic_loading_largebanner);
        // Both texts start hidden and are only revealed by fetchSubscriptions after the first page
        // arrives.
        listTextView.get(0).setVisibility(View.GONE);
        listTextView.get(1).setVisibility(View.GONE);
        setupHeaderViews();
        // back button text
        getBackTextView();
        hideProgressIfShown();

        // back button
        backButton = getBackLayout();

        getRightLeftTextView();
        getRightMiddleTextView();
        // The rightmost toolbar text is hidden, and the title is shown through setTitle2 instead.
        toolbarTitle = getRightMostTextView();
        toolbarTitle.setVisibility(View.GONE);

        // Back button image
        Drawable unClickedDrawable = ContextCompat.getDrawable(hostActivity, R.drawable.ic_back_black);
        setBackBackground(unClickedDrawable);

        setTitle2(getResources().getString(R.string.manage_subscriptions));
        hideSearchIcon();
        lockDrawer();
    }

    @Override
    protected void refreshContent() {
        // backButton is assigned in setupContent, so that must have run before this or the call
        // fails on null.
        backButton.setOnClickListener(this::onBackClicked);
    }

    @OnClick(R.id.retryButton)
    public void setUpRetryListener() {
        // Retry always shows the progress dialog and requests the current pageIndex again.
        loadSubscriptions(true);
    }

    @Override
    protected void bindViews() {
        // Created before setupRecyclerView because the adapter keeps this same list.
        subscriptions = new ArrayList<>();
        setupRecyclerView();
        setupScrollListener();
        loadSubscriptions(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // Only a RESULT_OK from the launch made in onItemClicked with editRequestCode (123)
        // reloads; rows and all paging state are reset so page 0 is fetched again.
        if (resultCode == Activity.RESULT_OK && requestCode == editRequestCode) {
            subscriptions.clear();
            pageIndex = 0;
            isLoadingMore = false;
            hasMorePages = true;
            loadSubscriptions(true);
        }
    }

    /* ================= DATA LOADING ================= */

    private void loadSubscriptions(boolean showProgress) {
        // Offline with showProgress (first load or retry) shows the full retry screen; offline
        // while paging shows an offline error row in the adapter instead.
        if (ensureOnline()) {
            if (showProgress) {
                showProgressSafely();
            }

            checkSession(true, "payment", new AccountCallback() {
                @Override
                public void onError(Exception exception) {
                    // isActivityAlive keeps the dialog from being dismissed after the screen has
                    // gone away.
                    if (showProgress && isActivityAlive()) {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onSuccess() {
                    // Connectivity is checked again because it may have changed while the session
                    // check ran.
                    if (ensureOnline()) {
                        fetchSubscriptions(showProgress);
                    } else if (showProgress && isActivityAlive()) {
                        dismissProgressDialog();
                    }
                }
            });
        } else {
            if (showProgress) {
                showRetryScreen();
            } else {
                adapter.showError(new ServiceError(ServiceError.OFFLINE,
                        "You are currently offline. Some content may be unavailable or out of date."));
            }
        }
    }


    private void fetchSubscriptions(boolean showProgress) {
        // The page is read from pageIndex at call time, which is why the scroll listener
        // increments it before calling loadSubscriptions.
        ApiClient2.getInstance().getSubscriptions(AppPreferences.getInstance().getString("key_user_email"), pageIndex, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object requestObject) {
                if (showProgress) {
                    dismissProgressDialog();
                }
                handleError(serviceError, hostActivity);
                // Offline with no rows yet shows the retry screen; any other failure puts the
                // error into the adapter, and while the network is up an error dialog is shown as
                // well.
                if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
                    if (subscriptions == null || subscriptions.size() == 0) {
                        showRetryScreen();
                    } else {
                        adapter.showError(serviceError);
                    }
                } else {
                    adapter.showError(serviceError);
                }
                if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                    showErrorDialog(serviceError, hostActivity.getResources().getString(R.string.app_name));
                }
            }

            @Override
            public void handleOnSuccess(Object response) {
                SubscriptionResult kpStore = (SubscriptionResult) response;
                // A null response leaves totalCount unchanged and takes the empty branches below.
                if (kpStore != null) {
                    totalCount = kpStore.getSize();
                }
                if (showProgress) {
                    dismissProgressDialog();
                }
                hideProgressIfShown();
                showContent();
                // Paging case: the last row is the placeholder the scroll listener added. For
                // example, with 10 subscriptions plus the loading row, size is 11, so index 10 is
                // removed and the new page is appended after it.
                if (isLoadingMore && subscriptions.size() > 0) {
                    // drop the loading row added for this page
                    int loadingRowIndex = subscriptions.size() - 1;
                    subscriptions.remove(loadingRowIndex);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(loadingRowIndex);
                    }
                    if (kpStore != null && kpStore.getMySubscriptionResult().size() > 0) {
                        isLoadingMore = false;
                        subscriptions.addAll(kpStore.getMySubscriptionResult());
                    } else {
                        // An empty next page ends paging for good until a reset.
                        hasMorePages = false;
                        isLoadingMore = false;
                    }
                } else {
                    // First-page case: with items, the header and list are shown; with none, both
                    // texts are shown and the list is hidden.
                    if (kpStore != null && kpStore.getMySubscriptionResult().size() > 0) {
                        subscriptions.addAll(kpStore.getMySubscriptionResult());
                        listTextView.get(0).setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        hasMorePages = false;
                        isLoadingMore = false;
                        listTextView.get(0).setVisibility(View.VISIBLE);
                        listTextView.get(1).setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
                if (adapter != null) {
                    // A full refresh covers the rows appended above, which were not announced one
                    // by one.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /* ================= UI SETUP ================= */

    private void setupRecyclerView() {
        // The adapter gets the subscriptions list itself, and onItemClicked as its row-tap
        // callback.
        adapter = new SubscriptionAdapter2(this, subscriptions, imageLoader, this::onItemClicked);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /* ================= PAGINATION ================= */

    public void setupScrollListener() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = 0;
                int firstVisibleItem = 0;
                int totalItemCount = 0;

                // Without a layout manager the counts stay 0, and the totalItemCount >= 10 test
                // then blocks paging.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                }

                // at the end of the list with more items on the server: add a loading row and request the next page
                if (!isLoadingMore && hasMorePages && totalCount > subscriptions.size() && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 10) {
                    // Worked case for the test above: 20 on the server, 10 rows held, rows 6 to 9
                    // visible gives 4 + 6 = 10 >= 10, so it fires; lists under 10 items never
                    // page, and firstVisibleItem of -1 (no position) is excluded.
                    subscriptions.add(new LoadState(true, false, "", "", false));
                    isLoadingMore = true;
                    // Posting defers the notify and the request until after this scroll callback,
                    // since RecyclerView rejects adapter changes made during one; pageIndex is
                    // raised before loadSubscriptions reads it.
                    recyclerView.post(() -> {
                        adapter.notifyItemInserted(subscriptions.size() - 1);
                        pageIndex++;
                        loadSubscriptions(false);
                    });
                }
            }
        });
    }


    private void onBackClicked(View view) {
        finish();
    }

    private void onItemClicked(View view, int position) {
        // position indexes subscriptions directly, so it may point at the LoadState row as well as
        // a subscription.
        BaseModel item = subscriptions.get(position);
        if (item instanceof MySubscriptionResult) {
            MySubscriptionResult mySubscriptionResult = (MySubscriptionResult) item;
            Intent subscriptionsDetail = new Intent(hostActivity, ManageSubscriptionDetailsActivity.class);
            subscriptionsDetail.putExtra(AppConstants.SUBSCRIPTION_DETAIL, mySubscriptionResult);
            startActivityForResult(subscriptionsDetail, editRequestCode);
        } else if (item instanceof LoadState && ensureOnline()) {
            adapter.resetLoadState();
            loadSubscriptions(false);
        }
    }

}
