package com.brabebex.androidapp2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.WebViewCompat;
import com.brabebex.androidapp2.adapter.ImagePagerAdapter;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.adapter.OptionListAdapter;
import com.brabebex.androidapp2.adapter.ProductGalleryAdapter;
import com.brabebex.androidapp2.adapter.ProductListAdapter;
import com.brabebex.androidapp2.adapter.ProgressItemView;
import com.brabebex.androidapp2.adapter.SingleLayoutAdapter;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.nestedListView.ParallaxScollListView;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.DialogUtils;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.brabebex.androidapp2.widget.CustomCheckBox;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.ViewPagerForHorizentalScroll;
import com.cyvavia.bean.ReqParamSearchReview;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.productdetails.AxisAsset;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.bean.response.productdetails.ProductDetailResponse;
import com.cyvavia.bean.subscription.SubscriptionCombination;
import com.cyvavia.bean.subscription.SubscriptionDetail;
import com.cyvavia.bean.yotpo.QuestionResponse;
import com.cyvavia.bean.yotpo.ReviewDetails;
import com.cyvavia.bean.yotpo.ReviewResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.network.responses.FindAltCalendarResponse;
import com.cyvavia.service.ApiClient;
import com.cyvavia.util.Logger;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.viewpagerindicator.LinePageIndicator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener, TabLayout.OnTabSelectedListener, ResponseCallback {

    /**
     * Reloads products when connectivity returns, but only while no location names have been
     * loaded.
     */
    class ReconnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkConnected()) {
                // locationNames starts as an empty list, so the reload keeps firing on each
                // reconnect until the locations are filled in.
                if (locationNames == null || locationNames.size() == 0)
                    reloadProducts();
            }
        }
    }

    private WebView secondWebView;
    private TextView descriptionView;
    private RelativeLayout headerLayout;
    private ViewStub webViewStub;
    private TextView hideText;
    private RelativeLayout priceLayout;
    private ViewStub extraViewStub;
    private TextView reviewCountText;
    private RelativeLayout deliveryLayout;
    private HorizontalScrollView thumbnailScrollView;
    private TextView emptyText;
    private RelativeLayout zipLayout;
    private ParallaxScollListView parallaxListView;
    private LinearLayout reviewFilterLayout;
    private RelativeLayout sizeLayout;
    private LinePageIndicator pageIndicator;
    private LinearLayout questionLayout;
    private LinearLayout skuLayout;
    private ResultRequestHelper resultRequestHelper;
    private OtherSettingsDao otherSettingsDao;
    private LinearLayout addOnsLayout;
    private CustomeSpinner quantitySpinner;
    private AppCompatSpinner deliveryDateSpinner;
    private LinearLayout locationLayout;
    private AppCompatSpinner sortSpinner;
    private LinearLayout quantityLayout;
    private LocationSpinnerAdapter locationSpinnerAdapter;
    private AppCompatEditText searchEditText;
    private LinearLayout personalizationLayout;
    private List<PassportProductModel> passportProducts;
    private AppCompatButton searchButton;
    private LinearLayout subscriptionLayout;
    private ProductGalleryAdapter galleryAdapter;
    private AppCompatButton writeReviewButton;
    private LinearLayout deliveryMessageLayout;
    private ImagePagerAdapter adapter;
    private AppCompatButton askQuestionButton;
    private LinearLayout recommendationsLayout;
    private ProductByCategoryModel productByCategory;
    private TextView questionCountText;
    private LinearLayout collectionLayout;
    private TextView ratingText;
    private CardView subscriptionCard;
    private ProductDetailResponse productDetailResponse;
    private TextViewWithClickableSpans termsTextView;
    private CardView passportCard;
    private ViewPager imagePager;
    private CardView klarnaCard;
    private Space topSpace;
    private Space bottomSpace;
    private TextView titleText;
    private ProgressBar loadingProgressBar;
    private TextView priceText;
    private ConfigManager appConfig;
    private RelativeLayout klarnaLayout;
    private ProgressBar progressBar;
    private TextView salePriceText;
    private ImageView favoriteIcon;
    private RelativeLayout arLayout;
    private ProgressBar reviewProgressBar;
    private TextView skuNameText;
    private ImageView shareIcon;
    private TextView deliveryDateText;
    private RelativeLayout imageLayout;
    private TextView zipErrorText;
    private ImageView arIcon;
    private FindAltCalendarResponse.AltCalendar altCalendar;
    private boolean isZipValid;
    private TextView zipLabelText;
    private ImageView videoIcon;
    protected String zipCodeHint;
    private TextView shippingText;
    private ProgressBar imageProgressBar;
    private int reviewTotalCount;
    private TextView brandText;
    private RecyclerView reviewRecyclerView;
    private int selectedQuantity;
    private TextView itemNumberText;
    private ProductSku selectedSku;
    private boolean isLoadingReviews;
    private TextView sizeLabelText;
    private boolean isCalendarLoaded;
    private TextView quantityText;
    private TextView promoText;
    private TabLayout tabLayout;
    private SingleLayoutAdapter<ReviewResponse.ReviewData> reviewAdapter;
    private TextView subscriptionText;
    private ViewPagerForHorizentalScroll horizontalPager;
    private TextView frequencyText;
    private TextView personalizationText;
    private String selectedDate;
    private TextView detailsHeaderText;
    private ReconnectReceiver reconnectReceiver;
    private TextView careText;
    private EditText zipCodeEdit;
    private LinearLayout tabsLayout;
    private EditText quantityEdit;
    RecyclerView addOnsRecycler;
    private View dividerView;
    private Button zipSubmitButton;
    RecyclerView categoryRecycler;
    private View footerView;
    private Button calendarButton;
    RecyclerView questionsRecycler;
    private Button checkAvailabilityButton;
    private OptionListAdapter optionAdapter;
    private Button addToCartButton;
    private CheckBox giftBoxCheckBox;
    public ArrayList<ProductSku> skuList;
    private Button tomorrowButton;
    private TextView addOnsTitleText;
    private Button todayButton;
    private TextView addOnsPriceText;
    private String klarnaAmount;
    private ArrayList<String> zipHistory;
    private Button selectDateButton;
    private CustomProgressBar calendarProgress;
    private ArrayList<String> dateList;
    private RelativeLayout reviewsLayout;
    private CustomProgressBar termsProgress;
    private CustomCheckBox termsCheckBox;
    private CustomProgressBar addOnsProgress;
    public AppCompatCheckBox subscribeCheckBox;
    private AppCompatImageView klarnaIcon;
    private RadioButton[] skuRadioButtons;
    private AppCompatImageView subscriptionIcon;
    private ImageView prevArrow;
    private ViewFlipper viewFlipper;
    private ImageView nextArrow;
    private ImageView zoomIcon;
    private ArrayList<ProductCheckoutModel> checkoutModels;
    private WebView webView;
    private AddOnsPreferences cartManager;
    private KlarnaOSMView klarnaView;
    private final int requestCodeLocation;
    private String pageType;
    private boolean isFromCart;
    private boolean isEditMode;
    private int defaultMaxLength;
    private boolean isFavorite;
    private boolean isArAvailable;
    private boolean isVideoAvailable;
    private boolean isPersonalized;
    private boolean isFirstLoad;
    private String categoryId;
    private String locationId;
    private String productId;
    private String deliveryDate;
    private String zipCode;
    private String shipNowDate;
    private String productType;
    private String productName;
    private String brandCode;
    private String storeNumber;
    private String quantity;
    private ArrayList<String> locationNames;
    private ArrayList<String> locationCodes;
    private ArrayList<String> locationTypes;
    private ArrayList<Product> bundleProducts;
    private ArrayList<Product> moreInCollectionProducts;
    private ArrayList<Product> relatedProducts;
    private ArrayList<String> addOnIds;
    private CustomeSpinner sizeSpinner;
    private ProductCheckoutModel checkoutModel;
    private int selectedSkuIndex;
    public int currentTab;
    private String pageName;
    private final int tabReviews;
    private final int tabQuestions;
    private int selectedPosition;
    private String variantId;
    private String variantName;
    private Product currentProduct;
    private ArrayList<AxisAsset> axisAssets;
    private String selectedDeliveryDate;
    private boolean isGiftSelected;
    private ArrayList<DeliveryCalendarModel> deliveryCalendar;
    private int reviewPage;
    private final int reviewPageSize;
    private ArrayList<ReviewResponse.ReviewData> reviewList;
    private ArrayList<QuestionResponse.Question> questionList;
    private boolean hasReviewFilter;
    ArrayList<ReqParamSearchReview.SortBy> sortByList;
    private boolean isCardMessageEnabled;
    private boolean isSubscribed;
    private Map<SubscriptionCombination, SubscriptionDetail> subscriptionCache;
    private boolean isSubscriptionLoaded;
    private final HashMap<String, String> mReviewSortKeys;
    private Map<Integer, String> skuLabels;
    public List<ProductSku> skuList2;
    private boolean isKlarnaEnabled;

    /**
     * The list fields start empty rather than null, so the size checks and addAll calls elsewhere
     * need no null guard unless a list is reassigned.
     */
    public ProductDetailActivity() {
        requestCodeLocation = 220;
        pageType = "PDP";
        isFromCart = false;
        isEditMode = false;
        defaultMaxLength = 200;
        isFavorite = false;
        isArAvailable = false;
        isVideoAvailable = false;
        isPersonalized = false;
        // isFirstLoad starts true.
        isFirstLoad = true;
        categoryId = "";
        locationId = "";
        productId = "";
        deliveryDate = "";
        zipCode = "";
        shipNowDate = "";
        productType = "";
        productName = "";
        brandCode = "";
        storeNumber = "11514";
        quantity = "1";
        locationNames = new ArrayList<>();
        locationCodes = new ArrayList<>();
        locationTypes = new ArrayList<>();
        bundleProducts = new ArrayList<>();
        moreInCollectionProducts = new ArrayList<>();
        relatedProducts = new ArrayList<>();
        addOnIds = new ArrayList<>();
        sizeSpinner = null;
        checkoutModel = new ProductCheckoutModel();
        selectedSkuIndex = 0;
        currentTab = 0;
        pageName = "Product Page";
        // Tab indices: reviews are tab 0 and questions are tab 1.
        tabReviews = 0;
        tabQuestions = 1;
        // -1 means no position is selected yet.
        selectedPosition = -1;
        variantId = "";
        variantName = "";
        currentProduct = new Product();
        axisAssets = new ArrayList<>();
        selectedDeliveryDate = "";
        isGiftSelected = false;
        deliveryCalendar = new ArrayList<>();
        // Review paging is 1-based; the success handler checks pageNumber == 1 for the first page.
        reviewPage = 1;
        reviewPageSize = 5;
        reviewList = new ArrayList<>();
        questionList = new ArrayList<>();
        hasReviewFilter = false;
        sortByList = new ArrayList<>();
        isCardMessageEnabled = false;
        isSubscribed = false;
        subscriptionCache = new HashMap<>();
        isSubscriptionLoaded = false;
        // Review sort labels mapped to the sort fields used by the review search
        mReviewSortKeys = new HashMap<String, String>() {
            {
                put("Score", "score");
                put("Reviewer Type", "reviewer_type");
                put("Review Date", "date");
                put("Votes Up", "votes_up");
                put("Votes Down", "votes_down");
                put("Reviews With Images", "image_count");
                put("Grouped Reviews", "grouping_originated");
            }
        };
        skuLabels = new HashMap<>();
        skuList2 = new ArrayList<>();
        isKlarnaEnabled = false;
    }

    /**
     * An empty search box is sent as null so the search is not filtered by text. The request
     * always asks for 5 reviews per page, whatever reviewPageSize holds.
     */
    private void loadReviews(String productId, ArrayList<ReqParamSearchReview.SortBy> sortBy, final int pageNumber, boolean isProgress) {
        ReqParamSearchReview reqParamSearchReview = new ReqParamSearchReview(productId, searchEditText.getText().toString().isEmpty() ? null : searchEditText.getText().toString(), sortBy);
        if (isProgress)
            reviewProgressBar.setVisibility(View.VISIBLE);
        ApiClient.INSTANCE.searchReviews(5, pageNumber, reqParamSearchReview, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object response) {
                // Callbacks can arrive after the activity has gone; every later step touches
                // views, so they return early.
                if (!isActivityAlive()) return;
                reviewProgressBar.setVisibility(View.GONE);
                // On failure the empty state is shown only when no earlier page is loaded, so
                // reviews already on screen stay visible.
                if (reviewList.isEmpty()) {
                    setEmptyStateVisible(true);
                    dismissProgressDialog();
                }
            }

            @Override
            public void handleOnSuccess(Object o) {
                if (!isActivityAlive()) return;
                reviewProgressBar.setVisibility(View.GONE);
                isLoadingReviews = false;
                dismissProgressDialog();
                ReviewDetails model = (ReviewDetails) o;
                // An empty first page shows the empty state. An empty later page falls into the
                // else branch, which hides the empty state and leaves the list unchanged.
                if (model.getReviewList().isEmpty() && pageNumber == 1) {
                    setEmptyStateVisible(true);
                    // Without an active filter, emptyText stays hidden even in the empty state.
                    if (!hasReviewFilter)
                        emptyText.setVisibility(View.GONE);
                } else {
                    reviewRecyclerView.scrollTo(0, 0);
                    setEmptyStateVisible(false);
                    if (!model.getReviewList().isEmpty()) {
                        // reviewList is the list handed to the adapter, so appending to it and
                        // notifying is enough. The adapter is created only once, on the first
                        // non-empty page.
                        reviewList.addAll(model.getReviewList());
                        reviewTotalCount = model.getTotalCount();
                        if (reviewAdapter == null) {
                            reviewAdapter = new SingleLayoutAdapter<ReviewResponse.ReviewData>(R.layout.adapter_review, reviewList);
                            reviewRecyclerView.setAdapter(reviewAdapter);
                        } else reviewAdapter.notifyDataSetChanged();
                    }


                }
            }
        });
    }

    private void showQuickGuideDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ar_quick_guide, null);

        // The dialog is built here from the inflated quick-guide layout.
        Dialog dialog = DialogUtils.createDialog(hostActivity, dialogView, false);
        dialog.setTitle(getString(R.string.lbl_empty_space));

        ImageView crossIcon = (ImageView) dialogView.findViewById(R.id.iv_cross);
        Button getStartedButton = (Button) dialogView.findViewById(R.id.btn_get_started);

        // The cross icon only dismisses the dialog; the start button passes its own view to
        // clickExpandButton.
        crossIcon.setOnClickListener(v -> dialog.dismiss());

        getStartedButton.setOnClickListener(v -> {
            clickExpandButton(v);
        });
    }

    /**
     * Domestic orders that pass ensureOnline are added to the cart with a location type looked up
     * from the loaded location lists. Otherwise, and for every international order, only the date
     * is used. The country is always sent as "USA".
     */
    private void loadShipNowDate() {
        showProgressSafely();

        ApiClient.INSTANCE.fetchShipNowDate(zipCode, checkoutModel.getProductSKU(), locationId, "USA", checkoutModel.getBrandCode(), new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object o) {
                if (!isActivityAlive()) return;
                dismissProgressDialog();
                // A non-null failure body replaces the error message before it is handled and
                // shown.
                if (o != null) {
                    serviceError.setErrorMessage(o.toString());
                }
                RootBaseActivity activity = ProductDetailActivity.this;
                activity.handleError(serviceError, activity);
                showErrorDialog(serviceError, hostActivity.getResources().getString(R.string.app_name));
            }

            @Override
            public void handleOnSuccess(Object o) {
                if (!isActivityAlive()) return;
                dismissProgressDialog();
                Logger.debug("Ship now date response>>>>" + o);
                if (null != o) {
                    // The ship-now response is expected to read as "<date> <hint>": the first
                    // space-separated token becomes the date and the second becomes zipCodeHint. A
                    // response with no space has no second token to read.
                    shipNowDate = o.toString().split(" ")[0];
                    shipNowDate = computeDeliveryDate(shipNowDate);
                    checkoutModel.setDeliverySLA(checkoutModel.getProdType());
                    zipCodeHint = o.toString().split(" ")[1];
                    // International products skip the location lookup entirely.
                    if (!checkoutModel.isInternational()) {
                        if (ensureOnline()) {
                            checkoutModel.setLocationType(BrandUtils.getLocationType(locationCodes, locationNames, locationId));
                            addToCartForLocation(shipNowDate);
                        } else {
                            addToCartForDate(shipNowDate);
                        }
                    } else {
                        addToCartForDate(shipNowDate);
                    }
                } else {
                    ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_services_fail));
                }
            }
        });
    }
    private void enableAddToCartButton() {
        addToCartButton.setEnabled(true);
    }
    /**
     * Showing the subscription section loads payment options. Hiding it clears the terms, progress
     * and icon, marks the checkout model as having no subscription, and refreshes the variants.
     */
    private void setSubscriptionVisible(boolean isVisible) {
        // Returns early when the activity is gone, since both branches touch views.
        if(!isActivityAlive()) {
            return;
        }
        if(isVisible) {
            loadPaymentOptions();
        } else {
            termsTextView.setVisibility(View.GONE);
            termsProgress.setVisibility(View.GONE);
            subscriptionIcon.setVisibility(View.GONE);
            checkoutModel.setHasSubscription(false);
            refreshVariants();
        }
    }

    /**
     * Uses the SKUs already in skuList2 when there are any; otherwise they are fetched.
     */
    private void refreshSkuSection() {
        if(null != skuList2 && skuList2.size() > 0) {
            refreshSubscriptionState();
        } else {
            loadProductSkus();
        }
    }
    private void showDeliveryOptions() {
        deliveryMessageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Drops the current product from the related list so the page does not recommend itself. Only
     * the first case-insensitive ID match is removed, and items with a null ID are never removed.
     * An empty input leaves an empty list, and the recycler is still shown.
     */
    private void updateRelatedProducts(List<Product> products, String categoryCode, String categoryName, String categoryImage) {
        relatedProducts.clear();
        relatedProducts.addAll(products);
        ArrayList<Product> result;
        // A single related item that is the current product leaves the list empty.
        if(relatedProducts.size() == 1) {
            if(null != productId && null != products.get(0).getId() && productId.equalsIgnoreCase(products.get(0).getId())) {
                relatedProducts.clear();
            }
        } else {
            // Iterate over a copy so removing from relatedProducts cannot shift the loop; the loop
            // breaks right after the removal, so index i still points at the same item in both
            // lists.
            result = new ArrayList<>(relatedProducts);
            for (int i = 0; i<result.size(); i++) {
                if(null != productId  && null != result.get(i).getId() && productId.equalsIgnoreCase(result.get(i).getId())) {
                    try{
                        relatedProducts.remove(i);
                    }
                    catch (Exception e){
                        Logger.logException(e);
                    }
                    break;
                }
            }
        }
        progressBar.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.VISIBLE);
        setupThumbnailRecycler(categoryRecycler, new ProductListAdapter(hostActivity, checkoutModel.getProductName(), relatedProducts, appConfig.getConfig().getNumberOfProductsToShow(), "ProductDetailActivity", categoryName, categoryImage, ProgressItemView.Style.DEFAULT, categoryCode, ""));
    }
    private void enableBuyButton() {
        tomorrowButton.setEnabled(true);
    }
    private void refreshParallaxGallery() {
        parallaxListView.setParallaxImageView(imagePager);
        // The parallax list zooms the pager image up to twice its size.
        parallaxListView.setZoomRatio(2.0);
        adapter.notifyDataSetChanged();
    }
    /**
     * Reuses the existing web view when there is one. Otherwise it inflates from the stub, but
     * only while the stub is still in the layout (getParent() is non-null until inflation) and a
     * WebView provider package is installed. If neither works, the description and its toggle text
     * are hidden instead.
     */
    private void loadPwaContent(String content) {
        if (secondWebView != null) {
            // Content is loaded against the PWA base URL, so relative links and resources resolve
            // there.
            secondWebView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), content,
                    "text/html", "utf-8", null);
        } else if (webViewStub.getParent() != null && WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
            inflateSecondWebView(content);
        } else {
            descriptionView.setVisibility(View.GONE);
            hideText.setVisibility(View.GONE);
        }
    }
    /**
     * Compares dates as strings, ignoring case. A null selectedDeliveryDate gives false. The
     * model's date must not be null.
     */
    static boolean isSameDeliveryDate(String selectedDeliveryDate, DeliveryCalendarModel deliveryCalendarModel) {
        return deliveryCalendarModel.getDeliveryDate().equalsIgnoreCase(selectedDeliveryDate);
    }
    /**
     * Same order as loadPwaContent, but for webView, inflated through inflateWebView(true, …).
     */
    private void loadFallbackContent(String content) {
        if (webView != null) {
            webView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), content,
                    "text/html", "utf-8", null);
        } else if (webViewStub.getParent() != null && WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
            inflateWebView(true, content);
        } else {
            descriptionView.setVisibility(View.GONE);
            hideText.setVisibility(View.GONE);
        }
    }
}
