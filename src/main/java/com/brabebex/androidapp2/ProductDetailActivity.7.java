package com.brabebex.androidapp2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brabebex.androidapp2.adapter.ReviewsAdapter;
import com.brabebex.androidapp2.adapter.SortSpinnerAdapter;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.nestedListView.ParallaxScollListView;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ExpandCollapseUtils;
import com.brabebex.androidapp2.utils.PeekingLinearLayoutManager;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.brabebex.androidapp2.widget.CustomCheckBox;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.ViewPagerForHorizentalScroll;
import com.cyvavia.bean.ReqParamSearchReview;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.productdetails.AxisAsset;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.productdetails.ProductDetailResponse;
import com.cyvavia.bean.yotpo.ReviewResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.google.android.material.tabs.TabLayout;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener,
        TabLayout.OnTabSelectedListener, ResponseCallback {
    private TextView showMoreText;
    private RelativeLayout deliveryDateLayout;
    private ViewStub productSpecsStub;
    private TextView hideText;
    private RelativeLayout peopleCountLayout;
    private ViewStub descriptionStub;
    private TextView sortByText;
    private RelativeLayout locationTypeLayout;
    private HorizontalScrollView horizontalScrollView;
    private TextView warningText;
    private RelativeLayout backLayout;
    private ParallaxScollListView parallaxListView;
    private LinearLayout descriptionLayout;
    private RelativeLayout scrollContainer;
    private LinePageIndicator pageIndicator;
    private LinearLayout smartGiftLayout;
    private LinearLayout recentProductListLayout;
    private LinearLayout moreProductListLayout;
    private CustomeSpinner locationSpinner;
    private AppCompatSpinner reviewTypeSpinner;
    private LinearLayout trendingProductListLayout;
    private AppCompatSpinner sortSpinner;
    private LinearLayout menusLayout;
    private LinearLayout zipLocationLayout;
    private List<PassportProductModel> passportProducts;
    private LinearLayout zipLayout;
    private AppCompatButton writeReviewButton;
    private LinearLayout deliveryMessageLayout;
    private AppCompatButton writeQuestionButton;
    private LinearLayout sizeAndPriceLayout;
    private ProductByCategoryModel categoryModel;
    private TextView continueText;
    private LinearLayout giftMessageLayout;
    private TextView everyWeekText;
    private CardView zipCodeCard;
    private ProductDetailResponse productDetailResponse;
    private TextViewWithClickableSpans subscriptionTermsText;
    private CardView subscriptionCard;
    private ViewPager imagePager;
    private CardView passportCard;
    private Space zipLayoutSpace;
    private TextView titleText;
    private Space noZipLayoutSpace;
    private AppContainer appConfig;
    private RelativeLayout viewPagerLayout;
    private ImageView passportCrossIcon;
    private RelativeLayout reviewsLayout;
    private ProgressBar reviewProgressBar;
    private ImageView passportEligibleIcon;
    private TextView rightLeftText;
    private RelativeLayout freeShippingLayout;
    private TextView rightMiddleText;
    private ImageView viewOnTableIcon;
    private TextView rightMostText;
    private ImageView infoIcon;
    private TextView recentlyViewedText;
    private ProgressBar axisProgressBar;
    private int reviewTotalCount;
    private TextView moreInCollectionText;
    private RecyclerView reviewRecyclerView;
    private TextView trendingText;
    private boolean isLoadingReviews;
    private TextView deliveryDateText;
    private TextView locationText;
    private TextView overlayText;
    private TabLayout tabLayout;
    private ReviewsAdapter<ReviewResponse.ReviewData> reviewsAdapter;
    private TextView peopleCountText;
    private ViewPagerForHorizentalScroll productListPager;
    private TextView selectFrequencyText;
    private TextView floristDescriptionText;
    private String brandCode;
    private TextView messageLengthText;
    private ReconnectReceiver networkReceiver;
    private TextView suggestionText;
    private EditText zipCodeEdit;
    private EditText giftMessageEdit;
    private View addOnView;
    private Button retryButton;
    private View zipView;
    private Button nextButton;
    private Button manageAddressButton;
    private Button todayButton;
    private CheckBox giftMessageCheckBox;
    private Button tomorrowButton;
    private TextView signInLinkText;
    private Button deliveryDesignButton;
    private TextView sendSmartGiftText;
    private ArrayList<String> imageUrls;
    private Button beFirstButton;
    private CustomProgressBar subscriptionDescriptionProgress;
    private ArrayList<String> imageNames;
    private RelativeLayout nextLongLayout;
    private CustomProgressBar subscriptionTermsProgress;
    private CustomCheckBox passportCheckBox;
    private CustomProgressBar passportProgress;
    public AppCompatCheckBox subscriptionCheckBox;
    private AppCompatImageView retrySubscriptionDescriptionIcon;
    private AppCompatImageView retrySubscriptionTermsIcon;
    private ImageView bannerImage;
    private ViewFlipper passportViewFlipper;
    private ImageView importZipCodeIcon;
    private ImageView checkMarkIcon;
    private KlarnaOSMView klarnaView;
    private boolean isFirstLoad;
    private boolean isDataLoaded;
    private boolean isViewCreated;
    private boolean isLocationInitialized;
    private String collectionId;
    private String locationCode;
    private String zipCode;
    private String giftMessage;
    private String productBase;
    private ArrayList<String> locationNames;
    private ArrayList<String> locationCodes;
    private ArrayList<Product> relatedProducts;
    private CustomeSpinner frequencySpinner;
    private ProductCheckoutModel checkoutModel;
    private int selectedTabIndex;
    private final int maxMessageLength;
    private String firstName;
    private String sourcePage;
    private int pageNumber;
    private ArrayList<ReviewResponse.ReviewData> reviewList;
    ArrayList<ReqParamSearchReview.SortBy> sortByList;
    private boolean isGiftMessageEnabled;
    private boolean isSubscribed;
    private boolean isIntentConsumed;
    private final HashMap<String, String> reviewSortKeys;

    /**
     * Keeps the line indicator on the current image page and switches between the 3D view and the
     * parallax gallery as the user pages.
     */
    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int pos) {
            pageIndicator.setCurrentItem(pos);
            // The 3D handling applies only when the product is 3D-enabled and its first axis asset
            // has a GLB model. Otherwise a page change only moves the indicator.
            if (product.is3dEnabled() && axisAssets != null && axisAssets.size() > 0
                    && ((AxisAsset) axisAssets.get(0)).getGlb() != null) {
                // the last page of the gallery holds the 3D view
                if (pos == imagePager.getAdapter().getCount() - 1) {
                    refreshProductList();
                } else {
                    refreshParallaxGallery();
                }
            }
        }
    }

    /**
     * When the network comes back, reloads the location types, but only if none have been loaded
     * yet.
     */
    class ReconnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkConnected() && (locationNames == null || locationNames.size() == 0)) {
                loadLocationTypes();
            }
        }
    }

    /**
     * Binds the screen's views, reads the launching intent into categoryModel and checkoutModel,
     * restores saved entries, starts the product load and then attaches listeners. Order matters:
     * the country code must be settled from the extras before the Klarna check, the zip input type
     * and the sign-in visibility read it further down.
     */
    public void initAfterService(View v) {
        setupToolbar();
        backLayout = getBackLayout();
        rightLeftText = getRightLeftTextView();
        rightMiddleText = getRightMiddleTextView();
        rightMostText = getRightMostTextView();
        titleText = getTitleTextView();
        setBackBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_black));
        rightMiddleText.setVisibility(View.VISIBLE);
        rightMostText.setVisibility(View.VISIBLE);
        passportCheckBox = (CustomCheckBox) v.findViewById(R.id.passport_check);
        passportProgress = (CustomProgressBar) v.findViewById(R.id.progress_passport);
        // for smart gift
        smartGiftLayout = (LinearLayout) v.findViewById(R.id.linear_smart_gift);
        sendSmartGiftText = (TextView) v.findViewById(R.id.send_smartgift);
        passportViewFlipper = (ViewFlipper) v.findViewById(R.id.passportViewFlipper);
        TextView passportInCartText = (TextView) v.findViewById(R.id.txtPassportInCart);
        ImageView removePassportIcon = (ImageView) v.findViewById(R.id.remove_passport);
        checkMarkIcon = (ImageView) v.findViewById(R.id.imgCheckMark);
        // The smart gift entry appears only when enabled in config.
        smartGiftLayout.setVisibility(appConfig.getConfig().isSmartGiftEnabled() ? View.VISIBLE : View.GONE);
        locationSpinner = (CustomeSpinner) v.findViewById(R.id.productdetail_SpinnerlocationType);
        zipCodeEdit = (EditText) v.findViewById(R.id.productdetail_edtZipCode);
        retryButton = (Button) findViewById(R.id.retryButton);
        zipLocationLayout = (LinearLayout) v.findViewById(R.id.zipLocationLayout);
        frequencySpinner = (CustomeSpinner) v.findViewById(R.id.spinner_freqType);
        deliveryMessageLayout = (LinearLayout) v.findViewById(R.id.deliveryMessageLayout);
        nextButton = (Button) v.findViewById(R.id.productdetail_next);
        nextLongLayout = (RelativeLayout) v.findViewById(R.id.productdetail_nextLong);
        todayButton = (Button) v.findViewById(R.id.productdetail_today);
        tomorrowButton = (Button) v.findViewById(R.id.productdetail_tomorrow);
        deliveryDesignButton = (Button) v.findViewById(R.id.btn_delivery_design);
        manageAddressButton = (Button) v.findViewById(R.id.pdp_manage_address);
        beFirstButton = (Button) v.findViewById(R.id.btn_be_first);
        sortByText = (TextView) v.findViewById(R.id.tv_sort_by);
        warningText = (TextView) v.findViewById(R.id.tv_warning);
        writeReviewButton = (AppCompatButton) v.findViewById(R.id.btn_write_review);
        writeQuestionButton = (AppCompatButton) v.findViewById(R.id.btn_write_quest);
        selectFrequencyText = (TextView) v.findViewById(R.id.select_frequency);
        reviewTypeSpinner = (AppCompatSpinner) v.findViewById(R.id.sp_options);
        locationText = (TextView) v.findViewById(R.id.productdetail_location);
        deliveryDateText = (TextView) v.findViewById(R.id.productdetail_txtdeliverydate);
        overlayText = (TextView) v.findViewById(R.id.productdetail_TxtOverlay);
        recentlyViewedText = (TextView) v.findViewById(R.id.productdetail_txtRecentlyViewed);
        moreInCollectionText = (TextView) v.findViewById(R.id.productdetail_txtMoreinCollection);
        trendingText = (TextView) v.findViewById(R.id.productdetail_txtTrending);
        descriptionStub = (ViewStub) v.findViewById(R.id.viewstub_productdetail_description);
        productSpecsStub = (ViewStub) v.findViewById(R.id.viewstub_productdetail_ProductSpecs);
        scrollContainer = (RelativeLayout) v.findViewById(R.id.productdetail_scrollview);
        hideText = (TextView) v.findViewById(R.id.productdetail_txtHide);
        showMoreText = (TextView) v.findViewById(R.id.productdetail_txtShowMore);
        descriptionLayout = (LinearLayout) v.findViewById(R.id.productdetail_layoutDescription);
        bannerImage = (ImageView) v.findViewById(R.id.productdetail_imgBanner);
        menusLayout = (LinearLayout) v.findViewById(R.id.productdetail_linearLayoutMenus);
        locationTypeLayout = (RelativeLayout) v.findViewById(R.id.productdetail_RelativelocationType);
        peopleCountText = (TextView) findViewById(R.id.productdetail_txtpeoplecount1);
        importZipCodeIcon = (ImageView) v.findViewById(R.id.importZipCode_imgZipCode);
        passportCrossIcon = (ImageView) v.findViewById(R.id.passport_cross);
        freeShippingLayout = (RelativeLayout) v.findViewById(R.id.rlFreeShiping);
        axisProgressBar = (ProgressBar) v.findViewById(R.id.progress_axis);
        viewOnTableIcon = (ImageView) v.findViewById(R.id.iv_viewontable);
        infoIcon = (ImageView) v.findViewById(R.id.iv_info);
        imagePager = (ViewPager) v.findViewById(R.id.productdetail_viewpagerimagepager);
        pageIndicator = (LinePageIndicator) v.findViewById(R.id.productdetail_viewpagerindicator);
        floristDescriptionText = (TextView) v.findViewById(R.id.productDetail_floristDesc);
        passportEligibleIcon = (ImageView) v.findViewById(R.id.img_passport_eligible);
        reviewRecyclerView = (RecyclerView) v.findViewById(R.id.rv_review);
        reviewProgressBar = (ProgressBar) v.findViewById(R.id.pbReview);
        ImageView img_faq = (ImageView) v.findViewById(R.id.img_faq);
        ImageView img_call = (ImageView) v.findViewById(R.id.img_call);
        sizeAndPriceLayout = (LinearLayout) v.findViewById(R.id.productdetail_layoutsizenprice);
        zipLayout = (LinearLayout) v.findViewById(R.id.zipLayout);
        horizontalScrollView = (HorizontalScrollView) v.findViewById(R.id.h_views);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        productListPager = (ViewPagerForHorizentalScroll) v.findViewById(R.id.pager);
        viewPagerLayout = (RelativeLayout) v.findViewById(R.id.view_pager_rel);
        reviewsLayout = (RelativeLayout) v.findViewById(R.id.rel_reviews);
        zipLayoutSpace = (Space) v.findViewById(R.id.ziplayoutspace);
        noZipLayoutSpace = (Space) v.findViewById(R.id.noziplayoutspace);
        deliveryDateLayout = (RelativeLayout) v.findViewById(R.id.productdetail_Relativedeliverydate);
        peopleCountLayout = (RelativeLayout) findViewById(R.id.productdetail_Relativepeoplecount1);
        recentProductListLayout = (LinearLayout) v.findViewById(R.id.productdetail_layout_productList);
        moreProductListLayout = (LinearLayout) v.findViewById(R.id.productdetail_layout_moreproductList);
        trendingProductListLayout = (LinearLayout) v.findViewById(R.id.productdetail_layout_trendingproductList);
        zipCodeCard = (CardView) findViewById(R.id.zipCodeMainLayout);
        passportCard = (CardView) v.findViewById(R.id.passport_ll);
        giftMessageEdit = (EditText) v.findViewById(R.id.AddGiftMsg_edtMessage);
        messageLengthText = (TextView) v.findViewById(R.id.txt_message_length);
        giftMessageCheckBox = (CheckBox) v.findViewById(R.id.check_add_gift_message);
        giftMessageLayout = (LinearLayout) v.findViewById(R.id.linear_gift_message);
        suggestionText = (TextView) v.findViewById(R.id.suggestion_text);
        subscriptionCard = (CardView) v.findViewById(R.id.cv_subscription);
        subscriptionCheckBox = (AppCompatCheckBox) v.findViewById(R.id.cb_subscriptioncheck);
        continueText = (TextView) v.findViewById(R.id.tv_continue_txt);
        subscriptionDescriptionProgress = (CustomProgressBar) v.findViewById(R.id.progress_subscription_small_description);
        subscriptionTermsProgress = (CustomProgressBar) v.findViewById(R.id.progress_subscription_terms_condition_description);
        retrySubscriptionDescriptionIcon = (AppCompatImageView) v.findViewById(R.id.iv_retry_subscription_small_description);
        retrySubscriptionDescriptionIcon.setOnClickListener(this);
        retrySubscriptionTermsIcon = (AppCompatImageView) v.findViewById(R.id.iv_retry_subscription_terms_condition_description);
        retrySubscriptionTermsIcon.setOnClickListener(this);
        everyWeekText = (TextView) v.findViewById(R.id.tv_everyweek_txt);
        everyWeekText.setOnClickListener(this);
        subscriptionTermsText = (TextViewWithClickableSpans) v.findViewById(R.id.tv_subscription_terms_condition_description);
        addOnView = v.findViewById(R.id.addonview);
        zipView = v.findViewById(R.id.zipview);
        passportInCartText.setText(Html.fromHtml(getString(R.string.passport_added_to_cart)));
        removePassportIcon.setOnClickListener(this::onRemovePassportClicked);
        updatePassportState();
        TextView textView = (TextView) v.findViewById(R.id.textViewTermConditionsId);
        AccessibilityUtils.setRoleDescription(textView, "Link");

        String linkText = getString(R.string.u_terms_and_conditions_u);
        SpannableString spannableString = new SpannableString(linkText);
        // Underlines the whole link text, from index 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
        textView.setText(spannableString);
        textView.setOnClickListener(this::onTermsClicked);
        initAdditionalViews(v);
        // Starts the review type spinner on its first entry, which is reviews.
        reviewTypeSpinner.setSelected(false);
        reviewTypeSpinner.setSelection(0, true);
        if (!appConfig.getConfig().isQuestionsEnabled()) {
            // With questions disabled, the spinner holds only the reviews entry, so the questions
            // branch in the listener below can never be chosen.
            List<String> reviewSortList = new ArrayList<String>() {
                {
                    add("Reviews");
                }
            };
            SortSpinnerAdapter reviewList = new SortSpinnerAdapter(getApplicationContext(), R.layout.spinner_sort_item, reviewSortList);
            reviewTypeSpinner.setAdapter(reviewList);
        }
        reviewTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 shows reviews and position 1 shows questions. Choosing reviews drops
                // the adapter and the loaded list and restarts paging at page 1 with the sort key
                // of the current sort option.
                if (i == 0) {
                    reviewsAdapter = null;
                    reviewList.clear();
                    setSearchVisible(true);
                    if (!productBase.isEmpty()) {
                        sortByList.clear();
                        sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(
                                sortSpinner.getSelectedItem().toString()), false));
                        if (ensureOnline()) {
                            showProgressSafely();
                            pageNumber = 1;
                            loadReviews(productBase, sortByList, pageNumber, false);
                        }
                    }
                } else if (i == 1) {
                    setSearchVisible(false);
                    if (!productBase.isEmpty() && ensureOnline()) {
                        showProgressSafely();
                        loadQuestions(productBase);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        signInLinkText = (TextView) v.findViewById(R.id.tv_sign_in_link);
        signInLinkText.setOnClickListener(this::onSignInLinkClicked);

        sendSmartGiftText.setOnClickListener(this::onSendSmartGiftClicked);

        imageUrls = new ArrayList<>();
        imageNames = new ArrayList<>();
        // Each child's width is forced to 85% of the list. On a 1000 px wide list a card is 850
        // px, which leaves 150 px of the next card in view.
        final PeekingLinearLayoutManager layoutManager = new PeekingLinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // each review card takes 85% of the list width so the next one peeks in
                lp.width = (int) (getWidth() * .85f);
                return true;
            }
        };
        reviewRecyclerView.setLayoutManager(layoutManager);
        reviewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging applies only in the reviews mode (spinner position 0) and only while the
                // server total is larger than the number of reviews already loaded.
                if (reviewTypeSpinner.getSelectedItemPosition() == 0 && reviewTotalCount > reviewList.size()) {
                    // While a page request is in flight, further scroll events do not start
                    // another one.
                    if (isLoadingReviews) {
                        return;
                    }
                    int visibleItemCount = layoutManager.getChildCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Asks for the next page once the visible count plus the first visible
                    // position reaches 5. For example, 2 cards visible from position 3 gives 5.
                    if ((visibleItemCount + firstVisibleItem) >= 5) {
                        if (!productBase.isEmpty()) {
                            sortByList.clear();
                            sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(
                                    sortSpinner.getSelectedItem().toString()), false));
                            if (ensureOnline()) {
                                // The page number goes up before the request, so each
                                // scroll-triggered load asks for the next page after the last one
                                // requested.
                                pageNumber += 1;
                                loadReviews(productBase, sortByList, pageNumber, false);
                            }
                        }
                        isLoadingReviews = true;
                    }
                }
            }
        });
        // The passport text prefers the entrance message, then the product description wrapped in
        // the long free-shipping text, and last the plain free-shipping string.
        if (ListUtils.isNotEmpty(passportProducts) && !StringUtils2.isNullOrEmpty(passportProducts.get(0).getMessageAtEntrance())) {
            passportCheckBox.setText(buildPassportText(passportProducts.get(0).getMessageAtEntrance()), TextView.BufferType.SPANNABLE);
        } else if (ListUtils.isNotEmpty(passportProducts) && !StringUtils2.isNullOrEmpty(passportProducts.get(0).getProductDescription())) {
            passportCheckBox.setText(buildPassportText(getString(R.string.free_ship_long_description, passportProducts.get(0).getProductDescription())), TextView.BufferType.SPANNABLE);
        } else {
            passportCheckBox.setText(buildPassportText(getResources().getString(R.string.free_ship)), TextView.BufferType.SPANNABLE);
        }

        ((BaseActivity) hostActivity).setNavListeners(img_faq, img_call);

        // The image height is the screen width divided by 0.92, so a 1080 px wide screen gives a
        // 1173 px pager. In multi-window mode 1080 / 2.2 gives 490 px.
        int height = (int) (KeyboardUtils.getScreenWidth(hostActivity) / 0.92);
        // the image pager gets a lower height in multi-window mode
        int pagerHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()
                ? (int) (KeyboardUtils.getScreenWidth(hostActivity) / 2.2) : height;
        imagePager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pagerHeight));

        passportCrossIcon.setOnClickListener(this::onPassportCrossClicked);
        // Tabs are added in this order: collection, trending, recent.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.collection_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.trending_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.recent_tab_text));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The whole reviews section is hidden when reviews are disabled in config.
        if (!appConfig.getConfig().isReviewsEnabled()) {
            reviewsLayout.setVisibility(View.GONE);
        }
        // Swiping the product list pager moves the tab indicator. Tab taps reach this activity
        // through the tab listener set below.
        productListPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);
        overlayText.setVisibility(View.GONE);
        // Starts the counter at the full 200-character budget that the gift message watcher counts
        // down from.
        messageLengthText.setText(getString(R.string.max_character_text, Integer.valueOf(200), "characters"));
        checkoutModel.setOcassionCode(getIntent().getStringExtra(AppConstants.EXTRA_OCCASION_CODE));
        sourcePage = getIntent().getStringExtra(AppConstants.EXTRA_SOURCE_PAGE);
        if (getIntent().hasExtra("collectionid")) {
            collectionId = getIntent().getStringExtra("collectionid");
        }
        // When the launch carries a productBase extra, brand and collection come straight from the
        // extras and the country is fixed to "USA". The serialized-product path and the country
        // and international handling below are skipped.
        if (getIntent().hasExtra("productBase")) {
            brandCode = getIntent().getStringExtra("brandcode");
            categoryModel.setProductBase(getIntent().getStringExtra("productBase"));
            categoryModel.setBrandCode(getIntent().getStringExtra("brandcode"));
            collectionId = getIntent().getStringExtra("collectionid");
            checkoutModel.setBrandCode(getIntent().getStringExtra("brandcode"));
            checkoutModel.setCountryCode3("USA");
        } else {
            // Any failure while reading the serialized product is logged and swallowed.
            // categoryModel keeps whatever was set before the failure, and the remaining extras
            // are still read.
            try {
                ProductByCategoryModel defaultModel = new ProductByCategoryModel();
                Product intentProduct = (Product) getIntent().getExtras()
                        .getSerializable(AppConstants.EXTRA_PRODUCT);
                if (intentProduct != null) {
                    brandCode = intentProduct.getBrandId();
                    categoryModel.setProductBase(intentProduct.getBaseCode());
                    categoryModel.setBrandCode(intentProduct.getBrandId());
                    categoryModel.setMinSKUSalePrice(intentProduct.getMinSalePriceString());
                    categoryModel.setMinSKUPrice(intentProduct.getMinSalePriceString());
                    categoryModel.setDeliverymessage(intentProduct.getAvailability().getDeliveryMessage());
                    // Axis assets are requested only when the product is 3D-enabled and the Axis
                    // feature is switched on in config.
                    if (intentProduct.is3dEnabled() && appConfig.getConfig().isAxisEnabled()) {
                        loadAxisAssets();
                    }
                    // An empty image path falls back to the image path of a freshly built
                    // ProductByCategoryModel.
                    if (!StringUtils2.isNullOrEmpty(intentProduct.getImage().getPath())) {
                        categoryModel.setProductImagePath(BrandUtils.buildImageUrl(intentProduct.getImage().getPath(),
                                intentProduct.getImage().getName()));
                    } else {
                        categoryModel.setProductImagePath(defaultModel.getProductImagePath());
                    }
                } else {
                    // Without a serialized product, the base code comes from its own extra and the
                    // brand falls back to the primary brand.
                    categoryModel.setProductBase(getIntent().getStringExtra(AppConstants.EXTRA_PRODUCT_BASE));
                    categoryModel.setBrandCode(CheckoutConstant.primaryBrand);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            if (getIntent().hasExtra("key_first_name") && getIntent().getStringExtra("key_first_name") != null) {
                firstName = getIntent().getStringExtra("key_first_name");
            }
            // "from" equal to "international_delivery" marks an international order.
            // EXTRA_IS_INTERNATIONAL below overrides this when present.
            if (getIntent().hasExtra("from")) {
                checkoutModel.setIsInternational(getIntent().getStringExtra("from").equalsIgnoreCase("international_delivery"));
            }
            if (getIntent().hasExtra(AppConstants.EXTRA_BRAND_CODE)) {
                String extraBrandCode = getIntent().getStringExtra(AppConstants.EXTRA_BRAND_CODE);
                String extraIsInternational = getIntent().getStringExtra(AppConstants.EXTRA_IS_INTERNATIONAL);
                String extraInternationalCountry = getIntent().getStringExtra(AppConstants.EXTRA_INTERNATIONAL_COUNTRY);
                // An explicit "true" or any other value decides the flag. Without it, a non-empty
                // international country alone marks the order international. With neither, the
                // earlier value stays.
                if (extraIsInternational != null) {
                    if (extraIsInternational.equalsIgnoreCase("true")) {
                        checkoutModel.setIsInternational(true);
                    } else {
                        checkoutModel.setIsInternational(false);
                    }
                } else if (extraInternationalCountry != null && !extraInternationalCountry.isEmpty()) {
                    checkoutModel.setIsInternational(true);
                }
                // An empty brand code extra falls back to the brand taken from the product.
                if (!TextUtils.isEmpty(extraBrandCode)) {
                    checkoutModel.setBrandCode(extraBrandCode);
                } else {
                    checkoutModel.setBrandCode(categoryModel.getBrandCode());
                }
            } else {
                checkoutModel.setBrandCode(categoryModel.getBrandCode());
            }
            if (getIntent().hasExtra("deeplinkBrandCode")) {
                brandCode = getIntent().getStringExtra("deeplinkBrandCode");
            } else {
                checkoutModel.setBrandCode(categoryModel.getBrandCode());
            }
            // One countryCode extra fills both the 3-letter and the plain country code. Without it
            // only the 3-letter code is set, to "USA".
            if (getIntent().hasExtra("countryCode") && !TextUtils.isEmpty(getIntent().getStringExtra("countryCode"))) {
                checkoutModel.setCountryCode3(getIntent().getStringExtra("countryCode"));
                checkoutModel.setCountryCode(getIntent().getStringExtra("countryCode"));
            } else {
                checkoutModel.setCountryCode3("USA");
            }
            // The country name defaults to "United States" when the extra is missing or empty.
            if (getIntent().hasExtra("countryName") && !TextUtils.isEmpty(getIntent().getStringExtra("countryName"))) {
                checkoutModel.setCountryName(getIntent().getStringExtra("countryName"));
            } else {
                checkoutModel.setCountryName("United States");
            }
        }
        productDetailResponse = new ProductDetailResponse();
        zipLayout.setOnClickListener(this);
        // When location types are already loaded, the chosen location name and the spinner are
        // restored right away, without waiting for a reload.
        if (ListUtils.isNotEmpty(locationNames)) {
            locationText.setText(BrandUtils.getLocationName(locationCodes, locationNames, locationCode));
            updateLocationSpinner();
        }
        // Restores the gift message with the cursor at its end, so typing continues after the
        // existing text.
        if (!StringUtils2.isNullOrEmpty(giftMessage)) {
            giftMessageEdit.setText(giftMessage);
            giftMessageEdit.setSelection(giftMessageEdit.getText().length());
        }
        // the zip code passed in the intent is applied only once
        if (getIntent().hasExtra(AppConstants.EXTRA_ZIP_CODE) && !isIntentConsumed) {
            zipCode = getIntent().getStringExtra(AppConstants.EXTRA_ZIP_CODE);
            if (!TextUtils.isEmpty(zipCode)) {
                zipCodeEdit.setText(zipCode);
            }
            // Marks the intent zip code as used, so a later call of this method does not overwrite
            // what the user typed since.
            isIntentConsumed = true;
        }
        // Shows the zip code in its formatted form.
        if (!StringUtils2.isNullOrEmpty(zipCode)) {
            if (zipCode != null && zipCode.length() > 0) {
                if (zipCodeEdit != null) {
                    zipCodeEdit.setText(StringUtils2.formatZipCode(zipCode, true));
                }
            }
        }
        // Klarna messaging is shown only for domestic orders and only when enabled in config.
        if (isDomesticCountry(checkoutModel.getCountryCode3()) && appConfig.getConfig().isKlarnaEnabled()) {
            initKlarnaView();
        }
        // Counts as deep-linked only when the launch passed a productBase and did not come from
        // the news feed.
        if (getIntent().hasExtra("productBase") && !getIntent().hasExtra("fromNewsFeed")) {
            isDeepLinked = true;
        }
        trackEvent("Product Viewed");
        setupProductTracking();
        // Failures while setting up state or starting the load are logged only, so the listener
        // wiring below still runs.
        try {
            initProductState();
            initZipCodeState();
            // Without a connection the product request is not sent and the no-internet view is
            // shown.
            if (ensureOnline()) {
                loadProductDetails();
            } else {
                showNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(e);
        }
        attachKeyboardHandling(zipCodeEdit);
        recentlyViewedText.setOnClickListener(this);
        moreInCollectionText.setOnClickListener(this);
        trendingText.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        viewOnTableIcon.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        deliveryDateLayout.setOnClickListener(this);
        locationTypeLayout.setOnClickListener(this);
        locationText.setOnClickListener(this);
        selectFrequencyText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextLongLayout.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        tomorrowButton.setOnClickListener(this);
        manageAddressButton.setOnClickListener(this);
        zipLocationLayout.setOnClickListener(this);
        importZipCodeIcon.setOnClickListener(this);
        showMoreText.setOnClickListener(this);
        hideText.setOnClickListener(this);
        writeReviewButton.setOnClickListener(this);
        writeQuestionButton.setOnClickListener(this);
        // This watcher is added after the zip code is first written into the field, so those
        // earlier writes do not reach it. The shipping-address fill further down comes after it
        // and does pass through it, so zipCode always ends up matching the field text.
        zipCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                zipCode = editable.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fewer than 5 characters cannot be a complete zip code, so any delivery date
                // shown for an earlier value is cleared.
                if (s.toString().length() < 5) {
                    deliveryDateText.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // International orders hide the product list tabs, their pager and the horizontal menus.
        if (checkoutModel.isInternational()) {
            horizontalScrollView.setVisibility(View.GONE);
            menusLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPagerLayout.setVisibility(View.GONE);
        }
        backLayout.setOnClickListener(this);
        rightMiddleText.setOnClickListener(this);
        rightLeftText.setOnClickListener(this);
        rightMostText.setOnClickListener(this);
        suggestionText.setOnClickListener(this);
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the first callback takes the else branch. Every later selection takes the
                // code and name straight from the spinner position.
                if (isLocationInitialized) {
                    locationCode = locationCodes.get(i);
                    locationText.setText(locationNames.get(i));
                    // The app-wide location type is updated only when one is already set. A null
                    // value stays null.
                    if (appConfig.getLocationType() != null) {
                        appConfig.setLocationType(locationCode);
                    }
                } else {
                    // the first selection comes from the spinner setup, so the saved location type is preferred
                    isLocationInitialized = true;
                    if (AppPreferences.getInstance().getLocationTypeName() != null
                            && AppPreferences.getInstance().getLocationTypeName().length() > 0) {
                        // With no location code yet, the code is looked up from the saved location
                        // type name. With a code already set, the spinner position is used.
                        if (StringUtils2.isNullOrEmpty(locationCode)) {
                            locationCode = BrandUtils.getLocationCode(locationCodes, locationNames,
                                    AppPreferences.getInstance().getLocationTypeName());
                            locationText.setText(AppPreferences.getInstance().getLocationTypeName());
                        } else {
                            locationCode = locationCodes.get(i);
                            locationText.setText(locationNames.get(i));
                        }
                    } else {
                        locationCode = locationCodes.get(i);
                        locationText.setText(locationNames.get(i));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        setupFooter();
        giftMessageEdit.setOnTouchListener(this::onGiftMessageTouched);
        giftMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The budget is 200 characters. At 199 typed, 1 is left and the singular
                // "character" is used, and at 200 the count shows 0. Every other count uses
                // "characters".
                int remaining = 200 - s.length();
                if (remaining <= 1) {
                    messageLengthText.setText(getString(R.string.max_character_text,
                            Integer.valueOf(remaining), "character"));
                } else {
                    messageLengthText.setText(getString(R.string.max_character_text,
                            Integer.valueOf(remaining), "characters"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // The gift message checkbox is restored before its listener is attached, so the restore
        // only expands the layout and does not run onGiftMessageCheckedChanged.
        if (isGiftMessageEnabled) {
            giftMessageCheckBox.setChecked(true);
            ExpandCollapseUtils.setExpanded(giftMessageLayout, Boolean.TRUE);
        }
        giftMessageCheckBox.setOnCheckedChangeListener(this::onGiftMessageCheckedChanged);
        // The restored checked state is set before the listener is attached, so restoring it does
        // not run onSubscriptionCheckedChanged.
        subscriptionCheckBox.setChecked(isSubscribed);
        subscriptionCheckBox.setOnCheckedChangeListener(this::onSubscriptionCheckedChanged);
        // Countries with alphanumeric postal codes accept up to 10 characters. Numeric zip
        // countries accept up to 5.
        if (hasAlphanumericPostalCode(checkoutModel.getCountryCode3())) {
            // text input with postal-address variation and capital letters
            zipCodeEdit.setInputType(4208);
            zipCodeEdit.setHint(R.string.enter_delivery_zip_code);
            zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (hasNumericZipCode(checkoutModel.getCountryCode3())) {
            // 2 is InputType.TYPE_CLASS_NUMBER, so a numeric keyboard is shown for the 5-digit
            // zip.
            zipCodeEdit.setInputType(2);
            zipCodeEdit.setHint(R.string.enter_delivery_zip_code);
            zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        }
        // Signed-in domestic users get the manage address button. Otherwise the sign-in link shows
        // only for domestic orders on brands that are not guest-only.
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")
                && isDomesticCountry(checkoutModel.getCountryCode3())) {
            manageAddressButton.setVisibility(View.VISIBLE);
            signInLinkText.setVisibility(View.GONE);
        } else {
            manageAddressButton.setVisibility(View.GONE);
            if (isDomesticCountry(checkoutModel.getCountryCode3()) && !BrandUtils.isGuestOnlyBrand(checkoutModel.getBrandCode())) {
                signInLinkText.setVisibility(View.VISIBLE);
            } else {
                signInLinkText.setVisibility(View.GONE);
            }
        }
        ShippingAddressModel shippingAddress = AppPreferences.getInstance().getShippingAddress();
        // A zip code saved for this country comes before the shipping address. Both fill the field
        // only when zipCode is still empty, so a zip code from the intent or from restored state
        // is kept.
        if (!AppPreferences.getInstance().getZipCode(checkoutModel.getCountryCode3()).equals("")) {
            if (StringUtils2.isNullOrEmpty(zipCode)) {
                fillSavedZipCode(checkoutModel.getCountryCode3(), zipCodeEdit);
            }
        } else if (shippingAddress != null && StringUtils2.isNullOrEmpty(zipCode)) {
            zipCode = shippingAddress.getPostalCode();
            zipCodeEdit.setText(zipCode);
        }
        // The passport card stays visible for existing passport members even when the feature is
        // switched off in config.
        if (!appConfig.getConfig().isPassportEnabled() && !AppPreferences.getInstance().isPassportMember()) {
            v.findViewById(R.id.passport_ll).setVisibility(View.GONE);
        }
        deliveryDesignButton.setOnClickListener(this::onDeliveryDesignClicked);
        beFirstButton.setOnClickListener(this::onBeFirstClicked);
        finishViewSetup();
    }
}
