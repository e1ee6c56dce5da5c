/*
 * Shows recently viewed products, read from the local database, in a grid. setupContent fetches
 * the header and layout views, starts a background task that loads products through CursorQuery,
 * and inflates a help view. The task's onPostExecute shows either an empty-state message with the
 * footer, or a ProductAdapter grid. The earliest delivery date switch in the first settings row
 * sets one adapter flag, and the product count decides where the help footer goes. bindViews
 * records whether a Recently Viewed extra was present, which makes back navigation also go to the
 * home screen.
 */
package com.brabebex.androidapp2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.ProductAdapter;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.db.CursorQuery;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

public class RecentlyViewedListActivity extends BaseActivity {

    private RelativeLayout homeButton;
    private TextView searchButton;
    private TextView cartButton;
    private TextView backButton;

    private TextView emptyMessageView;
    private RelativeLayout footerLayout;
    private ScrollView scrollView;
    private GridViewWithHeaderAndFooter productGrid;
    private ProductAdapter productAdapter;
    private ArrayList<Product> recentProducts = new ArrayList<>();
    ProgressBar progressBar;
    private ImageView faqIcon;
    private ImageView callIcon;
    LinearLayout contentLayout;
    private int cartCount = 0;
    private View helpView;
    /**
     * Set only by the presence of the Recently Viewed extra, since its value is ignored.
     * onBackPressed clears it.
     */
    private boolean openedFromRecent;

    @Override
    protected void setupContent() {

        setupHeaderViews();
        homeButton = getBackLayout();
        searchButton = this.getRightLeftTextView();
        cartButton = this.getRightMiddleTextView();
        backButton = this.getRightMostTextView();

        cartButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);

        setStatusBarColor(R.color.status_bar_color);
        updateHeaderLayout();
        this.lockDrawer();

        scrollView = (ScrollView) findViewById(R.id.mscrollView);
        productGrid = (GridViewWithHeaderAndFooter) findViewById(R.id.event_gridEvents);
        progressBar = (ProgressBar) findViewById(R.id.progressBarRecent);
        contentLayout = (LinearLayout) findViewById(R.id.mParentLL);
        // The content and empty message stay hidden, and the progress bar visible, until the
        // task's onPostExecute decides what to show.
        progressBar.setVisibility(View.VISIBLE);
        this.setTitle2("Recently Viewed");
        emptyMessageView = (TextView) findViewById(R.id.textViewLabelgeneral);
        footerLayout = (RelativeLayout) findViewById(R.id.rel_footer);
        faqIcon = (ImageView) findViewById(R.id.img_faq);
        callIcon = (ImageView) findViewById(R.id.img_call);
        emptyMessageView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        this.hideSearchIcon();

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThreeDotsMenu(backButton, null);
            }
        });

        // The task starts before helpView is inflated. onPostExecute runs on the main thread only
        // after setupContent returns, so helpView is assigned by the time it is used.
        new LoadRecentProductsTask(this, productAdapter, recentProducts, progressBar).execute();

        LayoutInflater mInflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        helpView = mInflater.inflate(R.layout.layout_need_help, null, false);

    }

    @Override
    protected void refreshContent() {
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openHomeActivity();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(hostActivity, SearchActivity.class);
                startActivity(i);
            }
        });

        cartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same cart routing as the other header screens, with the keyboard hidden first.
                KeyboardUtils.hideKeyboard(hostActivity);
                cartCount = CartService2.Companion.getItemCount();
                if (cartCount > 0) {
                    Intent intent = new Intent(hostActivity, MyCartActivity.class);
                    startActivity(intent);
                } else {
                    if (isActivityDeclared(CartActivity.class.getName())) {
                        ActivityTracker.getInstance().getCurrentActivity().finish();
                    }

                    Intent in = new Intent(hostActivity, CartActivity.class);
                    startActivity(in);

                }
            }
        });

    }

    @Override
    protected void bindViews() {

        if (getIntent().hasExtra("Recently Viewed")) {
            openedFromRecent = true;
        }

        hostActivity.setNavListeners(faqIcon, callIcon);
        // Wires the faq and call icons inside the inflated help view, which may later become the
        // grid footer.
        hostActivity.setNavListeners((ImageView) helpView.findViewById(R.id.img_faq), (ImageView) helpView.findViewById(R.id.img_call));

    }

    @SuppressLint("StaticFieldLeak")
    class LoadRecentProductsTask extends AsyncTask<Void, Void, ArrayList<Product>> {
        private ProductAdapter adapter;
        private ArrayList<Product> products;
        ProgressBar progressBar;
        private Context context;

        public LoadRecentProductsTask(Context context, ProductAdapter adapter, ArrayList<Product> products, ProgressBar progressBar) {
            this.context = context;
            this.adapter = adapter;
            this.products = products;
            this.progressBar = progressBar;
        }

        @Override
        protected ArrayList<Product> doInBackground(Void... params) {
            // Any exception is logged and the list is returned as it stands. For example, a
            // failing query leaves zero products, and onPostExecute then shows the empty state.
            try {
                ArrayList<Product> prodRes;
                prodRes = new CursorQuery((DatabaseProvider.getDatabase())).getProducts("");

                products.addAll(prodRes);
            } catch (Exception e) {
                Logger.logException(e);
            }
            return products;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
            // Runs on the UI thread before doInBackground, so result holds only the rows added by
            // this load.
            products = new ArrayList<Product>();
        }

        @Override
        public void onPostExecute(ArrayList<Product> result) {
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // With no products, the grid and scroll view are hidden and the browse message and
            // footer are shown.
            if (result.size() == 0) {
                scrollView.setVisibility(View.GONE);
                productGrid.setVisibility(View.GONE);
                emptyMessageView.setVisibility(View.VISIBLE);
                emptyMessageView.setText(getResources().getString(R.string.browser_flowers));
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                OtherSettingsDao otherSettingsDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
                // Only the first settings row is read, so at least one row must exist.
                OtherSettingsModel otherSettingsModel = otherSettingsDao.getAll().get(0);

                // A value of "1", ignoring case, sets the adapter's third argument to true. Any
                // other value sets it to false.
                if (otherSettingsModel.getEarliest_delivery_date_switch().equalsIgnoreCase("1")) {
                    adapter = new ProductAdapter(context, result, true, "", null, "",
                            "", "", "", true);
                } else {

                    adapter = new ProductAdapter(context, result, false, "", null,
                            "", "", "", "", true);
                }

                // Under 3 products the separate footer is shown. From 3 up, helpView is handed to
                // productGrid.addFooterView instead.
                if (result.size() < 3) {
                    footerLayout.setVisibility(View.VISIBLE);
                } else {
                    productGrid.addFooterView(helpView);
                }

                productGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first. If the screen came from the Recently Viewed extra, the home screen is
        // then opened once, and the cleared flag stops a repeat.
        super.onBackPressed();
        if (openedFromRecent) {
            openedFromRecent = false;
            goToHomeScreen();
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout provides the grid, progress bar, scroll view, empty message and footer looked
        // up in setupContent.
        setContentView(R.layout.activity_recent_listing);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
