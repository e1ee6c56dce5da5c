/*
 * Builds a home screen whose host must be HomeActivity; it reads page settings, shared dialogs and
 * helpers from that activity. onCreateView optionally reorders sections by the "variant" argument,
 * then fills a product strip from the local recently-viewed table, or falls back to a best-seller
 * request when that table is empty. It then wires listeners, which also loads page content, builds
 * the three-tab pager and sizes the pager to the item count of the visible tab. A find-a-gift form
 * checks the zip code and picks a date, sharing deliveryDate, selectedZipCode, selectedCategoryId,
 * pickedDeliveryLabel and isDeliveryDatePicked across checkZipCode, onActivityResult and onClick
 * before launching EventListActivity.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.RecentlyViewedListActivity;
import com.brabebex.androidapp2.activity.WheelPickerActivity;
import com.brabebex.androidapp2.adapter.BannerPagerAdapter;
import com.brabebex.androidapp2.adapter.FindAGiftSpinnerAdapter;
import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.HomePagerAdapter;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.brabebex.androidapp2.callbacks.ResponseCallback;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;
import com.cyvavia.bean.cms.occasion.OccasionModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.db.CursorQuery;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own tab listener, to drive the pager from tab taps, and as the click listener for
 * the see-all, delivery-date and view-update views.
 */
public class HomeVariant1Fragment extends Fragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Set once in onCreateView by casting getActivity(); nearly every method reads pageSettings,
     * progressDialog or helper methods from it, so attaching to any other activity class fails at
     * that cast.
     */
    private HomeActivity activity;

    /**
     * Empty until a zip lookup succeeds or the picker returns a date; onClick uses a non-empty
     * value to open the picker directly instead of checking the zip first, and the zip watcher
     * clears it again when the field drops below five characters.
     */
    private String deliveryDate = "";

    private NestedScrollView scrollView;
    private ViewPager heroBannerPager;
    private BannerPagerAdapter heroBannerAdapter;
    private LinePageIndicator bannerIndicator;
    /**
     * Hidden by setupHomeContent and setupHeroBanner and made visible again at the end of
     * setupListeners when the hero banner settings qualify.
     */
    public RelativeLayout bannerLayout;
    private LinearLayout quickGiftFinderLayout, deepLinkLayout;
    private RelativeLayout featureCollectionLayout;
    private TextView featureCollectionTitle;
    private TextView seeAllBestSellerButton;
    private EditText zipCodeField;

    private LinearLayout bestSellerLayout;

    private LinearLayout recentlyViewedLayout;
    /**
     * Rebuilt from the database on every loadRecentlyViewed; whether it is empty decides both the
     * strip title and where the see-all button leads.
     */
    private ArrayList<ProductByCategoryModel> recentlyViewedList = new ArrayList<>();

    private ViewPager pager;
    private TabLayout tabLayout;
    private HomePagerAdapter pagerAdapter;
    private TextView viewUpdateText;
    private Spinner locationSpinner;
    private TextView deliveryDateText;


    /**
     * Backs the find-a-gift spinner, so spinner positions index straight into this list in the
     * selection listener and in the view-update click.
     */
    private ArrayList<FindAGiftModel> findAGiftList = new ArrayList<>();
    /**
     * Collection id of the last spinner selection, passed as the collection extra when the
     * view-update click opens the event list.
     */
    private String selectedCategoryId = "";
    /**
     * Label returned by the wheel picker; stays null until the picker first returns RESULT_OK.
     */
    private String pickedDeliveryLabel;

    /**
     * Set when the date field is tapped before any date exists, so the next successful zip lookup
     * opens the picker and clears the flag; a failed lookup leaves it set.
     */
    private boolean isDeliveryDatePicked = false;

    /**
     * Assigned only inside a successful zip lookup, so it stays null if none has succeeded in this
     * fragment instance.
     */
    private String selectedZipCode;
    /**
     * Read from the arguments; "variantN" moves recently viewed above the quick gift finder and
     * "variantO" hides recently viewed.
     */
    private String variant;
    private ArrayList<ProductByCategoryModel> bestSellerList = new ArrayList<>();
    /**
     * These three lists feed adjustPagerHeight for tabs 0, 1 and 2; setupHomeContent replaces them
     * with the page-settings data.
     */
    private List<FlowerTypeModel> featureCollectionList = new ArrayList<>();
    private List<OccasionModel> occasionList = new ArrayList<>();
    private List<FlowerTypeModel> flowerTypeList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home_variant1, container, false);

        if (activity == null)
            activity = (HomeActivity) getActivity();

        // getArguments() must be non-null here; a missing "variant" key only leaves variant null,
        // which skips the reorder below.
        variant = getArguments().getString("variant");

        scrollView = root.findViewById(R.id.home_scrollviewParent);
        deepLinkLayout = root.findViewById(R.id.deepLinkRL);
        quickGiftFinderLayout = root.findViewById(R.id.quickGiftFinder);
        heroBannerPager = root.findViewById(R.id.home_viewpagerimagepager);
        bannerIndicator = root.findViewById(R.id.home_viewpagerindicator);
        bannerLayout = (RelativeLayout) root.findViewById(R.id.home_relativeBannerLayout);
        featureCollectionLayout = (RelativeLayout) root.findViewById(R.id.home_RelativeFeatureCollection1);
        featureCollectionTitle = (TextView) root.findViewById(R.id.home_txtFeatureCollection1Title);
        seeAllBestSellerButton = (TextView) root.findViewById(R.id.cart_txtSeeAllBestSeller);

        bestSellerLayout = (LinearLayout) root.findViewById(R.id.home_layout_BestSeller);

        locationSpinner = (Spinner) root.findViewById(R.id.home_SpinnerLocationUpdateList);
        deliveryDateText = (TextView) root.findViewById(R.id.home_edtDeliveryDate);
        zipCodeField = (EditText) root.findViewById(R.id.home_zipCode_Update);
        pager = (ViewPager) root.findViewById(R.id.pager);
        tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        viewUpdateText = (TextView) root.findViewById(R.id.home_txtViewUpdate);

        recentlyViewedLayout = root.findViewById(R.id.recently_viewed_layout);

        // Tab order fixes positions 0, 1 and 2 as featured, occasions and flower types, matching
        // the cases in adjustPagerHeight and selectTabFromIntent.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.featured_home_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.occasions_home_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.flower_typw_home_tab_text));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // This listener moves the tab indicator when the pager is swiped, and onTabSelected moves
        // the pager when a tab is tapped, keeping the two in step both ways.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);

        // Puts an initial collection view in the strip; loadRecentlyViewed and the best-seller
        // response both call removeAllViews before adding their own view.
        bestSellerLayout.addView((new CollectionKind(activity)).createView());

        // Runs before setupListeners attaches the zip TextWatcher, so text placed in the field
        // here does not start checkZipCode.
        activity.fillZipCode("USA", zipCodeField);

        if (variant != null && variant.equalsIgnoreCase("variantN")) {
            /**
             * show recently viewed above the Quick Gift finder.
             */
            deepLinkLayout.removeView(quickGiftFinderLayout);
            // Both sections are taken out and re-added at indices 1 and 2, so recently viewed ends
            // up directly before the quick gift finder while the child at index 0 stays first;
            // index 1 needs at least one other child left in deepLinkLayout.
            deepLinkLayout.removeView(recentlyViewedLayout);

            // The cast holds because deepLinkLayout is a LinearLayout; setMargins takes pixels, so
            // the 50 below is a raw pixel top margin that separates the quick gift finder from the
            // strip now above it.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recentlyViewedLayout.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            recentlyViewedLayout.setLayoutParams(lp);

            lp = (LinearLayout.LayoutParams) quickGiftFinderLayout.getLayoutParams();
            lp.setMargins(0, 50, 0, 0);
            quickGiftFinderLayout.setLayoutParams(lp);

            deepLinkLayout.addView(recentlyViewedLayout, 1);
            deepLinkLayout.addView(quickGiftFinderLayout, 2);
        }

        // Runs before setupListeners, so any best-seller fallback reads the page settings the
        // activity holds before loadHomePageData is called in setupHomeContent.
        loadRecentlyViewed();

        /**
         *  Set Listeners and setup Hero Banners and Find a Gift
         *  must be called after setting pager and tab layout
         */

        setupListeners();

        // setupPager runs after setupListeners so the pager's page listener is already attached
        // when selectTabFromIntent changes the current page.
        setupPager();

        // Sizes the pager once for the tab showing at start, since setting the current item to the
        // page already shown raises no page-selected event.
        adjustPagerHeight(tabLayout.getSelectedTabPosition());

        // On every scroll of the outer view, turns off nested scrolling on the first child of the
        // current pager page so the outer scroll view keeps the gesture; the cast assumes each
        // page root is a RelativeLayout.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.debug("ScrollTesting", scrollX + ", " + scrollY + ", " + oldScrollX + ", " + oldScrollY);
                View childPage = pager.getChildAt(pager.getCurrentItem());

                // setNestedScrollingEnabled exists on View only from API 21, hence the version
                // check, and childPage is null before the pager has laid out its pages.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && childPage != null) {
                    ((RelativeLayout) childPage).getChildAt(0).setNestedScrollingEnabled(false);
                }
            }
        });
        return root;
    }


    /**
     * Requests products for a category and fills the strip with the first product group of the
     * response; a non-numeric count makes parseInt throw, which the outer catch logs without
     * sending any request.
     */
    private void loadBestSellers(String cNumberOfProduct, String catID, String brandId){

        try {
            ZipCodeLookup productByCategoryLookup = new ZipCodeLookup();
            productByCategoryLookup.getProductsByCategory(activity,Integer.parseInt(cNumberOfProduct),
                    catID,
                    brandId,
                    new CollectionResponseListener() {
                        @Override
                        public void onResponse(ProductByCategoryGuidedNavResponse response) {
                            try {
                                // The loading dialog lives on the activity and is shared with
                                // checkZipCode, so whichever request answers last dismisses
                                // whatever dialog is current.
                                if (activity.progressDialog != null) {
                                    if (activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }

                                // Clearing before adding makes a repeated response replace the
                                // strip's data rather than append to it; an empty product group
                                // list throws at get(0), leaving the list empty and the existing
                                // strip view untouched.
                                bestSellerList.clear();
                                bestSellerList.addAll(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct());
                                bestSellerLayout.removeAllViews();
                                // Unlike the recently-viewed strip, this one carries the
                                // best-seller collection id and the category name from the
                                // response.
                                bestSellerLayout.addView(new CollectionKind(activity, bestSellerList, 3,
                                        "home",
                                        activity.pageSettings.getHome_page().getBest_seller_collection_id(), "",
                                        CollectionKind.CollectionSlot.DEFAULT,
                                        response.getGetGuidedNavResponse().getGetGuidedNavResult().getCategoryName(),
                                        true).createView());

                            } catch (Exception e) {
                                Logger.logException(e);
                            }

                        }

                        @Override
                        public void onError(ServiceError error, Object data) {
                            try {
                                if (activity.progressDialog != null) {
                                    if (activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }

                                // A 401 message is replaced with the generic processing text
                                // before the error is handled and shown in a dialog titled with
                                // the app name.
                                if (error.getErrorCode() == 401)
                                    error.setErrorMessage(activity.getResources().getString(R.string.alert_error_processing));
                                activity.handleError(error, activity);
                                activity.showErrorDialog(error, activity.getResources().getString(R.string.app_name));

                            } catch (Exception e) {

                            }
                        }
                    });
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Sets the pager height to fit the selected tab's content. Grid tabs use two items per row: 5
     * featured collections give ceil(5 / 2.0) = 3 rows times the grid item height. Occasions use
     * one item per row, so 4 occasions give 4 item heights. A null or empty list gives screen
     * height minus three action bars, for example 1920 - 3 * 168 = 1416 pixels. Any position other
     * than 0, 1 or 2 leaves the height unchanged.
     */
    private void adjustPagerHeight(int position) {
        switch (position) {
            case 0:
                // resolveAttribute with resolveRefs true yields the resource id of the action bar
                // size, which getDimensionPixelSize turns into pixels.
                TypedValue tv = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
                int featuredTypeHeight = 0;
                ViewGroup.LayoutParams vpLayoutParams = pager.getLayoutParams();

                /**
                 * The featured collections have 2 items in a row
                 */
                if (featureCollectionList != null)
                    featuredTypeHeight = (int) Math.ceil(featureCollectionList.size() / 2.0) * KeyboardUtils.getGridItemHeight(activity);

                /**
                 * If we have some data in the tab, set the view pager height according to the Rows in TAB*,
                 * else take the height as we show some text message
                 */
                if (featuredTypeHeight > 0)
                    vpLayoutParams.height = featuredTypeHeight;
                else
                    // Screen height from device
                    vpLayoutParams.height = KeyboardUtils.getScreenHeight(activity) - (3 * actionBarHeight);
                // Setting the params back is what makes the pager remeasure with the new height.
                pager.setLayoutParams(vpLayoutParams);
                break;

            // Same steps as case 0, reusing its variables, but with one occasion per row.
            case 1:
                tv = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
                int occasionHeight = 0;
                vpLayoutParams = pager.getLayoutParams();

                /**
                 * The Occassions has only one item in a row
                 */
                if (occasionList != null)
                    occasionHeight = occasionList.size() * KeyboardUtils.getItemHeight(activity);

                /**
                 * If we have some data in the tab, set the view pager height according to the Rows in TAB*,
                 * else take the height as we show some text message
                 */
                if (occasionHeight > 0)
                    vpLayoutParams.height = occasionHeight;
                else
                    // Screen height from device
                    vpLayoutParams.height = KeyboardUtils.getScreenHeight(activity) - (3 * actionBarHeight);
                pager.setLayoutParams(vpLayoutParams);
                break;

            // Same as the featured case, but counting flower types at two per row.
            case 2:
                tv = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
                int flowerTypeHeight = 0;
                vpLayoutParams = pager.getLayoutParams();

                /**
                 * The Flower Type have 2 items in a row
                 */
                if (flowerTypeList != null)
                    flowerTypeHeight = (int) Math.ceil(flowerTypeList.size() / 2.0) * KeyboardUtils.getGridItemHeight(activity);

                /**
                 * If we have some data in the tab, set the view pager height according to the Rows in TAB*,
                 * else take the height as we show some text message
                 */
                if (flowerTypeHeight > 0)
                    vpLayoutParams.height = flowerTypeHeight;
                else
                    // Screen height from device
                    vpLayoutParams.height = KeyboardUtils.getScreenHeight(activity) - (3 * actionBarHeight);
                pager.setLayoutParams(vpLayoutParams);
                break;
        }
    }

    /**
     * Picks the starting tab from launch-intent extras, checked in the order featured, occasions,
     * flower types, so the first extra present wins; with none present the current page stays, and
     * any exception is only printed.
     */
    private void selectTabFromIntent() {

        /* select the tab requested by the launch intent */
        try {
            Intent intent = activity.getIntent();
            if (intent.hasExtra(AppConstants.EXTRA_TAB_FEATURED)) {
                pager.setCurrentItem(0);
            } else if (intent.hasExtra(AppConstants.EXTRA_TAB_OCCASIONS)) {
                pager.setCurrentItem(1);
            } else if (intent.hasExtra(AppConstants.EXTRA_TAB_FLOWER_TYPES)) {
                pager.setCurrentItem(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * loadHomePageData runs first so the settings read below are current. An exception at any step
     * skips the remaining ones, so for example a null home page object leaves the banner and
     * find-a-gift unset.
     */
    private void setupHomeContent() {
        activity.loadHomePageData();
        try {

            // These assignments replace the lists adjustPagerHeight reads; because this runs
            // inside setupListeners, before the initial adjustPagerHeight call in onCreateView,
            // the first sizing already uses them.
            featureCollectionList = activity.buildFeaturedCollections();
            occasionList = activity.pageSettings.getOccasions();
            flowerTypeList = activity.pageSettings.getFlower_type();

            activity.handleGlobalMessage();

            // The banner is built only when the flag is "1" and at least one of the three banner
            // files is non-empty; otherwise its layout is removed from view.
            if (activity.pageSettings.getHome_page().getHero_banner() != null &&
                    activity.pageSettings.getHome_page().getHero_banner().equalsIgnoreCase("1")
                    && (!StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file()) || !StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file2())
                    || !StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file3()))) {
                setupHeroBanner();
            } else {
                bannerLayout.setVisibility(View.GONE);
            }

            // The spinner is filled only when the find-a-gift list is present and non-empty, so
            // findAGiftList and the spinner stay empty otherwise.
            if (activity.pageSettings.getFind_a_gift_fast() != null) {
                if (activity.pageSettings.getFind_a_gift_fast().size() > 0)
                    setupFindAGift();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }



    private void setupPager() {
        // The adapter receives the tab count, three here, so the pages match the tabs created in
        // onCreateView.
        pagerAdapter = new HomePagerAdapter(activity.getSupportFragmentManager(),
                tabLayout.getTabCount(), activity, true);

        pager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every one of the three pages alive whichever page is current.
        pager.setOffscreenPageLimit(3);

        // Called after setAdapter because setCurrentItem needs an adapter in place to change page.
        selectTabFromIntent();
    }

    /**
     * Runs in onCreateView and again on every onResume, so products viewed elsewhere show up on
     * return. Each row becomes a product model, with the parentCollectionId column as catentry id
     * and country stored through setIszipcode. An empty table switches the title to best sellers
     * and requests them using the featured-collection-1 count and brand id with the best-seller
     * collection id.
     */
    private void loadRecentlyViewed() {
        try {
            if (variant.equalsIgnoreCase("variantO")) {
                recentlyViewedLayout.setVisibility(View.GONE);
            } else {
                recentlyViewedLayout.setVisibility(View.VISIBLE);
                recentlyViewedList.clear();

                Cursor cursor = new CursorQuery(DatabaseProvider.getDatabase()).queryRecentlyViewed();

                // The do-while reads the current row before the first moveToNext, so only a
                // non-empty cursor enters the loop.
                if (cursor.getCount() > 0) {
                    do {
                        ProductByCategoryModel productByCategoryModel = new ProductByCategoryModel();
                        productByCategoryModel.setCatentryId(cursor.getString(cursor.getColumnIndex("parentCollectionId")));
                        productByCategoryModel.setProductBase(cursor.getString(cursor.getColumnIndex("productBase")));
                        productByCategoryModel.setProductname(cursor.getString(cursor.getColumnIndex("productName")));
                        productByCategoryModel.setProductImagePath(cursor.getString(cursor.getColumnIndex("imagePath")));
                        productByCategoryModel.setMinSKUSalePrice(cursor.getString(cursor.getColumnIndex("skuMinSalePrice")));
                        productByCategoryModel.setMinSKUPrice(cursor.getString(cursor.getColumnIndex("skuMinPrice")));
                        productByCategoryModel.setBrandCode(cursor.getString(cursor.getColumnIndex("brandCode")));
                        productByCategoryModel.setIszipcode(cursor.getString(cursor.getColumnIndex("country")));
                        productByCategoryModel.setDeliverymessage(cursor.getString((cursor.getColumnIndex("deliverMessage"))));
                        try {

                            recentlyViewedList.add(productByCategoryModel);

                        } catch (Exception e) {
                            Logger.logException(e);
                            recentlyViewedList.add(productByCategoryModel);
                        }


                    } while (cursor.moveToNext());

                }
                cursor.close();

                // A non-empty history replaces the strip with the history items and the
                // recently-viewed title.
                if (recentlyViewedList.size() > 0) {
                    featureCollectionTitle.setText(getResources().getString(R.string.recently_viewed_title));

                    bestSellerLayout.removeAllViews();
                    bestSellerLayout.addView((new CollectionKind(activity, recentlyViewedList, 3, "home",
                            "", "", CollectionKind.CollectionSlot.DEFAULT, "", true)).createView());


                } else {
                    featureCollectionTitle.setText(getResources().getString(R.string.best_sellers));
                    loadBestSellers(activity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products()
                            , activity.pageSettings.getHome_page().getBest_seller_collection_id(),
                            activity.pageSettings.getHome_page().getFeatured_collection_id_1_brand_id());
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Also triggers setupHomeContent at its end, so page content loads only after every listener
     * here is attached.
     */
    private void setupListeners() {
        heroBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // keep the banner indicator in sync with the banner pager
                    bannerIndicator.setCurrentItem(position);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // get the selected item category id which is used to open the Event list (collection)
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // pos indexes findAGiftList, which setupFindAGift keeps in the same order as the
                // spinner adapter.
                selectedCategoryId = findAGiftList.get(pos).getCollection_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager for each newly selected page, whether it was reached by swipe,
                // tab tap or selectTabFromIntent.
                adjustPagerHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        zipCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Below five characters the date is cleared, so a date tap must look the zip up
                // again. At five or more characters a lookup runs only when the text differs from
                // the saved USA zip: retyping the saved zip triggers nothing, and deliveryDate
                // keeps its current value.
                if (s.toString().length() < 5) {
                    deliveryDateText.setText("");
                    deliveryDate = "";
                } else {
                    // check only if it differs from the saved USA zip code.
                    if (!AppPreferences.getInstance().getZipCode("USA").equals(zipCodeField.getText().toString())) {
                        checkZipCode(zipCodeField.getText().toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The location-update row has a case in onClick but gets no listener here; only these
        // three views route clicks to onClick.
        seeAllBestSellerButton.setOnClickListener(this);

        deliveryDateText.setOnClickListener(this);
        viewUpdateText.setOnClickListener(this);

        try {
        setupHomeContent();
            // setupHeroBanner hides the banner layout as its first step, so the same condition is
            // checked again here to show it once setup is done.
            if (activity.pageSettings.getHome_page().getHero_banner() != null &&
                    activity.pageSettings.getHome_page().getHero_banner().equalsIgnoreCase("1")
                    && (!StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file()) || !StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file2())
                    || !StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file3())))
                bannerLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Open the wheel picker view for picking date
     */
    private void openWheelPicker() {
        // Request code 332 is the one onActivityResult matches; the slide animation replaces the
        // default activity transition.
        startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Set Hero Banner if any images are available
     */
    private void setupHeroBanner() {
        // Each of the three banner slots is added only when its file is non-empty, keeping images,
        // links, brand ids and event ids aligned by index. With file 1 and file 3 set but file 2
        // empty, index 0 holds slot 1 and index 1 holds slot 3.
        bannerLayout.setVisibility(View.GONE);
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>();
        ArrayList<String> brandId = new ArrayList<>();
        ArrayList<String> EventId = new ArrayList<>();
        if (!StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file())) {
            images.add(activity.pageSettings.getHome_page().getHero_banner_file());
            links.add(activity.pageSettings.getHome_page().getHero_banner_link());
            brandId.add(activity.pageSettings.getHome_page().getHero_banner_link_brand_id());
            EventId.add(activity.pageSettings.getHome_page().getHero_banner_link_store_id());
        }

        if (!StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file2())) {
            images.add(activity.pageSettings.getHome_page().getHero_banner_file2());
            links.add(activity.pageSettings.getHome_page().getHero_banner_link2());
            brandId.add(activity.pageSettings.getHome_page().getHero_banner_link2_brand_id());
            EventId.add(activity.pageSettings.getHome_page().getHero_banner_link2_store_id());
        }

        if (!StringUtils2.isEmpty(activity.pageSettings.getHome_page().getHero_banner_file3())) {
            images.add(activity.pageSettings.getHome_page().getHero_banner_file3());
            links.add(activity.pageSettings.getHome_page().getHero_banner_link3());
            brandId.add(activity.pageSettings.getHome_page().getHero_banner_link3_brand_id());
            EventId.add(activity.pageSettings.getHome_page().getHero_banner_link3_store_id());
        }

        heroBannerAdapter = new BannerPagerAdapter(getActivity(), images, links, brandId, EventId, activity.pageSettings, 2);
        // The banner pager takes the full width and a height equal to one list item height.
        heroBannerPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.getItemHeight(getActivity())));
        heroBannerPager.setAdapter(heroBannerAdapter);
        bannerIndicator.setViewPager(heroBannerPager);

        // With a single image the indicator is made invisible, which still keeps its space in the
        // layout.
        if (images.size() == 1) {
            bannerIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set Titles in Find a Gift
     */
    private void setupFindAGift() {
        // Refilling the same list object keeps the spinner listener and the view-update click
        // indexing the data the new adapter shows.
        findAGiftList.clear();
        findAGiftList.addAll(activity.pageSettings.getFind_a_gift_fast());

        // Set adapter to show spinner data
        locationSpinner.setAdapter(new FindAGiftSpinnerAdapter(getActivity(),
                R.layout.adapter_home_location_spinner_filter_item, findAGiftList));
    }

    // API to check Zip code request call
    public void checkZipCode(final String zipCode) {

        // Replaces the activity's shared loading dialog with a new one; loadBestSellers also
        // dismisses this field, so the dialog is whichever request set it last.
        activity.progressDialog = new LoadingDialog(getActivity());
        activity.progressDialog.show();

        ZipCodeLookup lookupGuidedNav = new ZipCodeLookup();
        lookupGuidedNav.lookup(activity, zipCode, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject successObject, JSONArray successArray) {

                // A non-empty result array counts as an available zip; the array is used without a
                // null check.
                activity.progressDialog.dismiss();
                // a non-empty response means the zip code is available
                if (successArray.length() > 0) {

                    selectedZipCode = zipCode;
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yy");
                    // 1 day after today
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    String formattedDate = df.format(c.getTime());
                    deliveryDate = formattedDate;

                    // Saving the zip makes the text watcher skip a lookup when this same zip is
                    // typed again; the saved delivery date is cleared at the same time.
                    AppPreferences.getInstance().setZipCode("USA", zipCode);
                    AppPreferences.getInstance().setDeliveryDate("");
                    // open the date picker if flag set
                    if (isDeliveryDatePicked) {
                        openWheelPicker();
                        isDeliveryDatePicked = false;
                    }
                } else {
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.alert_zipcode_not_available));
                    // Clearing the field fires the text watcher with length 0, which also empties
                    // deliveryDate and the date text.
                    zipCodeField.setText("");
                }

            }

            @Override
            public void onFailure(ServiceError error, Object errorObject) {
                // On failure only the dialog is dismissed, so deliveryDate, selectedZipCode and
                // isDeliveryDatePicked keep their earlier values.
                activity.progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the global message bar when the page settings enable it
     */
    public void showGlobalMessage() {
        // Does nothing until setupPager has created the adapter and page settings exist; the bar
        // appears only when its flag is "1" and the message text is non-empty.
        if (pagerAdapter != null && activity.pageSettings != null)
            if (activity.pageSettings.getHome_page() != null) {
                if (activity.pageSettings.getHome_page().getGlobal_message_bar() != null &&
                        activity.pageSettings.getHome_page().getGlobal_message_bar().equalsIgnoreCase("1") &&
                        !StringUtils2.isEmpty(activity.pageSettings.getHome_page().getGlobal_message_text())) {
                    activity.showGlobalMessageBar();
                }
            }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (332 == requestCode) {
            // Make sure the request was successful
            if (Activity.RESULT_OK == resultCode) {
                // Only a RESULT_OK return for request 332 updates these, so a cancelled picker
                // keeps the earlier label and date; the picked date overwrites the next-day
                // default set by checkZipCode.
                pickedDeliveryLabel = data.getStringExtra(AppConstants.EXTRA_DELIVERY_LABEL);
                deliveryDate = data.getStringExtra(AppConstants.EXTRA_DELIVERY_DATE);
                deliveryDateText.setText(pickedDeliveryLabel);

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Offline shows the offline dialog; online opens the full recently-viewed list when
            // the history is non-empty, otherwise the event list for the best-seller collection.
            case R.id.cart_txtSeeAllBestSeller:
                // Open the best seller list
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    /**
                     * If there are some items in the recently viewed, show all items on a separate screen else open the grid view for best sellers
                     */
                    if (recentlyViewedList.size() > 0) {
                        try {
                            KeyboardUtils.hideKeyboard(getActivity());
                            activity.startActivityWithoutHistory(RecentlyViewedListActivity.class);
                        } catch (Exception e) {
                            Logger.logException(e);
                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.alert_no_data_found));
                        }

                    } else {
                        try {
                            Intent intent = new Intent(activity, EventListActivity.class);
                            intent.putExtra("launch_from", "home");
                            intent.putExtra(AppConstants.EXTRA_COLLECTION_ID, activity.pageSettings.getHome_page().getBest_seller_collection_id());
                            intent.putExtra(AppConstants.EXTRA_TITLE, "Best Sellers");
                            startActivity(intent);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                } else {
                    activity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), getResources().getString(R.string.app_name));
                }
                break;

            // Needs a non-empty, exactly five-character zip and a network connection. A date that
            // already exists opens the picker at once; otherwise the flag is set and checkZipCode
            // opens the picker after a successful lookup.
            case R.id.home_edtDeliveryDate:
                // Open the wheel picker date picker
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(zipCodeField.getText().toString())) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                } else if (zipCodeField.getText().toString().length() != 5) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode));
                } else {
                    // Check if there is a good network connection before opening wheel view for date selection
                    if (activity.ensureOnline()) {
                        // if there is deliver date call "already done so no call needed" just open the date picker
                        // Otherwise Make a call to check the zip and then open the date picker
                        if (deliveryDate.length() > 0) {
                            Intent intent = new Intent(getActivity(), WheelPickerActivity.class);
                            intent.putExtra("From", "HomeVariant");
                            startActivityForResult(intent, 332);
                            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } else {
                            isDeliveryDatePicked = true;
                            checkZipCode(zipCodeField.getText().toString());
                        }
                    }
                }
                break;


            case R.id.home_RelativeLocationUpdate:
                // open the spinner to select a category
                locationSpinner.performClick();
                break;
            case R.id.home_txtViewUpdate:

                KeyboardUtils.hideKeyboard(getActivity());

                //if zip code is empty
                if (StringUtils2.isEmpty(zipCodeField.getText().toString())) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                } else if (zipCodeField.getText().toString().length() != 5) {
                    zipCodeField.requestFocus();
                    zipCodeField.setError(getResources().getString(R.string.alert_empty_zipcode));
                } else if (locationSpinner.getSelectedItemPosition() < 0) {
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.alert_no_data_found));
                } else {
                    // If network is good to hit the request to event list
                    if (activity.ensureOnline()) {
                        // get brand id according to category selected
                        String brandId = findAGiftList.get(locationSpinner.getSelectedItemPosition()).getBrand_id();
                        // Open the SRP container page for Event List to show the date picked and selected Category
                        Intent intent = new Intent(getActivity(), EventListActivity.class);
                        intent.putExtra("launch_from", "home");
                        intent.putExtra(AppConstants.EXTRA_COLLECTION_ID, selectedCategoryId);
                        intent.putExtra(AppConstants.EXTRA_TITLE, findAGiftList.get(locationSpinner.getSelectedItemPosition()).getOccassion_name());
                        intent.putExtra(AppConstants.EXTRA_BRAND_ID, brandId);
                        // pickedDeliveryLabel is null until the picker returns, and
                        // selectedZipCode is null until a lookup succeeds in this instance, so
                        // either extra can be sent as null.
                        intent.putExtra(AppConstants.EXTRA_DELIVERY_LABEL, pickedDeliveryLabel);
                        intent.putExtra(AppConstants.EXTRA_DELIVERY_DATE, deliveryDate);
                        intent.putExtra(AppConstants.EXTRA_ZIP_CODE, selectedZipCode);
                        startActivity(intent);
                    }
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The TextWatcher is attached by now, unlike the call in onCreateView, so any change this
        // makes to the field goes through the length check and lookup logic.
        activity.fillZipCode("USA", zipCodeField);

        // Reloads the strip and the global message each time the screen returns to the foreground.
        loadRecentlyViewed();
        activity.handleGlobalMessage();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Changing the pager page also fires its page listener, which resizes the pager for the
        // tapped tab.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
