/*
 * Shows one or more product collections as tabs in a ViewPager, and picks those tabs from the
 * intent's "launch_from" extra. bindViews checks connectivity and then calls loadLaunchData, which
 * reads the extras and runs one loader per launch source. Each loader fills the parallel lists
 * tabTitles and mCategoryUrlList (plus menuItems, categoryUrl and brandCode). loadLaunchData then
 * applies the inherited pageSettings to the message bar and builds the pager through
 * setupViewPager and setupAdapter once titles exist. When a category name is missing,
 * loadCategoryById fetches it and builds the pager in its success callback instead. The views
 * found in setupContent must exist before bindViews runs, because the loaders and onClick use
 * them.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.EventPagerAdapter;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.DialogUtils;
import com.brabebex.androidapp2.utils.AnalyticsEvents;
import com.brabebex.androidapp2.widget.SlidingTabLayout;
import com.cyvavia.bean.cms.menu.Menu;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.HomePageLoader;
import com.cyvavia.session.dao.TrendingMenuLoader;
import com.cyvavia.network.CartService2;
import com.cyvavia.service.CategoryService;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every header, retry and info click in a single onClick by comparing the clicked view
 * with the stored view fields.
 */
public class EventListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab titles kept index-aligned with mCategoryUrlList, because updateMessageBarForTab looks up
     * the URL at the selected tab's position; every loader adds to both lists together.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<String> mCategoryUrlList = new ArrayList<>();
    /**
     * Held as the string taken from the intent and parsed with Integer.parseInt in setupViewPager,
     * so it must be a decimal integer such as "2"; setupAdapter may reset it to "0" before it is
     * parsed.
     */
    private String mSelectedIndex = "0";
    /**
     * mZipCode has no default and stays null until loadLaunchData assigns it; the other strings
     * start empty so they can be passed to the adapter even when no extra sets them.
     */
    private String mZipCode, mPlaceHolderText = "", categoryUrl = "", launchFrom = "",
        mCountryCode = "", mCountryName = "",
        mPromoCode = "";
    private boolean hasCustomFlag;
    private TextView searchIconText, cartIconText, rightMostIconText, titleText, rightTitleText, loginText;
    private ImageView rightTitleIcon;
    /**
     * Both flags are only ever switched to true, by showGlobalMessageBar, and reach the pages only
     * through the EventPagerAdapter constructor.
     */
    private boolean showLocationType;
    private boolean showMoreInStock;
    private View dividerView;
    /**
     * Set in bindViews for launches from a notification and cleared the first time onBackPressed
     * uses it.
     */
    private boolean fromNotification;
    private RelativeLayout backLayout;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout3;
    private Button retryButton;
    private RelativeLayout backBtnLayout;
    /**
     * Replaced by the intent's menu list for left-menu launches, or appended to once per
     * collection for international launches; it is passed unchanged to the adapter.
     */
    private ArrayList<Menu> menuItems = new ArrayList<>();
    private String mCustomerId;
    private String brandCode = "";
    private String brandName;
    private String firstName;

    /**
     * Finds the header views and wires their click handlers, shows the Sign In link only for
     * signed-out users, and logs a page-view analytics event.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        hideCartHeader();
        titleText = (TextView) findViewById(R.id.txttool_title);
        backBtnLayout = (RelativeLayout) findViewById(R.id.reltoolbar_back);
        rightTitleIcon = (ImageView) findViewById(R.id.imgtool_rhinfo);
        rightTitleText = (TextView) findViewById(R.id.txttool_rhtext);
        backBtnLayout.setOnClickListener(this);
        rightTitleIcon.setOnClickListener(this);
        rightTitleText.setOnClickListener(this);
        setAccessibilityButtons();
        backLayout = getBackLayout();
        initToolbar();
        findViewById(R.id.imgLogo).setVisibility(View.VISIBLE);
        lockDrawer();
        searchIconText = getRightLeftTextView();
        cartIconText = getRightMiddleTextView();
        rightMostIconText = getRightMostTextView();
        // Tapping the title behaves like the back key.
        titleText.setOnClickListener(view -> onBackClicked(view));
        cartIconText.setVisibility(View.VISIBLE);
        rightMostIconText.setVisibility(View.GONE);
        hideSearchIcon();

        // Any stored value other than "1" counts as signed out; the login screen opened from this
        // link reports back to onActivityResult under request code 951.
        if (!AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            loginText = (TextView) findViewById(R.id.header_loginTxt);
            loginText.setVisibility(View.VISIBLE);
            loginText.setText("Sign In");
            loginText.setOnClickListener(view -> openLoginScreen(view));
        }
        tabLayout3 = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        retryButton = (Button) findViewById(R.id.retryButton);
        dividerView = findViewById(R.id.divider1);
        Map<String, Object> message = new HashMap<>();
        message.put("page_view", AnalyticsEvents.PAGE_VIEW);
        AppContainer.getInstance(getApplicationContext()).getAnalytics().logEvent(getApplicationContext(), message);
        setupLeftMenuAndHeader();
        rightMostIconText.setOnClickListener(this);
        updateDividerVisibility();
    }

    /**
     * Attaches the remaining header listeners; it relies on setupContent having already assigned
     * backLayout, searchIconText and cartIconText.
     */
    @Override
    protected void refreshContent() {
        backLayout.setOnClickListener(this);
        searchIconText.setOnClickListener(this);
        cartIconText.setOnClickListener(this);
    }

    /**
     * Left empty; launch data is loaded from bindViews and from the retry button instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Reads the launch extras into fields, dispatches to the loader for the launch source, applies
     * page settings, and builds the pager only when a loader produced titles synchronously.
     */
    public void loadLaunchData() {
        try {
            // A missing country code, or a failure while reading it, falls back to "USA", which
            // also keys the stored zip code lookup in loadCategoryById.
            if(getIntent().hasExtra("country_code")) {
                mCountryCode = getIntent().getStringExtra("country_code");
            } else {
                mCountryCode = "USA";
            }
        } catch (Exception ex) {
            mCountryCode = "USA";
        }
        try {
            // The brand name is read only when a zip code extra is present; otherwise both become
            // empty.
            if (getIntent().getStringExtra(AppConstants.KEY_ZIP_CODE) != null) {
                mZipCode = getIntent().getStringExtra(AppConstants.KEY_ZIP_CODE);
                brandName = getIntent().getStringExtra(AppConstants.KEY_BRAND_NAME);
            } else {
                mZipCode = "";
                brandName = "";
            }
            if (getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_ID) != null) {
                mCustomerId = getIntent().getStringExtra(AppConstants.KEY_CUSTOMER_ID);
            } else {
                mCustomerId = "";
            }
            if (getIntent().getStringExtra("key_first_name") != null) {
                firstName = getIntent().getStringExtra("key_first_name");
            } else {
                firstName = "";
            }
            if (getIntent().getStringExtra(AppConstants.KEY_SELECTED_INDEX) == null) {
                mSelectedIndex = "0";
            } else {
                mSelectedIndex = getIntent().getStringExtra(AppConstants.KEY_SELECTED_INDEX);
            }
            getIntent().getStringExtra(AppConstants.KEY_SHIPPING_METHOD);
            if (getIntent().getStringExtra(AppConstants.KEY_PROMO_CODE) != null) {
                mPromoCode = getIntent().getStringExtra(AppConstants.KEY_PROMO_CODE);
            } else {
                mPromoCode = "";
            }
            // A missing "launch_from" makes the equalsIgnoreCase call below throw a
            // NullPointerException; the catch resets mSelectedIndex to "0", no loader runs, and no
            // pager is built.
            launchFrom = getIntent().getStringExtra("launch_from");
            Logger.info("LAUNCH_FROM " + launchFrom);
            // Matching ignores case, and an unrecognised value runs no loader, so tabTitles stays
            // empty and no pager is built.
            if (getIntent().getStringExtra("launch_from").equalsIgnoreCase("left_menu")) {
                loadLeftMenuCollections();
            } else if (getIntent().getStringExtra("launch_from").equalsIgnoreCase("home")) {
                ((FlowersApp) getApplication()).setHomeVersion(-1);
                ((FlowersApp) getApplication()).setPageIndex(-1);
                ((FlowersApp) getApplication()).setDataLoaded(true);
                // Home, international and notification launches set the home version to -1, which
                // keeps onPageSelected from recording the page index; left-menu and
                // delivery-calendar launches leave it unchanged.
                loadHomeCategory();
            } else if (getIntent().getStringExtra("launch_from").equalsIgnoreCase("international_delivery")) {
                ((FlowersApp) getApplication()).setHomeVersion(-1);
                ((FlowersApp) getApplication()).setPageIndex(-1);
                loadInternationalDelivery();
                ViewCompat.setAccessibilityHeading(titleText, true);
            } else if (getIntent().getStringExtra("launch_from").equalsIgnoreCase("Notification")
                || getIntent().getStringExtra("launch_from").equalsIgnoreCase("Notification1")) {
                ((FlowersApp) getApplication()).setHomeVersion(-1);
                ((FlowersApp) getApplication()).setPageIndex(-1);
                loadNotificationCategory();
            } else if (getIntent().getStringExtra("launch_from").equalsIgnoreCase("delivery_calender")) {
                loadDeliveryCalendarCategory();
            }
        } catch (Exception ex) {
            mSelectedIndex = "0";
            Logger.error(ex);
        }
        // Runs before setupViewPager so that showLocationType and showMoreInStock are already set
        // when the adapter copies them; failures here are logged and do not stop the pager from
        // being built.
        try {
            loadHomePageData();
            showGlobalMessageBar();
        } catch (Exception ex) {
            Logger.error(ex);
        }

        // An empty list means a loader went asynchronous or found nothing; in the asynchronous
        // case the pager is built later by loadCategoryById's callback.
        if (tabTitles.size() > 0) {
            setupViewPager();
        }

    }

    /**
     * With a category name in the intent, creates one tab at once and stores the name and id in
     * preferences; without one, fetches the category by id when online, or shows the offline
     * dialog and creates no tab.
     */
    private void loadHomeCategory() {
        if (!StringUtils2.isNullOrEmpty(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME))) {
            tabTitles.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME));
            categoryUrl =getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID);
            mCategoryUrlList.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
            brandCode = getIntent().getStringExtra(AppConstants.KEY_BRAND_CODE);
            setHtmlText(titleText, getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME));
            AppPreferences.getInstance().putString("CatName", getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME));
            AppPreferences.getInstance().putString("CatId", getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
        } else {
            if(NetworkUtils.isConnected(hostActivity)) {
                loadCategoryById(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID),
                    getIntent().getStringExtra(AppConstants.KEY_BRAND_CODE));
            } else {
                showErrorDialog(
                    new ServiceError(ServiceError.OFFLINE,
                        "You are currently offline. Some content may be unavailable or out of date."),
                    hostActivity.getResources().getString(R.string.app_name));
            }
            // The id is added to mCategoryUrlList now, so that index 0 lines up with the title the
            // fetch callback adds later.
            categoryUrl = getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID);
            brandCode =getIntent().getStringExtra(AppConstants.KEY_BRAND_CODE);
            mCategoryUrlList.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
            // Leaves the titles empty so loadLaunchData skips setupViewPager and the callback
            // builds the pager instead.
            tabTitles.clear();
        }

    }


    /**
     * Same steps as loadHomeCategory, but it leaves the application's home version and page index
     * untouched.
     */
    private void loadDeliveryCalendarCategory() {
        if (!StringUtils2.isNullOrEmpty(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME))) {
            tabTitles.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME));
            categoryUrl = getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID);
            mCategoryUrlList.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
            brandCode = getIntent().getStringExtra(AppConstants.KEY_BRAND_CODE);
            setHtmlText(titleText, getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME));
            AppPreferences.getInstance().putString("CatName", getIntent().getStringExtra(AppConstants.KEY_CATEGORY_NAME));
            AppPreferences.getInstance().putString("CatId", getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
        } else {
            if(NetworkUtils.isConnected(hostActivity)) {
                loadCategoryById(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID),
                    getIntent().getStringExtra(AppConstants.KEY_BRAND_CODE));
            } else {
                showErrorDialog(
                    new ServiceError(ServiceError.OFFLINE,
                        "You are currently offline. Some content may be unavailable or out of date."),
                    hostActivity.getResources().getString(R.string.app_name));
            }
            categoryUrl = getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID);
            brandCode = getIntent().getStringExtra(AppConstants.KEY_BRAND_CODE);
            mCategoryUrlList.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
            tabTitles.clear();
        }
    }

    /**
     * Reads the collection name, URL and brand code from the "key_name", "key_url" and
     * "key_brandcode" extras; if the intent has no extras, the bundle is null and the resulting
     * exception is caught in loadLaunchData.
     */
    private void loadNotificationCategory() {
        Bundle bundle = getIntent().getExtras();
        String keyName;
        String categoryName = bundle.getString("key_name");
        keyName = bundle.getString("key_url");
        String collectionBrandCode = bundle.getString("key_brandcode");
        if (!StringUtils2.isNullOrEmpty(categoryName)) {
            tabTitles.add(categoryName);
            categoryUrl = keyName;
            brandCode = collectionBrandCode;
            mCategoryUrlList.add(categoryUrl);
            setHtmlText(titleText, categoryName);
            AppPreferences.getInstance().putString("CatName", categoryName);
            AppPreferences.getInstance().putString("CatId", keyName);
        } else {
            if(NetworkUtils.isConnected(hostActivity)) {
                // The fetch path passes an empty brand code, and brandCode keeps its earlier
                // value.
                loadCategoryById(getIntent().getStringExtra("key_url"), "");
            } else {
                showErrorDialog(
                    new ServiceError(ServiceError.OFFLINE,
                        "You are currently offline. Some content may be unavailable or out of date."),
                    hostActivity.getResources().getString(R.string.app_name));
            }
            categoryUrl = getIntent().getStringExtra("key_url");
            mCategoryUrlList.add(getIntent().getStringExtra("key_url"));
            // Leaves the titles empty so the pager is built only after the fetch succeeds.
            tabTitles.clear();
        }
    }

    /**
     * Turns the menu list passed in the intent into tabs. For items A, B and C with URLs uA, uB
     * and uC, it yields titles [A, B, C] and URLs [uA, uB, uC]. setupAdapter later gives the pager
     * only the first title for this launch source.
     */
    private void loadLeftMenuCollections() {
        // A missing extra makes menuItems null; the guard below then adds no tabs.
        menuItems = (ArrayList<Menu>) getIntent().getSerializableExtra(AppConstants.KEY_MENU_LIST);

        if (menuItems != null && menuItems.size() > 0) {
            try {
                // The header title comes from the menu-title extra, and the first item's title is
                // used only if this call throws.
                setHtmlText(titleText, getIntent().getStringExtra(AppConstants.KEY_MENU_TITLE));
                AppPreferences.getInstance().putString("CatName", getIntent().getStringExtra(AppConstants.KEY_MENU_TITLE));
            } catch (Exception e) {
                setHtmlText(titleText, menuItems.get(0).getTitle());
                AppPreferences.getInstance().putString("CatName", menuItems.get(0).getTitle());
            }
            mCategoryUrlList.add(menuItems.get(0).getUrl());
            tabTitles.add(menuItems.get(0).getTitle());
            categoryUrl = getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID);

            // Starts at 1 because item 0 was added above.
            for (int i = 1; i < menuItems.size(); i++) {
                tabTitles.add(menuItems.get(i).getTitle());
                mCategoryUrlList.add(menuItems.get(i).getUrl());
            }
        }
    }

    /**
     * Titles the screen "<country> Delivery", for example "Canada Delivery", and builds one tab
     * per entry in the "collections" array of the JSON extra.
     */
    private void loadInternationalDelivery() {
        mCountryName = getIntent().getStringExtra("country");
        setHtmlText(titleText, mCountryName + " Delivery");
        // Delays the width refresh so it runs after the new title text has been laid out.
        titleText.postDelayed(() -> refreshTitleWidth(), 1);
        String globalFlagResponse = getIntent().getStringExtra(AppConstants.KEY_INTERNATIONAL_COLLECTIONS);
        try {
            JSONObject globalObject = new JSONObject(globalFlagResponse);
            JSONArray internationalCollectionArray = globalObject.getJSONArray("collections");

            for (int i = 0; i < internationalCollectionArray.length(); i++) {
                JSONObject collectionObj = internationalCollectionArray.getJSONObject(i);
                Menu menu = new Menu();
                menu.setCollectionUid(collectionObj.getString(AppConstants.KEY_COLLECTION_UID));
                String collectionName = collectionObj.getString(AppConstants.KEY_COLLECTION_NAME);
                tabTitles.add(collectionName);
                // Overwritten on each pass, so the stored "CatName" ends up as the last
                // collection's name.
                AppPreferences.getInstance().putString("CatName", collectionObj.getString(AppConstants.KEY_COLLECTION_NAME));
                menuItems.add(menu);
                // One category URL per collection, keeping the list parallel to the tab titles.
                mCategoryUrlList.add(getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
            }
            AppPreferences.getInstance().putString("CatId", getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID));
            categoryUrl = getIntent().getStringExtra(AppConstants.KEY_CATEGORY_ID);
        } catch (JSONException jex) {
            Logger.error(jex);
        }
    }

    /**
     * Shows the divider view only below API level 21 and hides it otherwise.
     */
    public void updateDividerVisibility() {
        if (Build.VERSION.SDK_INT < 21) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

    }

    /**
     * Compares only the first page's title, ignoring case; returns false when the pager or the
     * given title is null.
     */
    public boolean hasTabTitle(String tabTitle) {
        return viewPager != null && tabTitle != null &&
            viewPager.getAdapter().getPageTitle(0).toString().equalsIgnoreCase(tabTitle);

    }

    /**
     * Configures the global message bar from the collection page settings and sets the
     * location-type and more-in-stock flags when their settings are "1".
     */
    private void showGlobalMessageBar() {
        try {
            if (pageSettings.getCollection_page().getGlobal_message_bar_status().
                equalsIgnoreCase("1")) {
                if (!StringUtils2.isNullOrEmpty(pageSettings.getCollection_page().
                    getGlobal_message_bar_text())) {
                    String discountCode;
                    //This condition check if discount message is greater than 30 characters
                    if (pageSettings.getCollection_page().getGlobal_message_bar_text().length() >
                        30) {
                        discountCode = pageSettings.getCollection_page().
                            getGlobal_message_bar_text().substring(0, 30) + "...";
                        setBannerText(discountCode, "Shop Now");
                    } else {
                        discountCode = pageSettings.getCollection_page().
                            getGlobal_message_bar_text();
                        setBannerText(discountCode, "");
                    }
                } else {
                    hideBannerTab();
                }
            } else {
                hideBannerTab();
            }
            if (pageSettings.getCollection_page().getLocation_type_status().
                equalsIgnoreCase("1")) {
                showLocationType = true;
            }
            if (pageSettings.getCollection_page().getShow_more_in_stock_button().
                equalsIgnoreCase("1")) {
                showMoreInStock = true;
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }

    }

    /**
    * Load openLoginScreen on click of Sign In
    *
    * @param view
    */
    private void openLoginScreen(View view) {
        Intent intent = new Intent(this, getLoginClass());
        intent.putExtra("isFrom", EventListActivity.class.getSimpleName());
        startActivityForResult(intent, 951);
    }

    /**
     * Installs the adapter before setCurrentItem, because setupAdapter may reset mSelectedIndex
     * and the index must refer to the new pages; the tab strip is attached only after that.
     */
    private void setupViewPager() {
        setupAdapter();
        tabLayout3.setCustomTabView(R.layout.custom_tab, 0);
        // Every tab gets the same colour, because getGreenColor ignores the position.
        tabLayout3.setCustomTabColorizer(position -> getGreenColor(position));
        viewPager.setCurrentItem(Integer.parseInt(mSelectedIndex));
        tabLayout3.setViewPager(viewPager);

        //Handle page change
        tabLayout3.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The page index is recorded only when the home version is above -1; the home,
                    // international and notification launches set it to -1, so they skip this
                    // step.
                    if (((FlowersApp) getApplication()).getHomeVersion() > -1) {
                        ((FlowersApp) getApplication()).setPageIndex(position);
                    }
                    updateMessageBarForTab(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Hides the banner when the selected tab's category URL appears in the exclusion setting;
     * otherwise shows it only if the bar is enabled and has text. With an empty exclusion setting
     * the banner is left as it is.
     */
    private void updateMessageBarForTab(int position) {
        //handle tab for global message
        if (!StringUtils2.isNullOrEmpty(pageSettings.getCollection_page().
            getExclusion_collection_for_gloabl_message_bar())) {
            if (pageSettings.getCollection_page().getExclusion_collection_for_gloabl_message_bar().
                contains(mCategoryUrlList.get(position))) {
                hideBannerTab();
            } else {
                if (pageSettings.getCollection_page().getGlobal_message_bar_status().
                    equalsIgnoreCase("1") && !StringUtils2.isNullOrEmpty(
                    pageSettings.getCollection_page().getGlobal_message_bar_text())) {
                    showBannerTab();
                } else {
                    hideBannerTab();
                }
            }
        }
    }

    private int getGreenColor(int position) {
        return ContextCompat.getColor(this, R.color.green_new);
    }

    /**
     * This method refreshes the collection title width
     */
    private void refreshTitleWidth() {
        titleText.invalidate();
        titleText.getWidth();
    }

    /**
     * Chooses the page titles and selected index for the adapter. With two or more titles the
     * selection is kept, but a left-menu launch gets only its first title. With one title, a
     * "Notification" launch resets the selection to "0" only when both stored loaders return data.
     * Every other case, including "Notification1", also resets it to "0".
     */
    private void setupAdapter() {
        HomePageLoader featured = new HomePageLoader(DatabaseProvider.getDatabase());
        TrendingMenuLoader trending = new TrendingMenuLoader(DatabaseProvider.getDatabase());
        // The stored loaders are queried only in the second branch, and only after the size and
        // launch-source checks have passed.
        if (tabTitles.size() > 1) {
            ArrayList<String> titles = tabTitles;
            if("left_menu".equalsIgnoreCase(getIntent().getStringExtra("launch_from"))) {
                titles = new ArrayList<>(Collections.singletonList(tabTitles.get(0)));
            }
            viewPager.setAdapter(new EventPagerAdapter(getSupportFragmentManager(), titles,
                    menuItems, categoryUrl, hasCustomFlag, showLocationType, showMoreInStock,
                mZipCode, mCustomerId, mCountryCode, mCountryName, EventListActivity.this,
                pageSettings,
                    launchFrom, brandCode, brandName, firstName, mPromoCode));
        } else if (tabTitles.size() == 1 &&
            getIntent().getStringExtra("launch_from").equalsIgnoreCase("Notification") &&
            (featured.getAll() != null && featured.getAll().size() > 0) && (trending.getItems() != null &&
                trending.getItems().size() > 0)) {
            mSelectedIndex = "0";
            viewPager.setAdapter(new EventPagerAdapter(getSupportFragmentManager(), tabTitles,
                    menuItems, categoryUrl, hasCustomFlag, showLocationType, showMoreInStock,
                mZipCode, mCustomerId, mCountryCode, mCountryName, EventListActivity.this,
                pageSettings,
                launchFrom, brandCode, brandName, firstName, mPromoCode
            ));
        } else if (tabTitles.size() == 1 &&
            getIntent().getStringExtra("launch_from").equalsIgnoreCase("Notification")) {
            viewPager.setAdapter(new EventPagerAdapter(getSupportFragmentManager(), tabTitles,
                    menuItems, categoryUrl, hasCustomFlag, showLocationType, showMoreInStock,
                mZipCode, mCustomerId, mCountryCode, mCountryName, EventListActivity.this,
                pageSettings,
                launchFrom, brandCode, brandName, firstName, mPromoCode
            ));
        } else {
            mSelectedIndex = "0";
            viewPager.setAdapter(new EventPagerAdapter(getSupportFragmentManager(), tabTitles,
                    menuItems, categoryUrl, hasCustomFlag, showLocationType, showMoreInStock,
                mZipCode, mCustomerId, mCountryCode, mCountryName, EventListActivity.this,
                pageSettings,
                launchFrom, brandCode, brandName, firstName, mPromoCode
            ));

        }
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * Gives screen readers a "Button" role for the three header controls that respond to clicks.
     */
    private void setAccessibilityButtons() {
        AccessibilityUtils.setRoleDescription(backBtnLayout, "Button");
        AccessibilityUtils.setRoleDescription(rightTitleIcon, "Button");
        AccessibilityUtils.setRoleDescription(rightTitleText, "Button");
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Fetches the category for the given URL and, on success, sets the title, appends the name as
     * the only tab and builds the pager. On failure it hides the progress bar and shows an error
     * dialog, and no pager is built.
     */
    private void loadCategoryById(String categoryUrl, String brandCode) {
        try {
            showContent();
            showProgressBar();
            // This local zip code, read from preferences for mCountryCode, hides the field, so the
            // field that goes to the adapter is not changed.
            String mZipCode;
            if (!StringUtils2.isNullOrEmpty(AppPreferences.getInstance().getZipCode(mCountryCode))) {
                mZipCode = AppPreferences.getInstance().getZipCode(mCountryCode);
            } else {
                mZipCode = "";
            }
            Logger.debug("mZipCode " + mZipCode);

            CategoryService.getInstance().getPageByUrl(categoryUrl,
                mZipCode,
                "1","","","",
                new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object data) {
                        hideProgressBar();
                        handleError(error, EventListActivity.this);
                        showErrorDialog(error,
                            hostActivity.getResources().getString(R.string.app_name));
                    }

                    @Override
                    public void handleOnSuccess(Object data) {
                        try {
                            String categoryName = ((CategoryProductDetail) data).
                                getCategoryName();
                            hideProgressBar();

                            setHtmlText(titleText, categoryName);
                            tabTitles.add(categoryName);
                            // Preferences are updated only for a non-empty name, though the title
                            // and tab use the name regardless.
                            if (!StringUtils2.isNullOrEmpty(categoryName)) {
                                AppPreferences.getInstance().putString("CatName", categoryName);
                                AppPreferences.getInstance().putString("CatId", categoryUrl);
                            }
                            setupViewPager();

                        } catch (Exception ex) {
                            Logger.error(ex);
                        }

                    }
                });
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Flags notification launches (matched ignoring case, but not "Notification1"), then loads the
     * data when online, or shows the retry screen whose button repeats this check in onClick.
     */
    @Override
    protected void bindViews() {
        if (getIntent().hasExtra("launch_from") && getIntent().getStringExtra(
            "launch_from").equalsIgnoreCase("Notification")) {
            fromNotification = true;
        }
        retryButton.setOnClickListener(this);
        if (ensureOnline()) {
            loadLaunchData();
        } else {
            showRetryScreen();
        }
        showHeaderLayout();


    }

    /**
     * Returns true only when the global status is "1" and the collection uid is not in the
     * exclusion setting; any exception, such as missing settings, yields false.
     */
    public boolean isImocEnabled(String collectionUid) {
        try {
            if (pageSettings.getCollection_page().getImoc_global_status().
                equalsIgnoreCase("1")) {
                return !pageSettings.getCollection_page().
                    getExclusion_collection_for_imoc().contains(collectionUid);
            }
        } catch (Exception ex) {

        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loginText is assigned only when setupContent saw a signed-out user, which is the only
        // case where the Sign In link can start request 951.
        if (resultCode == Activity.RESULT_OK && requestCode == 951) {
            loginText.setVisibility(View.GONE);
        }
    }

    /**
     * The base handling runs first; a notification launch then opens the home screen once, and the
     * flag is cleared so this does not happen a second time.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromNotification) {
            fromNotification = false;
            openHomeActivity();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            // International launches close the screen directly; every other source goes through
            // handleBackNavigation.
            if ("international_delivery".equalsIgnoreCase(getIntent().getStringExtra("launch_from"))) {
                finish();
            } else {
                handleBackNavigation();
            }
        } else if (v == searchIconText) {
            startActivity(new Intent(hostActivity, SearchActivity.class));
        } else if (v == cartIconText) {
            KeyboardUtils.hideKeyboard(hostActivity);
            // With items in the cart, opens MyCartActivity; otherwise it finishes the tracked
            // current activity when isActivityDeclared reports CartActivity, then starts
            // CartActivity.
            if (CartService2.Companion.getItemCount() > 0) {
                startActivity(new Intent(hostActivity, MyCartActivity.class));
            } else {
                if (isActivityDeclared(CartActivity.class.getName())) {
                    ActivityTracker.getInstance().getCurrentActivity().finish();
                }
                startActivity(new Intent(hostActivity, CartActivity.class));
            }
        } else if (v == retryButton) {
            // On retry, re-enables the drawer, shows content and reruns the base resume before
            // reloading; if still offline, the retry screen stays.
            if (ensureOnline()) {
                enableDrawer();
                showContent();
                super.onResume();
                loadLaunchData();
            } else {
                showRetryScreen();
            }
        } else if (v == rightMostIconText) {
            showThreeDotsMenu(rightMostIconText, null);
        } else if (v == rightTitleIcon || v == rightTitleText) {
            // Builds the same-day delivery info dialog and fills in the formatted same-day cutoff
            // time and the fixed berries cutoff text; the cross icon dismisses it.
            View discountPopupView = getLayoutInflater().inflate(
                R.layout.dialog_sameday_delivery, null);
            Dialog dialog = DialogUtils.createDialog(hostActivity, discountPopupView, false);
            dialog.setTitle(hostActivity.getString(R.string.lbl_empty_space));
            ImageView img_cross = (ImageView) discountPopupView.findViewById(R.id.img_icross);
            TextView txt_flower_cutofftime = (TextView) discountPopupView.findViewById(R.id.txt_flower_cutofftime);
            TextView txt_berries_cutofftime = (TextView) discountPopupView.findViewById(R.id.txt_berries_cutofftime);

            String sameday_cutoff_time = StringUtils2.formatTime(
                AppContainer.getInstance(this).getSameDayCutoffTime());
            txt_flower_cutofftime.setText(sameday_cutoff_time);
            txt_berries_cutofftime.setText(getString(R.string.berries_delivery_cutofftime));

            img_cross.setOnClickListener(view -> dialog.dismiss());
        } else if (v == backBtnLayout) {
            KeyboardUtils.hideKeyboard(this);
            finish();
        }

    }

    /**
     * Sets the collection-list layout before any view lookups, then reports the screen name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_listing);
        reportToCrittercism("collection page");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Jumps the pager to its first page; viewPager is assigned in setupContent.
     */
    public void selectFirstTab() {
        viewPager.setCurrentItem(0);
    }
}
