/*
 * Shows a grid of trending products on the gift search screen, plus entries to the event list, a
 * helpline dialer and help. refreshTrending drives loading: it stops when offline or after the
 * splash service has answered a ping. Otherwise it uses the trending products cached in
 * AppContainer, or takes them from the cached or fetched home page, where the sixth home block
 * supplies them. loadTrendingProducts fetches the category's products, reads the guided-navigation
 * setting on a TaskRunner, and fills the grid if the fragment is still attached. A local broadcast
 * receiver, registered on view creation and resume and removed on pause, toggles the splash flag
 * and can trigger a refresh.
 */
package com.brabebex.androidapp2.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.SplashIntentService;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.HelpActivity;
import com.brabebex.androidapp2.activity.NewGiftVariantSearchActivity;
import com.brabebex.androidapp2.adapter.SearchProductAdapter;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.bean.cms.home.Entry;
import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.home.HomeBlock;
import com.cyvavia.bean.cms.home.TrendingProducts;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.network.CategoryService2;
import com.cyvavia.network.HomePageService;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.executor.TaskRunner;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewGiftVariantSearchFragment extends Fragment {
    public RelativeLayout searchFragmentLayout;
    private ListView listView;
    private GridView gridView;
    private NewGiftVariantSearchActivity activity;
    private ArrayList<Product> products = new ArrayList<>();
    private NestedScrollView nestedScrollView;
    private TextView centerText, seeAllText;
    private ProgressBar progressBar;
    private ImageView faqImage, callImage;
    private String categoryId;
    /**
     * splashShown holds back loading while set. receiverRegistered keeps the receiver from being
     * registered twice or unregistered when it was never registered.
     */
    private boolean splashShown = false, receiverRegistered = false;

    public NewGiftVariantSearchFragment() {
    }

    private void loadHomePage() {
        // The home page cached in AppContainer avoids a network call. Only when none is cached
        // does the connection check decide between fetching and showing the offline error.
        FindHomePage findHomePage = AppContainer.getInstance(getContext()).getHomePage();
        if (findHomePage != null) {
            progressBar.setVisibility(View.GONE);
            loadTrendingFromPage(findHomePage);
        } else {
            if (NetworkUtils.isConnected(activity)) {
                fetchHomePage();
            } else {
                activity.showErrorMessage(
                        new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."),
                        activity.getResources().getString(R.string.app_name), "");
            }
        }
    }

    private void fetchHomePage() {
        HomePageService.Companion.fetchHomePage(new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object requestIdentifier) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void handleOnSuccess(Object model) {
                progressBar.setVisibility(View.GONE);
                try {
                    FindHomePage findHomePage = (FindHomePage) model;
                    // A page is cached and used only when it has at least one entry. Any exception
                    // from the cast or from missing content is logged, and the grid stays
                    // untouched.
                    if (findHomePage != null &&
                            findHomePage.getContent().getEntries() != null &&
                            findHomePage.getContent().getEntries().size() > 0) {
                        AppContainer.getInstance(getContext()).setHomePage(findHomePage);
                        loadTrendingFromPage(findHomePage);
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    }

    private void loadTrendingProducts(int numOfProductsToShow, final String collectionSku) {
        try {
            // The spinner stays up for the whole request. It is hidden on failure, on an empty
            // list, on an exception, or when the guided-navigation result arrives while the
            // fragment is attached.
            progressBar.setVisibility(View.VISIBLE);
            CategoryService2.Companion.getProductsByCategory(collectionSku, numOfProductsToShow, new ResponseCallback() {
                        @Override
                        public void handleOnFailure(ServiceError error, Object requestIdentifier) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                // A 401 gets the generic processing message before the error is
                                // handled and shown in a dialog. Exceptions here, such as a
                                // missing activity, are swallowed.
                                if (error.getErrorCode() == 401) {
                                    error.setErrorMessage(activity.getResources().getString(R.string.alert_error_processing));
                                }
                                activity.handleError(error, activity);
                                activity.showErrorDialog(error, activity.getResources().getString(R.string.app_name));
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void handleOnSuccess(Object model) {
                            try {
                                CategoryProductDetail categoryProductDetail = (CategoryProductDetail) model;
                                // The products field is cleared and refilled before being passed
                                // to the adapter, so the grid never mixes results from two
                                // requests.
                                products.clear();

                                List<Product> productList = categoryProductDetail.getProductList();
                                if (productList.size() > 0) {
                                    products.addAll(productList);
                                    // Reads the guided navigation setting in the background, then shows the grid
                                    TaskRunner.getInstance().execute(() -> {

                                        // Runs off the main thread and reads the first
                                        // OtherSettingsModel row. Example: a forced switch of "1"
                                        // gives false, "0" gives true, and no rows at all gives
                                        // false.
                                        OtherSettingsDao otherSettingsDao = new OtherSettingsDao(
                                                DatabaseProvider.getDatabase());
                                        if (otherSettingsDao.getAll() != null
                                                && !otherSettingsDao.getAll().isEmpty()) {
                                            OtherSettingsModel otherSettingsModel =
                                                    otherSettingsDao.getAll().get(0);
                                            return !otherSettingsModel.getForced_guided_nav_switch().equalsIgnoreCase("1");
                                        }
                                        return false;
                                    }, isEnabled -> {
                                        // The callback can arrive after the fragment has left its
                                        // activity. The guard stops it from touching views or
                                        // getActivity in that case.
                                        if (!isFragmentActive()) {
                                            return;
                                        }
                                        progressBar.setVisibility(View.GONE);
                                        // Only a non-null result builds the adapter. A null one
                                        // hides the spinner and leaves the grid as it was.
                                        if (isEnabled != null) {
                                            SearchProductAdapter searchProductAdapter =
                                                    new SearchProductAdapter(getActivity(),
                                                            products,
                                                            Boolean.FALSE,
                                                            collectionSku, null, "", "", "",
                                                            categoryProductDetail.getCategoryName(), false, isEnabled);
                                            showProductGrid(gridView, searchProductAdapter);
                                        }

                                    });
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.show(getActivity(), getResources().getString(R.string.alert_no_product));
                                }
                            } catch (Exception e) {
                                progressBar.setVisibility(View.GONE);
                                Logger.logException(e);
                            }
                        }
                    });
        } catch (Exception ex) {
            progressBar.setVisibility(View.GONE);
            Logger.logException(ex);
        }
    }

    private void openEventList(View view) {
        try {
            Intent intent = new Intent(activity, EventListActivity.class);
            intent.putExtra("launch_from", "home");
            // categoryId is set whenever trending products are loaded. It is still null if none
            // have been loaded yet.
            intent.putExtra(AppConstants.EXTRA_CATEGORY_ID, categoryId);
            intent.putExtra(AppConstants.EXTRA_TITLE_RES, R.string.trending);
            startActivity(intent);
            activity.overridePendingTransition(100, 100);
            activity.onHeaderReady();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    private void callHelpline(View view) {
        // Without a SIM a toast is shown. Otherwise the dialer opens with the number built by
        // formatting helpline_number with the telephone string.
        if (!StringUtils2.isSimAvailable(activity)) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.alert_no_sim));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(activity.getString(R.string.helpline_number, activity.getString(R.string.telephone)))));
        }
    }

    private void openHelp(View view) {
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        activity.startActivity(intent);
    }

    private void showProductGrid(GridView gridView, SearchProductAdapter searchAdapter) {
        // Makes the field grid visible while the adapter goes on the parameter. Both are the same
        // view at the only call site.
        this.gridView.setVisibility(View.VISIBLE);
        gridView.setAdapter(searchAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View View = inflater.inflate(R.layout.fragment_search_trend, container, false);
        // The activity is resolved, and its page settings loaded, only once per instance.
        if (activity == null) {
            activity = (NewGiftVariantSearchActivity) getActivity();
            if (activity != null) activity.loadPageSettings();
        }
        // Registered and pinged before refreshTrending runs, so a pong delivered in time sets
        // splashShown and holds the first load back.
        this.registerSplashReceiver();

        listView = View.findViewById(R.id.search_listItems);
        centerText = View.findViewById(R.id.centerText);
        searchFragmentLayout = View.findViewById(R.id.search_fragment);
        gridView = View.findViewById(R.id.cart_RecyclerView);
        nestedScrollView = View.findViewById(R.id.nested_scroll);
        seeAllText = View.findViewById(R.id.txt_see_all);
        progressBar = View.findViewById(R.id.progressBar);
        faqImage = View.findViewById(R.id.img_faq);
        callImage = View.findViewById(R.id.img_call);

        // Hidden here, and nothing in this class shows it again.
        seeAllText.setVisibility(View.GONE);

        KeyboardUtils.hideKeyboard(activity);

        searchFragmentLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        // Runs only after the views are bound, because it uses progressBar.
        refreshTrending();
        seeAllText.setOnClickListener(view -> openEventList(view));
        callImage.setOnClickListener(view -> callHelpline(view));
        faqImage.setOnClickListener(view -> openHelp(view));
        AccessibilityUtils.setRoleDescription(seeAllText, "Button");
        return View;
    }

    // Listens for the splash service state and asks it to report its current one
    private void registerSplashReceiver() {
        if (getContext() != null) {
            LocalBroadcastManager localBroadcastManager =
                    LocalBroadcastManager.getInstance(getContext());
            IntentFilter filters = new IntentFilter();
            filters.addAction(SplashIntentService.ACTION_PONG);
            filters.addAction("home");
            localBroadcastManager.registerReceiver(receiver, filters);
            receiverRegistered = true;
            // Synchronous send: receivers registered for the ping run before this call returns.
            localBroadcastManager.sendBroadcastSync(
                    new Intent(SplashIntentService.ACTION_PING));
        }
    }

    protected BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(SplashIntentService.ACTION_PONG)) {
                // The splash flag is set on pong, which blocks refreshTrending until a "home"
                // broadcast clears it.
                splashShown = true;
            }
            if (action != null && action.equals("home")) {
                // "home" clears the flag first, so the refresh that follows can load.
                splashShown = false;
                refreshTrending();
            }
        }
    };

    private void refreshTrending() {
        // Offline shows the error and hides the spinner. Online with splashShown set does nothing
        // and leaves the spinner as it is.
        if (splashShown || !NetworkUtils.isConnected(activity)) {
            if (!NetworkUtils.isConnected(activity)) {
                progressBar.setVisibility(View.GONE);
                activity.showErrorMessage(
                        new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."),
                        activity.getResources().getString(R.string.app_name), "");
            }
        } else {
            // Trending products cached in AppContainer are preferred. Without them, loading falls
            // back to the home page.
            TrendingProducts trendingProducts = AppContainer.getInstance(getActivity()).getTrendingProducts();
            if (trendingProducts != null) {
                categoryId = trendingProducts.getCategoryIdOrIdentifier();
                loadTrendingProducts(trendingProducts.getNumberOfProductsToShow(), categoryId);
            } else {
                loadHomePage();
            }
        }
    }

    @Override
    public void onPause() {
        // Unregisters only when registered and an activity is present. If the activity is gone,
        // the flag stays true and onResume will not register again.
        if (receiverRegistered && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreateView finds the flag already true and skips. After a pause
        // it registers again and sends a new ping.
        if (!receiverRegistered) {
            registerSplashReceiver();
        }
    }

    private void loadTrendingFromPage(FindHomePage findHomePage) {
        List<HomeBlock> homeBlocks = new ArrayList<>();
        if (findHomePage.getContent() != null) {
            List<Entry> entries = findHomePage.getContent().getEntries();
            if (findHomePage.getContent().getEntries() != null &&
                    entries.size() > 0) {
                if (entries.get(0).getHomeBlocks() != null) {
                    homeBlocks = entries.get(0).getHomeBlocks();
                }
            }
        }
        // Needs at least 6 home blocks, because index 5 is the sixth. Example: a page with 5
        // blocks loads nothing and leaves the spinner state unchanged.
        if (homeBlocks != null && homeBlocks.size() >= 6 && homeBlocks.get(5).getTrendingProducts() != null) {
            TrendingProducts trendingProducts = homeBlocks.get(5).getTrendingProducts();
            // The identifier must be non-empty. Storing it in AppContainer lets later refreshes
            // skip the home page entirely.
            if (trendingProducts.getCategoryIdOrIdentifier() != null &&
                    !StringUtils2.isNullOrEmpty(trendingProducts.getCategoryIdOrIdentifier())) {
                // Without a context nothing is cached and nothing is loaded.
                if (getContext() != null) {
                    AppContainer.getInstance(getContext())
                            .setTrendingProducts(trendingProducts);
                    categoryId = trendingProducts.getCategoryIdOrIdentifier();
                    loadTrendingProducts(trendingProducts.getNumberOfProductsToShow(), categoryId);
                }
            }
        }
    }

    public boolean isFragmentActive() {
        // Active means added to an activity, not detached and not being removed. All three must
        // hold before the async result touches views.
        return (isAdded() && !isDetached() && !isRemoving());
    }
}
