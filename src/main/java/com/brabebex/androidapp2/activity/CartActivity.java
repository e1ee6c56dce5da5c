/*
 * Shows a cart screen that stays open only while the fetched cart has no items, offering a grid of
 * best-selling products and shortcuts to other parts of the app. Each resume fetches the cart and
 * finishes the activity when the item count is above zero. setupContent strips the shared header
 * down to a centered title and finds the views, bindViews reads the page settings and starts
 * loading the best-seller collection, and the load callback fills products, builds a
 * ProductAdapter and reveals the grid. onClick dispatches the clicks registered on this activity
 * by comparing the clicked view with the stored fields.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.ProductAdapter;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.service.CategoryService;
import com.cyvavia.network.responses.cart.CartResponse;
import com.cyvavia.util.Defaults;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.Logger;

import java.util.ArrayList;

public class CartActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout menuLayout;
    private TextView headerTitle;
    private TextView backButton, actionButton;
    private TextView searchButton, collectionTitle;
    private TextView seeAllButton, trendingButton, recentlyViewedButton, internationalButton;
    ImageView faqIcon, callIcon;
    private GridView productGrid;
    /**
     * Set when the launching intent has a CheckOut extra; onBackPressed then also opens the home
     * screen once.
     */
    private boolean checkoutPending;
    /**
     * Reused across loads: each successful load clears it and adds the new collection's products.
     */
    private ArrayList<Product> products = new ArrayList<>();
    /**
     * Stays null until bindViews runs online; it then holds the page settings' best-seller id or
     * the default collection id.
     */
    private String bestSellerId = null;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ActivityTracker.getInstance().addActivity(this);
        reportToCrittercism("cart page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, so coming back to this screen after items were added
        // closes it. A failed fetch is ignored and the screen stays.
        CartService2.Companion.fetchCart(new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                CartResponse cartResponse = (CartResponse) response;
                if (cartResponse.getItemCount()>0) {
                    finish();
                }
            }

            @Override
            public void handleOnFailure(ServiceError error, Object object) {
            }
        });

    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        faqIcon = (ImageView) findViewById(R.id.img_faq);
        callIcon = (ImageView) findViewById(R.id.img_call);
        hostActivity.setNavListeners(faqIcon, callIcon);
        headerTitle = getBackTextView();
        menuLayout = getBackLayout();
        searchButton = getRightLeftTextView();
        backButton = getRightMiddleTextView();
        actionButton = getRightMostTextView();

        // Replacing the title container's layout params centers it in the header; any rules it had
        // before are dropped.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.header_horizontalScrollViewTitle).setLayoutParams(titleParams);
        setTitle2(getResources().getString(R.string.cart));
        searchButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        // The header action views and the back layout are hidden, and the drawer and navigation
        // icon are removed, leaving the title as the header's only content.
        headerTitle.setVisibility(View.GONE);
        hideSearchIcon();
        menuLayout.setVisibility(View.GONE);
        disableDrawer();
        getToolbar().setNavigationIcon(null);
        seeAllButton = (TextView) findViewById(R.id.cart_txtSeeAll);
        trendingButton = (TextView) findViewById(R.id.cart_txtTrending);
        recentlyViewedButton = (TextView) findViewById(R.id.cart_RecentlyViewed);
        internationalButton = (TextView) findViewById(R.id.cart_international);
        productGrid = (GridView) findViewById(R.id.cart_RecyclerView);
        collectionTitle = (TextView) findViewById(R.id.cart_collectionText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The grid stays hidden until showProducts reveals it after a successful load.
        productGrid.setVisibility(View.GONE);
        setupLeftMenuAndHeader();
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThreeDotsMenu(actionButton, null);
            }
        });
    }

    @Override
    protected void refreshContent() {
        searchButton.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {
        if (getIntent().hasExtra("CheckOut")) {
            checkoutPending = true;
        }
        seeAllButton.setOnClickListener(this);
        trendingButton.setOnClickListener(this);
        recentlyViewedButton.setOnClickListener(this);
        internationalButton.setOnClickListener(this);
        try {
            // Page settings are read right after loadHomePageData; any exception in this block,
            // such as a missing home-page section, is logged and no products are requested.
            loadHomePageData();
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                bestSellerId = pageSettings.getHome_page().getBest_seller_collection_id();
                // When the settings give no best-seller id, the Defaults constant is used, so once
                // this line runs the See All button always has a collection id to send.
                if (bestSellerId == null) {
                    bestSellerId = Defaults.BEST_SELLER_COLLECTION_ID;
                }
                collectionTitle.setText("Best Selling Gifts");
                // ensureOnline is checked on top of the network test, and loading starts only if
                // it returns true. The product count and brand id come from the first
                // featured-collection settings, while the collection loaded is the best-seller
                // one.
                if (ensureOnline()) {
                        loadFeaturedProducts(pageSettings.getHome_page().getFeatured_collection_1_number_of_products(),
                                bestSellerId, pageSettings.getHome_page().getFeatured_collection_id_1_brand_id());
                }
            }else {
                // Offline, the progress bar is hidden and the offline message is shown;
                // bestSellerId stays null and the grid stays hidden.
                progressBar.setVisibility(View.GONE);
                showErrorMessage(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), hostActivity.getResources().getString(R.string.app_name), "");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Loads the products of a collection.
     *
     * @param num_products  number of products to show.
     * @param collection_id collection id to load products.
     */
    private void loadFeaturedProducts(String num_products, String collection_id, String brandId) {
        try {
            CategoryService.getInstance().loadCategoryProducts(collection_id, "1", num_products, new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object response) {
                    try {
                        CategoryProductDetail product_list = (CategoryProductDetail) response;
                        // The products list is replaced rather than appended to, so repeated loads
                        // do not accumulate items.
                        dismissProgressDialog();

                        products.clear();
                        products.addAll(product_list.getProductList());
                        // A new adapter is built for each load, tagged with the "Cart" source and
                        // the collection's category name.
                        ProductAdapter product_adapter = new ProductAdapter(hostActivity, products, Boolean.FALSE, collection_id, null, "Cart", "", "", product_list.getCategoryName(), false);
                        showProducts(productGrid, product_adapter);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }

                @Override
                public void handleOnFailure(final ServiceError error, Object object) {

                    try {
                        // The callback can arrive after the activity is gone; returning early
                        // keeps it from touching the views.
                        if (!isActivityAlive()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        // handleError runs before the error dialog is shown, and exceptions from
                        // either are swallowed.
                        handleError(error, CartActivity.this);
                        showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows the product grid with the given adapter.
     *
     * @param listView        {@link GridView}
     * @param product_adapter adapter
     */
    private void showProducts(GridView listView, ProductAdapter product_adapter) {
        // The only caller passes productGrid as listView, so the grid made visible is the one that
        // receives the adapter.
        progressBar.setVisibility(View.GONE);
        productGrid.setVisibility(View.VISIBLE);
        listView.setAdapter(product_adapter);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; after a checkout launch the flag is cleared and the home
        // screen is opened as well.
        super.onBackPressed();
        if (checkoutPending) {
            checkoutPending = false;
            openHomeActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields, so only listeners registered in
        // bindViews and refreshContent reach a branch.
        if (seeAllButton == v) {
            try {
                Intent intent = new Intent(hostActivity, EventListActivity.class);
                intent.putExtra("launch_from", "home");
                // If bindViews never ran online, bestSellerId is still null here and is sent as
                // the collection id.
                intent.putExtra(AppConstants.EXTRA_COLLECTION_ID, bestSellerId);
                intent.putExtra(AppConstants.EXTRA_CATEGORY_NAME, "Best Sellers");
                startActivity(intent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (trendingButton == v) {
            try {
                // Trending goes back to the home screen rather than opening a product list.
                returnToHome();
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (recentlyViewedButton == v) {
            try {
                // Recently viewed and international screens are opened through
                // startActivityWithoutHistory, while search uses a plain startActivity.
                startActivityWithoutHistory(RecentlyViewedListActivity.class);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (internationalButton == v) {
            try {
                startActivityWithoutHistory(InternationalActivity.class);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (searchButton == v) {
            try {
                startActivity(new Intent(hostActivity, SearchActivity.class));
            } catch (Exception e) {

            }
        } else if (menuLayout == v) {
            try {
                handleBackNavigation();
            } catch (Exception e) {

            }
        }
    }
}
