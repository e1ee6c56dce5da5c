/*
 * Runs the product detail screen. onCreate builds the shared AppContainer and restores saved
 * choices, then initAfterService binds the views, reads the intent extras and calls
 * loadProductDetails. Its response fills checkoutModel, builds one radio row per SKU (sorted most
 * expensive first), and starts the review, related product, 3D asset and subscription requests.
 * checkoutModel is the state every path shares: variant, price, subscription fields, zip, location
 * and delivery date are written into it before it reaches the cart or checkout helpers. The today,
 * tomorrow and checkout buttons all pass through addToCart and proceedToCheckout, which either
 * asks for a ship-now date or chains the zip lookup, delivery calendar, alternate calendar and
 * validateDeliveryDate before add-ons and the cart call. The subscription box drives a second
 * chain that adds or removes the passport line in the cart, and onActivityResult resumes checkout
 * or refreshes address, message and login state.
 */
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
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import com.brabebex.androidapp2.adapter.ProductOptionsAdapter;
import com.brabebex.androidapp2.adapter.SortSpinnerAdapter;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.dialog.SubscriptionDialogFragment;
import com.brabebex.androidapp2.utils.HtmlTextUtils;
import com.brabebex.androidapp2.utils.SkuPriceFormatter;
import com.cyvavia.bean.response.pageByUrlResponse.Image;
import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.cyvavia.bean.subscription.SubscriptionDetailMarkDown;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.StringUtils2;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.brabebex.androidapp2.dialog.DatePickerHostDialog;
import com.brabebex.androidapp2.dialog.PersonalizationDialog;
import com.brabebex.androidapp2.dialog.TermsDialog;
import com.brabebex.androidapp2.handlers.AddOnsSelectionHandler;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.KlarnaHelper;
import com.cyvavia.bean.cms.home.TrendingProducts;
import com.cyvavia.bean.response.pageByUrlResponse.Personalization;
import com.cyvavia.network.CartService2;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.network.requests.DeleteCartItemRequest;
import com.google.ar.core.ArCoreApk;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.CompoundButton;
import com.brabebex.androidapp2.adapter.ProductTabsPagerAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.utils.LayoutAnimator;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.subscription.SubscriptionDetailState;
import com.cyvavia.bean.subscription.SubscriptionNoDataEmptyState;
import com.cyvavia.bean.subscription.SubscriptionTermsAndConditionState;
import com.cyvavia.service.AltCalendarService;
import com.cyvavia.service.ApiClient2;
import com.cyvavia.util.NetworkUtils;
import java.util.Random;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.dialog.AskQuestionDialogFragment;
import com.brabebex.androidapp2.dialog.WriteReviewDialogFragment;
import com.brabebex.androidapp2.dialog.ProductInfoDialog;
import com.brabebex.androidapp2.handlers.DeliveryDateHelper;
import com.brabebex.androidapp2.utils.BrandCodeResolver;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.service.CategoryService;
import com.cyvavia.service.AddOnsService;
import com.cyvavia.executor.TaskRunner;
import com.cyvavia.network.requests.PassportRequest;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.network.responses.cart.CartResponse;
import java.util.Optional;
import calls.Cancelable;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import com.brabebex.androidapp2.adapters.BaseViewHolder;
import com.brabebex.androidapp2.adapter.ProductDetailSectionAdapter;
import com.brabebex.androidapp2.adapter.LayoutListAdapter;
import com.brabebex.androidapp2.callbacks.ZipLookupCallback;
import com.brabebex.androidapp2.utils.MarkdownUtils;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.network.ResponseStatus;
import com.cyvavia.executors.AppExecutors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.Html;
import android.text.style.UnderlineSpan;
import com.brabebex.androidapp2.adapter.ReviewsAdapter;
import com.brabebex.androidapp2.utils.ExpandCollapseUtils;
import com.brabebex.androidapp2.utils.PeekingLinearLayoutManager;
import android.content.res.Configuration;
import android.transition.ChangeScroll;
import android.transition.TransitionManager;
import android.view.inputmethod.InputMethodManager;
import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.activity.AddGiftMessageActivity;
import com.brabebex.androidapp2.activity.CartActivity;
import com.brabebex.androidapp2.activity.GiftMessageOccasionActivity;
import com.brabebex.androidapp2.activity.MyCartActivity;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.brabebex.androidapp2.activity.ShippingAddressActvity;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import android.graphics.Paint;
import com.brabebex.androidapp2.adapter.BaseProductAdapter;
import com.cyvavia.session.db.CursorQuery;
import java.util.Date;
import com.brabebex.androidapp2.listeners.ActionCallback;
import com.brabebex.androidapp2.utils.AnalyticsEvents;
import com.cyvavia.bean.product.ProductDetailNoDataEmptyState;
import com.cyvavia.bean.product.ProductDetailState;
import com.cyvavia.network.CategoryService2;
import java.util.Collections;
import java.util.Comparator;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Product detail page: image slider, product information and add-on handling. It handles header
 * and body clicks, tab selection and add-on callbacks, acts as the listener for add-on actions and
 * service responses, and it continues checkout or refreshes address, message and login state from
 * the results of the activities it launches.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener,
        AddOnsEventHandler.AddOnsResultListener, AddOnsEventHandler.AddOnsLoadListener,
        TabLayout.OnTabSelectedListener, ResponseCallback {

    /**
     * Reloads products when connectivity returns, but only while no location names have been
     * loaded: it re-fetches the product list and the city list and reloads the location types
     * once the network comes back. Connectivity listener registered while resumed.
     */
    class ReconnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // CONNECTIVITY_CHANGE is delivered when a connection drops as well as when it comes
            // back, so the network is checked before anything is requested.
            if (isNetworkConnected()) {
                // locationNames starts as an empty list, so the reload keeps firing on each
                // reconnect until the locations are filled in; a list that is already filled is
                // not refetched. Otherwise a reconnect is ignored.
                if (locationNames == null || locationNames.size() == 0) {
                    // The location-type request reports to the activity itself, so the answer
                    // lands in the activity's handleOnSuccess, which clears and refills
                    // locationCodes and locationNames together.
                    fetchCheckoutSession();
                }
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
    /**
     * Set by loadAltCalendar when the response has the expected type, and set to null when it has
     * another type; a failed request leaves the previous value. proceedToCheckout and
     * prefillShippingAndCheckout hand it to openDeliveryCalendar.
     */
    private FindAltCalendarResponse.AltCalendar altCalendar;
    private boolean isZipValid;
    private TextView zipLabelText;
    private ImageView videoIcon;
    protected String zipCodeHint;
    private TextView shippingText;
    private ProgressBar imageProgressBar;
    /**
     * Total review count reported with the last page loaded; the scroll listener keeps asking for
     * pages while it is larger than reviewList.size().
     */
    private int reviewTotalCount;
    private TextView brandText;
    private RecyclerView reviewRecyclerView;
    private int selectedQuantity;
    private TextView itemNumberText;
    /**
     * Set by the scroll listener once it asks for a page and cleared when loadReviews gets a
     * successful answer, so one scroll burst requests one page at a time.
     */
    private boolean isLoadingReviews;
    private TextView sizeLabelText;
    private boolean isCalendarLoaded;
    private TextView quantityText;
    private TextView promoText;
    private TabLayout tabLayout;
    /**
     * Created on the first non-empty page and only notified after that; setting it back to null
     * makes loadReviews build a fresh adapter over reviewList.
     */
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
    /**
     * Copy of the product's SKUs taken after the price sort in loadProductDetails. loadProductSkus
     * sends it to fetchSkus, and refreshVariants rebinds the rows from it while the subscription
     * box is clear.
     */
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
    /**
     * One slot per SKU, sized in loadProductDetails before the rows are built; addSkuRow stores
     * each row's radio at the row's position.
     */
    private RadioButton[] skuRadioButtons;
    private AppCompatImageView subscriptionIcon;
    private ImageView prevArrow;
    private ViewFlipper viewFlipper;
    private ImageView nextArrow;
    private ImageView zoomIcon;
    /**
     * Cart lines converted by refreshCartState; updateKlarnaView keeps klarnaView hidden while
     * this is null or empty.
     */
    private ArrayList<ProductCheckoutModel> checkoutModels;
    private WebView webView;
    private AddOnsPreferences cartManager;
    private KlarnaOSMView klarnaView;
    /**
     * 220 is the request code used for the address screen opened by the manage address button, and
     * onActivityResult handles it as the address result.
     */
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
    /**
     * Id of the loaded product; lists of related, collection and trending products are compared
     * against it, ignoring case, so the product is left out of its own recommendations.
     */
    private String productId;
    private String deliveryDate;
    private String zipCode;
    private String shipNowDate;
    private String productType;
    private String productName;
    private String brandCode;
    private String storeNumber;
    private String quantity;
    /**
     * locationNames and locationCodes are parallel lists filled together by handleOnSuccess, with
     * index i of one matching index i of the other; the spinner shows the names and its listener
     * stores the codes.
     */
    private ArrayList<String> locationNames;
    private ArrayList<String> locationCodes;
    private ArrayList<String> locationTypes;
    private ArrayList<Product> bundleProducts;
    private ArrayList<Product> moreInCollectionProducts;
    private ArrayList<Product> relatedProducts;
    private ArrayList<String> addOnIds;
    private CustomeSpinner sizeSpinner;
    /**
     * The order being built on this page. Selection, price, subscription, address and delivery
     * fields are written here before the cart or checkout helpers receive it.
     */
    private ProductCheckoutModel checkoutModel;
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
    /**
     * Matches the page size 5 that loadReviews sends and the item count at which the review scroll
     * listener asks for the next page.
     */
    private final int reviewPageSize;
    /**
     * Reviews loaded so far across pages; loadReviews appends to it, and every new search or sort
     * clears it first.
     */
    private ArrayList<ReviewResponse.ReviewData> reviewList;
    private ArrayList<QuestionResponse.Question> questionList;
    private boolean hasReviewFilter;
    /**
     * Sort fields for the review search; each caller clears it and adds one entry for the current
     * sort label before asking for page 1.
     */
    ArrayList<ReqParamSearchReview.SortBy> sortByList;
    private boolean isCardMessageEnabled;
    private boolean isSubscribed;
    private Map<SubscriptionCombination, SubscriptionDetail> subscriptionCache;
    private boolean isSubscriptionLoaded;
    /**
     * Maps the labels in the sort spinner to the field names the review search sorts by; a label
     * missing from the map gives a null field.
     */
    private final HashMap<String, String> reviewSortKeys;
    private Map<Integer, String> skuLabels;
    /**
     * SKUs with subscription prices as returned by fetchSkus; selectVariant and bindSkuOptions
     * read it by the same position as the SKU rows.
     */
    public List<ProductSku> skuList2;
    private boolean isKlarnaEnabled;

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
        // Lists start empty rather than null: ReconnectReceiver and handleOnSuccess call
        // locationNames.size() before any response, and the product lists are cleared and appended
        // in place later.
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
        // Tab numbering follows the review type spinner, where position 0 lists reviews and
        // position 1 lists questions.
        currentTab = 0;
        pageName = "Product Page";
        tabReviews = 0;
        tabQuestions = 1;
        selectedPosition = -1;
        variantId = "";
        variantName = "";
        currentProduct = new Product();
        axisAssets = new ArrayList<>();
        selectedDeliveryDate = "";
        isGiftSelected = false;
        deliveryCalendar = new ArrayList<>();
        // Review pages are numbered from 1; loadReviews treats page 1 as the first page when
        // deciding whether an empty answer means there are no reviews at all.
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
        reviewSortKeys = new HashMap<String, String>() {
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
     * Searches reviews for productId with the current search box text and sort, five per page, and
     * appends the results to reviewList. isProgress only decides whether the inline review spinner
     * shows; the progress dialog that callers open is dismissed from the callbacks. The adapter is
     * built on the first non-empty answer and after that only notified, since it wraps reviewList
     * itself.
     */
    private void loadReviews(String productId, ArrayList<ReqParamSearchReview.SortBy> sortBy, final int pageNumber, boolean isProgress) {
        // A blank search box sends null instead of an empty string, so the request is not filtered
        // by text.
        ReqParamSearchReview reqParamSearchReview = new ReqParamSearchReview(productId, searchEditText.getText().toString().isEmpty() ? null : searchEditText.getText().toString(), sortBy);
        if (isProgress)
            reviewProgressBar.setVisibility(View.VISIBLE);
        // The first argument is the page size; the scroll listener asks for the next page once
        // five items have been reached.
        ApiClient.INSTANCE.searchReviews(5, pageNumber, reqParamSearchReview, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object response) {
                // The answer can arrive after the screen has finished, and views are then left
                // alone.
                if (!isActivityAlive()) return;
                reviewProgressBar.setVisibility(View.GONE);
                // A failure only switches to the empty state when nothing has been shown yet, so a
                // failed later page keeps the reviews already listed.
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
                // An empty page 1 means no reviews match. Without a chosen sort the empty text is
                // hidden as well, so a product with no reviews shows neither list nor message;
                // hasReviewFilter turns the message on once a sort has been picked.
                if (model.getReviewList().isEmpty() && pageNumber == 1) {
                    setEmptyStateVisible(true);
                    if (!hasReviewFilter)
                        emptyText.setVisibility(View.GONE);
                } else {
                    reviewRecyclerView.scrollTo(0, 0);
                    setEmptyStateVisible(false);
                    // An empty page after page 1 reaches this branch and only hides the empty
                    // state, leaving reviewList and reviewTotalCount unchanged.
                    if (!model.getReviewList().isEmpty()) {
                        reviewList.addAll(model.getReviewList());
                        reviewTotalCount = model.getTotalCount();
                        // Example: page 1 with 5 reviews creates the adapter over reviewList; page
                        // 2 with 5 more grows the same list to 10 and is shown with a notify.
                        if (reviewAdapter == null) {
                            reviewAdapter = new SingleLayoutAdapter<ReviewResponse.ReviewData>(R.layout.adapter_review, reviewList);
                            reviewRecyclerView.setAdapter(reviewAdapter);
                        } else reviewAdapter.notifyDataSetChanged();
                    }


                }
            }
        });
    }

    /**
     * Inflates the AR quick guide layout into a dialog built by DialogUtils; the cross dismisses
     * it and the get started button performs a click on expandButton through clickExpandButton.
     */
    private void showQuickGuideDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ar_quick_guide, null);

        Dialog dialog = DialogUtils.createDialog(hostActivity, dialogView, false);
        dialog.setTitle(getString(R.string.lbl_empty_space));

        ImageView crossIcon = (ImageView) dialogView.findViewById(R.id.iv_cross);
        Button getStartedButton = (Button) dialogView.findViewById(R.id.btn_get_started);

        crossIcon.setOnClickListener(v -> dialog.dismiss());

        getStartedButton.setOnClickListener(v -> {
            clickExpandButton(v);
        });
    }

    /**
     * Asks for the ship-now date of the current SKU for zipCode and locationId, with the country
     * fixed to USA and the brand from checkoutModel. On success the date is shifted by
     * computeDeliveryDate and goes either through loadAddOns or straight to addToCartForDate; on
     * failure the error dialog shows and nothing is added.
     */
    private void loadShipNowDate() {
        showProgressSafely();

        ApiClient.INSTANCE.fetchShipNowDate(zipCode, checkoutModel.getProductSKU(), locationId, "USA", checkoutModel.getBrandCode(), new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object o) {
                if (!isActivityAlive()) return;
                dismissProgressDialog();
                if (o != null) {
                    // When the failure carries a body, its text replaces the error message shown
                    // in the dialog.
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
                    // The response text is read as space-separated tokens. The first is the date
                    // handed to computeDeliveryDate, which expects dd-MMM-yy and returns the text
                    // unchanged when it cannot parse it; the second is kept as zipCodeHint.
                    shipNowDate = o.toString().split(" ")[0];
                    shipNowDate = computeDeliveryDate(shipNowDate);
                    checkoutModel.setDeliverySLA(checkoutModel.getProdType());
                    zipCodeHint = o.toString().split(" ")[1];
                    // Domestic orders look up add-ons first when online, passing the resolved
                    // location type. International orders, and domestic ones while offline, go
                    // straight to the cart with the shifted date.
                    if (!checkoutModel.isInternational()) {
                        if (ensureOnline()) {
                            checkoutModel.setLocationType(BrandUtils.getLocationType(locationCodes, locationNames, locationId));
                            loadAddOns(shipNowDate);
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
     * Applies a change of the subscription box. Checking starts loadPaymentOptions, which checks
     * the session and then shows subscription prices. Clearing hides the terms text, its spinner
     * and icon, clears the model's subscription flag and rebinds the rows with ordinary prices.
     */
    private void setSubscriptionVisible(boolean isVisible) {
        if(!isActivityAlive()) {
            return;
        }
        if(isVisible) {
            loadPaymentOptions();
        } else {
            subscriptionTermsText.setVisibility(View.GONE);
            subscriptionTermsProgress.setVisibility(View.GONE);
            subscriptionIcon.setVisibility(View.GONE);
            checkoutModel.setHasSubscription(false);
            refreshVariants();
        }
    }

    /**
     * Reuses the subscription prices already in skuList2 when there are any, and otherwise fetches
     * them with loadProductSkus.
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
     * Replaces relatedProducts with the response and removes the product being shown, then binds
     * the list to categoryRecycler with the configured number of products to show.
     */
    private void updateRelatedProducts(List<Product> products, String categoryCode, String categoryName, String categoryImage) {
        relatedProducts.clear();
        relatedProducts.addAll(products);
        ArrayList<Product> result;
        // A one-item list is emptied when that item is this product; the id check ignores case and
        // skips null ids.
        if(relatedProducts.size() == 1) {
            if(null != productId && null != products.get(0).getId() && productId.equalsIgnoreCase(products.get(0).getId())) {
                relatedProducts.clear();
            }
        } else {
            // The loop walks a copy and stops at the first match, so the index in the copy is
            // still the right index in relatedProducts. Example: [A, B, this, D] removes index 2
            // and leaves [A, B, D]; a second copy of this product further on would stay.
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
        // The list is bound even when it ended up empty, and a new adapter is created on every
        // response.
        progressBar.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.VISIBLE);
        setupThumbnailRecycler(categoryRecycler, new ProductListAdapter(hostActivity, checkoutModel.getProductName(), relatedProducts, appConfig.getConfig().getNumberOfProductsToShow(), "ProductDetailActivity", categoryName, categoryImage, ProgressItemView.Style.DEFAULT, categoryCode, ""));
    }
    private void enableBuyButton() {
        tomorrowButton.setEnabled(true);
    }
    /**
     * Makes the image pager the parallax header with a zoom ratio of 2.0 and redraws the section
     * list; refreshProductList undoes this by clearing the header.
     */
    private void refreshParallaxGallery() {
        parallaxListView.setParallaxImageView(imagePager);
        parallaxListView.setZoomRatio(2.0);
        adapter.notifyDataSetChanged();
    }
    /**
     * Shows the short description HTML. An existing secondWebView gets the content directly, with
     * pwa_url as base so relative links resolve against it. Otherwise the specs stub is inflated
     * with the content, but only while a stub still has a parent (a ViewStub loses it once
     * inflated) and a WebView provider is installed; failing that, the show more and hide links
     * are both hidden.
     */
    private void loadPwaContent(String content) {
        if (secondWebView != null) {
            secondWebView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), content,
                    "text/html", "utf-8", null);
        } else if (descriptionStub.getParent() != null && WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
            inflateSecondWebView(content);
        } else {
            showMoreText.setVisibility(View.GONE);
            hideText.setVisibility(View.GONE);
        }
    }
    /**
     * True when the calendar day's date equals selectedDeliveryDate, ignoring case; the model's
     * date must not be null.
     */
    static boolean isSameDeliveryDate(String selectedDeliveryDate, DeliveryCalendarModel deliveryCalendarModel) {
        return deliveryCalendarModel.getDeliveryDate().equalsIgnoreCase(selectedDeliveryDate);
    }
    /**
     * Same pattern as loadPwaContent for the long description, using webView and the description
     * stub; inflateWebView tags the inflated view true.
     */
    private void loadFallbackContent(String content) {
        if (webView != null) {
            webView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), content,
                    "text/html", "utf-8", null);
        } else if (descriptionStub.getParent() != null && WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
            inflateWebView(true, content);
        } else {
            showMoreText.setVisibility(View.GONE);
            hideText.setVisibility(View.GONE);
        }
    }
	public AppCompatCheckBox subscriptionCheckBox2;
	private ProductOptionsAdapter optionsAdapter;
	private TextView headerText;
	private TextView subtitleText;
	private LinearLayout skuContainer;
 	private ImageView expandButton;
	private ImageView infoIcon;
	/**
	 * Set when the passport was added or preselected, and cleared by resetCart.
	 */
	private boolean isPendingRefresh;
	private AppCompatImageView termsIcon;
	private ImageView passportCrossIcon;
	private CustomProgressBar checkboxProgressBar;
	private CustomProgressBar loader;
	private AppCompatImageView checkIcon;
	private ViewFlipper detailFlipper;
	private LinearLayout optionsLayout;
	private AppCompatButton filterButton;
	private AppCompatButton bottomButton;
	private TextView everyWeekText;
	private Space priceSpace;
	private CustomeSpinner freqTypeSpinner;
	private LocationSpinnerAdapter intervalSpinnerAdapter;
	private TextView noResultsText;
 	private ViewStub altWebViewStub;
	public CustomCheckBox subscriptionCheckBox;
    private Product product;
	private ProgressBar axisProgressBar;
	
	private String productBase;
	
	private String selectedCity;

	/**
	 * Subscription interval keys mapped to display labels, built from the subscription_interval
	 * array in setupContent. bindSubscriptionIntervals turns keys into labels, and
	 * updateSubscriptionModel maps the chosen label back to its key.
	 */
	private Map<Integer, String> integerLabels;

	private int activeTabIndex;
	/**
	 * Current review page; every new search or sort resets it to 1 and the scroll listener raises
	 * it by one.
	 */
	private int pageNumber;
	private RelativeLayout bannerLayout2;
	private ImageView bannerImage;


	private Button addCartButton, checkoutButton;
	/**
	 * Index of the chosen SKU among the sorted SKUs, counted from 0. It survives recreation
	 * through onSaveInstanceState and restoreInstanceState, and selectVariant applies it when the
	 * product loads.
	 */
	public int selectedSkuIndex;


	/**
	 * imageUrls feeds the gallery pages and can end with the 3D model's GLB; imageNames holds only
	 * the image URLs, so it is one shorter when the GLB is present.
	 */
	private ArrayList<String> imageUrls;
	private ArrayList<String> imageNames;
	/**
	 * SKU whose subscription data and personalization the page reads; addSkuRow sets it for each
	 * row it builds and loadProductImages resets it to the chosen SKU.
	 */
	@Nullable
	private ProductSku selectedSku;

	private ArrayList<Product> productList;
	private boolean hasPendingUpdate;

 	private ImageView checkMarkIcon;

	/**
	 * Tracks the gallery page and keeps the line indicator on it. The 3D asset is appended as the
	 * last gallery page (see loadAxisAssets): selecting that page refreshes the product list, and
	 * any other page refreshes the parallax gallery. This only applies when 3D is enabled and the
	 * first asset has a GLB.
	 */
	private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			pageIndicator.setCurrentItem(position);
			if (product.is3dEnabled() && axisAssets != null && axisAssets.size() > 0
					&& axisAssets.get(0).getGlb() != null) {
				// The last pager index is count - 1. With 5 pages, position 4 refreshes the
				// product list and positions 0 to 3 refresh the parallax gallery. Assumes the GLB
				// is still the last item in the adapter: anything added to imagesUrls after it
				// would shift this check.
				if (position == imagePager.getAdapter().getCount() - 1) {
					refreshProductList();
				} else {
					refreshParallaxGallery();
				}
			}
		}
	}

	/**
	 * Wires the review sort spinner, search box and filter button. Each of them resets reviewList
	 * and sortByList and reloads page 1 through loadReviews, so results of an old query never mix
	 * with the new one.
	 */
	private void setupSortAndSearch(View view) {
		sortSpinner = (AppCompatSpinner) view.findViewById(R.id.sp_sort);

		String[] itemArray = getResources().getStringArray(R.array.sorting_options);
		List<String> itemList = Arrays.asList(itemArray);
		ArrayList<String> itemArrayList = new ArrayList<>(itemList);

 		searchEditText = view.findViewById(R.id.et_search);
		filterButton=view.findViewById(R.id.btn_filter);

		sortSpinner.setAdapter(new SortSpinnerAdapter(hostActivity, R.layout.spinner_sort_item, itemArrayList));
		// Selects the first sort option before the listener is attached.
		sortSpinner.setSelection(0, true);
		sortSpinner.setSelected(false);
		sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Re-sorting runs only while the review type spinner is on its first entry. It
				// drops the adapter and loaded reviews and starts again from page 1.
				if (reviewTypeSpinner.getSelectedItemPosition() == 0) {
 					// From here on an empty first page shows the empty text, since a sort has been
 					// chosen.
 					hasReviewFilter = true;

 					String selectedSort = parent.getItemAtPosition(position).toString();
					// Dropping the adapter makes loadReviews build a new one for the re-sorted
					// list.
					reviewAdapter = null;
					reviewList.clear();
 					sortByList.clear();
 					sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(selectedSort), false));

 					// productBase is filled when the product loads; an empty base means there is
 					// nothing to search yet.
 					if(!productBase.isEmpty()) {
						if (ensureOnline()) {
							showProgressSafely();
 							pageNumber = 1;
							loadReviews(productBase, sortByList, pageNumber, false);
						}
					}
 				}
 			}

 			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Delegates to onSearchAction, which only searches on the done action.
				return onSearchAction(v, actionId, event);

			}
		});


		filterButton.setOnClickListener(v -> onSearchClicked(v));

		searchEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

				// Clearing the search box reloads the unfiltered list from page 1. reviewList is
				// cleared in place, so an adapter that already wraps it only needs the notify in
				// loadReviews.
				if (s.length() == 0) {
 					reviewList.clear();
					reviewProgressBar.setVisibility(View.VISIBLE);
 
					sortByList.clear();
					sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(sortSpinner.getSelectedItem().toString()), false));

 					if (ensureOnline()) {
						pageNumber = 1;
						loadReviews(productBase, sortByList, pageNumber, false);
					}
 				}


			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}


	/**
	 * Turns the subscription label and copy from HTML into spannables, and the offer text from
	 * markdown into styled text through proceedToDescription. An empty argument leaves its part
	 * null, and bindSubscriptionDetail then keeps the matching view as it was.
	 * bindSubscriptionDescription runs it on a background task and showSubscriptionCopy runs it
	 * directly.
	 */
	private SubscriptionDetailMarkDown buildSubscriptionDetail(String labelText, String copyText, String offerText)throws Exception{

		Spannable singleLineLabel= null;
		Spannable singleLineCopy = null;
		Spanned offerCopy = null;
		if(!StringUtils2.isEmpty(labelText)) {
			singleLineLabel = HtmlTextUtils.toSpannable(labelText,hostActivity);
		}
		if(!StringUtils2.isEmpty(copyText)) {
			singleLineCopy= HtmlTextUtils.toSpannable(copyText,hostActivity);
		}
		if(!StringUtils2.isEmpty(offerText)) {
			offerCopy=proceedToDescription(offerText);
		}



		return new SubscriptionDetailMarkDown(singleLineLabel,singleLineCopy,offerCopy);
	}

	/**
	 * Hides and disables the subscription box and shows the small progress while the cart is
	 * fetched; showSubscriptionCheckbox undoes each step.
	 */
	private void hideSubscriptionCheckbox() {
		CheckBox checkBox = subscriptionCheckBox;
		if (checkBox != null) {
			checkBox.setVisibility(View.INVISIBLE);
			passportCrossIcon.setVisibility(View.INVISIBLE);
			subscriptionCheckBox.setEnabled(false);
			subscriptionDescriptionProgress.setVisibility(View.VISIBLE);
		}
	}

 	/**
 	 * Removes the 3D controls from view; used when the asset fails to load, has no GLB or the
 	 * device cannot show AR.
 	 */
 	private void hideLoadingIndicators() {
		axisProgressBar.setVisibility(View.GONE);
		expandButton.setVisibility(View.GONE);
		infoIcon.setVisibility(View.GONE);
	}

/**
 * Offered by handleCartError after an offline failure. Retry checks the account session and
 * fetches the SKU prices again; Cancel leaves the box cleared as handleCartError left it.
 */
private void showSubscriptionPriceError() {
	showConfirmDialog(getString(R.string.alert), getString(R.string.subscription_price_fail), getString(R.string.retry), getString(R.string.cancel), true, true, new AddressConfirmCallback() {
		@Override
		public void onConfirm() {
 			checkSession(true, "account", () -> loadProductSkus());
		}
		@Override
		public void onCancel() {
		}
	});
}

	/**
	 * true shows the review controls (list, sort, search, filter, both write buttons and the
	 * warning); false hides them for question mode. The be-first button and empty text are hidden
	 * either way, and loadReviews or loadQuestions show them again when needed.
	 */
	private void setSearchVisible(boolean isVisible) {
		reviewRecyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		sortSpinner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		searchEditText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		filterButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		writeReviewButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		writeQuestionButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		warningText.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
		beFirstButton.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
	}

	/**
	 * Puts the built subscription text on screen; a null argument or a finished activity leaves
	 * everything as it was. The terms line is only made visible while the box is checked.
	 */
	private void bindSubscriptionDetail(@Nullable SubscriptionDetailMarkDown markdown) {
		if (isActivityAlive()&&markdown!=null) {
 			if (markdown.getSingleLineLabel() != null) {
				subscriptionCheckBox.setText(markdown.getSingleLineLabel());
			}
			subscriptionCheckBox.setVisibility(View.VISIBLE);

			if (markdown.getSingleLineCopy() != null) {
				everyWeekText.setText(markdown.getSingleLineCopy());
			}

			if (markdown.getOfferCopy() != null) {
				if(subscriptionCheckBox.isChecked())
					subscriptionTermsText.setVisibility(View.VISIBLE);

				// LinkMovementMethod is what makes the clickable spans from the markdown respond
				// to taps; enableAccessibleClickableSpanSupport exposes them to accessibility
				// services as well.
				subscriptionTermsText.setMovementMethod(LinkMovementMethod.getInstance());
				subscriptionTermsText.setText(markdown.getOfferCopy(), TextView.BufferType.SPANNABLE);
				ViewCompat.enableAccessibleClickableSpanSupport(subscriptionTermsText);
			}
  		}
	}

	/**
	 * Opens the subscription terms dialog with selectedCity as its argument.
	 */
	private void showSubscriptionDialog() {
		SubscriptionDialogFragment dialog = SubscriptionDialogFragment.newInstance(selectedCity);
		dialog.show(getSupportFragmentManager(), "subscription_dialog");
	}

	/**
	 * Shows and enables the box again after the cart fetch; updateSubscriptionCheckbox then sets
	 * its state from the saved preferences and attaches onSubscriptionCheckChanged as its
	 * listener.
	 */
	private void showSubscriptionCheckbox() {
		CheckBox checkBox = subscriptionCheckBox;
		if (checkBox != null) {
			checkBox.setEnabled(true);
			subscriptionCheckBox.setVisibility(View.VISIBLE);
			passportCrossIcon.setVisibility(View.VISIBLE);
			subscriptionDescriptionProgress.setVisibility(View.GONE);
 			updateSubscriptionCheckbox();
		}
	}
	/**
	 * Reads the login flag once, where "1" means signed in; OK signs a signed-in user out and does
	 * nothing for a guest.
	 */
	private void showSessionExpiredDialog(){
		final boolean isLoggedIn = AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1");
		showConfirmDialog(getString(R.string.alert),getString(R.string.session_expire_try_again), getString(R.string.ok), getString(R.string.No), false, !isLoggedIn, new AddressConfirmCallback() {
			@Override
			public void onConfirm() {
				if (isLoggedIn) {
					signOut(false);
				} 
			}
			@Override
			public void onCancel() {
			}
 		});
	}

	/**
	 * Ends the subscription copy loading state: the loader goes, the check icon and box show, and
	 * the terms views are hidden unless the box is checked.
	 */
	private void showSubscriptionSection() {
		loader.setVisibility(View.GONE);
		checkIcon.setVisibility(View.VISIBLE);
		subscriptionCheckBox.setVisibility(View.VISIBLE);
		if (!subscriptionCheckBox.isChecked()) {
			subscriptionTermsProgress.setVisibility(View.GONE);
			termsIcon.setVisibility(View.GONE);
			subscriptionTermsText.setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses between the today, tomorrow and next buttons and the single long checkout button by
	 * comparing now with today's same-day cutoff; past the cutoff only the long button shows. The
	 * tomorrow label gets the day after the cutoff's date in MM/dd form.
	 */
	private void updateDeliveryDateButtons() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
		Calendar calendar = getCutoffDate();
		Calendar now = Calendar.getInstance();
		if (now.compareTo(calendar) > 0) {
			todayButton.setVisibility(View.GONE);
			tomorrowButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			nextLongLayout.setVisibility(View.VISIBLE);
		} else {
			nextLongLayout.setVisibility(View.GONE);
			todayButton.setVisibility(View.VISIBLE);
			tomorrowButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
		// add(DATE, 1) rolls into the next month or year when needed, so on a month's last day the
		// label shows the 1st of the next month.
		calendar.add(Calendar.DATE, 1);
		tomorrowButton.setText(String.format("%s\n%s",
				getString(R.string.tomorrow),
				dateFormat.format(calendar.getTime())));
	}

	private void hidePriceSection() {
		optionsLayout.setVisibility(View.GONE);
		priceSpace.setVisibility(View.GONE);
	}

	private void clickExpandButton(View view) {
		expandButton.performClick();
	}

	/**
	 * Rebuilds the gallery for the SKU at skuIndex. The SKU image comes first, followed by the
	 * product's additional images, which are built with the SKU image's path. imageUrls and
	 * imageNames get the same URLs, and imageUrls alone may get the 3D model's GLB as the last
	 * page, which the page listeners rely on. Example: one SKU image, two additional images and a
	 * GLB give four pages and three names.
	 */
	private void loadProductImages(Image image, int skuIndex) {
		imageUrls.clear();
		imageNames.clear();
		selectedSku = product.getProductSkus().get(skuIndex);
		ArrayList<String> allUrls = new ArrayList<>();
		String basePath = image.getPath();
		allUrls.add(BrandUtils.buildImageUrl(basePath, image.getName()));

		Product currentProduct = product;
		List<String> additionalImages = currentProduct.getImage().getAdditionalImages();
		for(int index = 0; additionalImages != null && index < additionalImages.size(); ++index) {
			allUrls.add(BrandUtils.buildImageUrl(basePath, additionalImages.get(index)));

		}
		imageUrls.addAll(allUrls);
		imageNames.addAll(allUrls);

		// The 3D model is shown as an extra page after the images.
		if(currentProduct.is3dEnabled()){
			if(axisAssets!=null&&axisAssets.size()>0&&axisAssets.get(0).getGlb()!=null)
				imageUrls.add(axisAssets.get(0).getGlb());
		}


 
		// With more than one page the indicator is attached and a page listener added. With one
		// page the indicator is made invisible but keeps its space; with none, indicator and pager
		// are both removed from layout.
		if(imageUrls.size() > 0) {
			if(imageUrls.size() > 1) {
				pageIndicator.setViewPager(imagePager);
				imagePager.addOnPageChangeListener(new PageChangeListener());
			} else {
				pageIndicator.setVisibility(View.INVISIBLE);
			}
		} else {
			pageIndicator.setVisibility(View.GONE);
			imagePager.setVisibility(View.GONE);
		}

		galleryAdapter.notifyDataSetChanged();
	}





	/**
	 * Points the description stub at the WebView layout and inflates it once; the listener hands
	 * the new view to inflateDescriptionWebView with the backup flag and HTML. A stub that has
	 * already been inflated has no parent, so later calls change nothing.
	 */
	private void inflateWebView(boolean isBackupWebView, String htmlContent) {
		descriptionStub.setLayoutResource(R.layout.webview_viewstub_inflate_layout);
		descriptionStub.setOnInflateListener((viewStub, inflatedView) -> inflateDescriptionWebView(isBackupWebView, htmlContent, viewStub, inflatedView));
		if(descriptionStub.getParent() != null) {
			descriptionStub.inflate();
		}
	}

	/**
	 * Re-labels and re-prices every SKU row from skuList, which holds either the plain SKUs or the
	 * subscription-priced ones, and writes the selected row's prices into checkoutModel. Rows are
	 * matched to SKUs by position, so skuList must be in the same order as the rows built by
	 * loadProductDetails.
	 */
	private void bindSkuOptions(List<ProductSku> skuList) {
		int skuViewCount = sizeAndPriceLayout.getChildCount();
		if(skuViewCount > 1) {

			// The first child is not a SKU row, so rows start at index 1.
			for(int index = 1; index < skuViewCount; ++index) {
				View childView = sizeAndPriceLayout.getChildAt(index);

				 if(childView instanceof RelativeLayout) {
					RadioButton checkbox = childView.findViewById(R.id.productdetail_chkboxlarge);
					TextView priceText = childView.findViewById(R.id.productdetail_txtlargeprice);
					TextView priceOfferText = childView.findViewById(R.id.productdetail_txtlargepriceOffer);
					TextView upsellMessage = childView.findViewById(R.id.upsell_msg);
					upsellMessage.setVisibility(View.GONE);
					int skuIndex = index - 1;
					ProductSku sku = skuList.get(skuIndex);
					// With the box checked the model takes the subscription price: display price
					// and adjustment as text, plus the SKU's price rules. Example: display 49.99
					// and adjustment -5 are stored as "49.99" and "-5.0".
					if(skuIndex == selectedSkuIndex && subscriptionCheckBox.isChecked()) {
						checkoutModel.setPrice(StringUtils2.formatPrice(SkuPriceFormatter.getPriceValue(sku)));
						Price skuPrice = SkuPriceFormatter.getSubscriptionPrice(sku);
						if(skuPrice != null) {
							checkoutModel.setSkuListPrice(String.format("%s", Double.valueOf(skuPrice.getDisplay())));
							checkoutModel.setPriceAdjustments(String.format("%s", Double.valueOf(skuPrice.getAdjustment())));
 							checkoutModel.setPriceRules(sku.getPriceRules());
						}

					} else if(skuIndex == selectedSkuIndex) {
						// Without a subscription the model gets the list price, no adjustment and
						// no price rules, replacing whatever a subscription price left there.
						checkoutModel.setPrice(StringUtils2.formatPrice(SkuPriceFormatter.getPriceValue(sku)));
						checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(sku));
						checkoutModel.setPriceAdjustments("0.0");
 						checkoutModel.setPriceRules(null);
					}

					// A SKU without a name shows the product name on its radio.
					if(!StringUtils2.isEmpty(sku.getName())) {
						setHtmlText(checkbox, sku.getName());
					} else {
						setHtmlText(checkbox, product.getName());
					}

					if(sku.getPrices() != null) {
						showPrices(sku, priceText, priceOfferText);
					}
				}

				// A KlarnaOSMView child is not a SKU row; it is captured so that updateKlarnaView,
				// called after the loop, can show or hide it for the new price.
				if(childView instanceof KlarnaOSMView) {
					klarnaView = childView.findViewById(R.id.klarnaOsmView);

				}
			}

			updateKlarnaView();
		}

	}

	/**
	 * Same as inflateWebView for the specs stub; inflateDetailsWebView shows the inflated view at
	 * once.
	 */
	private void inflateSecondWebView(String detailsContent) {
		productSpecsStub.setLayoutResource(R.layout.webview_viewstub_inflate_layout);
		productSpecsStub.setOnInflateListener((viewStub, inflatedView) -> inflateDetailsWebView(detailsContent, viewStub, inflatedView));
		if(productSpecsStub.getParent() != null) {
			productSpecsStub.inflate();
		}
	}

	/**
	 * Lays a product adapter out horizontally with a LinearSnapHelper that settles on a card after
	 * a fling. The fling listener is cleared first because attachToRecyclerView throws when the
	 * RecyclerView already has one, which happens when the same list is bound again with a new
	 * adapter.
	 */
	private void setupThumbnailRecycler(RecyclerView thumbnailRecycler, ProductListAdapter adapter) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		thumbnailRecycler.setLayoutManager(layoutManager);
		LinearSnapHelper snapHelper = new LinearSnapHelper();
		thumbnailRecycler.setOnFlingListener(null);
		snapHelper.attachToRecyclerView(thumbnailRecycler);
		thumbnailRecycler.setAdapter(adapter);
	}

	/**
	 * The ARCore package counts as installed when the package manager knows it;
	 * NameNotFoundException means it does not.
	 */
	private boolean isArCoreInstalled() {
		try {
			getPackageManager().getPackageInfo("com.google.ar.core", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Sets the box from saved state. A signed-in member gets it checked and locked, with flipper
	 * child 2. A user with the subscription selected, signed in or not, gets it checked and
	 * editable, flipper child 1 and the zoom animation on the check mark. Anyone else gets it
	 * cleared with child 0. The change listener is attached last and replaces any listener set
	 * earlier, including onSubscriptionToggled from initAfterService.
	 */
	private void updateSubscriptionCheckbox() {
		Animation discountTextAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_zoom);

		if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && AppPreferences.getInstance().isSubscriptionMember()) {
			subscriptionCheckBox.setChecked(true, false);
			subscriptionCheckBox.setEnabled(false);
			AppPreferences.getInstance().setSubscriptionApplied(true);
			passportViewFlipper.setDisplayedChild(2);

		} else if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && AppPreferences.getInstance().isSubscriptionSelected()) {
			isPendingRefresh = true;
			subscriptionCheckBox.setChecked(true, false);
			subscriptionCheckBox.setEnabled(true);
			passportViewFlipper.setDisplayedChild(1);
			checkMarkIcon.startAnimation(discountTextAnimation);
 
		} else if (AppPreferences.getInstance().isSubscriptionSelected()) {
			subscriptionCheckBox.setEnabled(true);
			isPendingRefresh = true;
			subscriptionCheckBox.setChecked(true, false);
			passportViewFlipper.setDisplayedChild(1);
			checkMarkIcon.startAnimation(discountTextAnimation);
		} else {
			isPendingRefresh = false;
			subscriptionCheckBox.setChecked(false, false);
			subscriptionCheckBox.setEnabled(true);
			passportViewFlipper.setDisplayedChild(0);
		}

		subscriptionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
 			onSubscriptionCheckChanged(discountTextAnimation, buttonView, isChecked);
		});

	}





	/**
	 * Fills the frequency spinner for the selected SKU and hides the subscription card when its
	 * type, duration or interval list is empty or no label can be shown. Interval keys without a
	 * label in integerLabels are dropped; if that drops all of them, the label of the
	 * every-4-weeks key is used alone.
	 */
	private void bindSubscriptionIntervals() {
		if (ListUtils.isEmpty(this.selectedSku.getSubscriptionsList().getType())||ListUtils.isEmpty(this.selectedSku.getSubscriptionsList().getDuration())||ListUtils.isEmpty(this.selectedSku.getSubscriptionsList().getInterval())) {
			 this.subscriptionCard.setVisibility(View.GONE);
			
			return;
		} else {
  			List<String> labels = new ArrayList<>();
			if(selectedSku!=null&&selectedSku.getSubscriptionsList().getInterval()!=null) {
				for(Integer item:selectedSku.getSubscriptionsList().getInterval()){
					if(integerLabels.get(item)!=null)
						labels.add(integerLabels.get(item));
				}

			}

			// Fall back to the every-4-weeks label when no interval has a label.
			if(labels.size()==0){
				if(selectedSku!=null&&ListUtils.isNotEmpty(selectedSku.getSubscriptionsList().getInterval())) {
					labels.add(integerLabels.get(Integer.valueOf(hostActivity.getResources()
							.getInteger(R.integer.subscription_interval_every_4_weeks_key))));
				}
			}

			// Example: keys a and b with labels and c without one give two labels; a spinner
			// already at position 1 stays there and frequencyText shows b's label.
			if(labels.size()>0) {
				this.subscriptionCard.setVisibility(View.VISIBLE);
				// The adapter and its listener are created once; later calls replace the adapter's
				// items in place.
				if (this.intervalSpinnerAdapter == null) {
					this.intervalSpinnerAdapter = new LocationSpinnerAdapter(this.hostActivity, R.layout.adapter_location_spinner_item_right, labels);
					this.freqTypeSpinner.setAdapter(this.intervalSpinnerAdapter);
					this.freqTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							// A new frequency changes the subscription combination, so its copy is
							// looked up again.
							frequencyText.setText(labels.get(position));
							loadSubscriptionDetail();

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
				} else {
					this.intervalSpinnerAdapter.clear();
					this.intervalSpinnerAdapter.addAll(labels);
					this.intervalSpinnerAdapter.notifyDataSetChanged();

				}

				int selectedPosition;
				// The current position survives the refill; a spinner with nothing selected falls
				// back to the first label.
				if (this.freqTypeSpinner.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
					selectedPosition = this.freqTypeSpinner.getSelectedItemPosition();
				} else {
					selectedPosition = 0;
				}

				this.freqTypeSpinner.setSelection(selectedPosition, false);
				this.frequencyText.setText(labels.get(selectedPosition));
				this.optionsAdapter.notifyDataSetChanged();
			}else
				this.subscriptionCard.setVisibility(View.GONE);
		}
	}

    private WebView descriptionWebView;
    private ProductByCategoryModel categoryModel;
    private AppContainer appConfig;
    private TextView relatedTitle;
    private RelativeLayout detailsPanel;
    private EditText cardMessageEdit;
    private Button deliveryDesignButton;
    private boolean hasZipCode;
    private boolean isExpressDelivery;
    private String pdpZipCode;
    private String cardMessage;
    private int deliveryOption;
    private String pendingFlexKey;
    private String deliveryCode;
    private boolean isIntentConsumed;

    /**
     * Asks ARCore whether the device supports AR. While the answer is still being checked the
     * result reports unsupported, and a repeat query is posted after 200 ms so that a later call
     * sees the settled answer; the repeat's own return value is not used.
     */
    private boolean checkArCoreAvailability() {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);
        if (availability.isTransient()) {
            // ARCore is still querying; check again shortly
            new Handler().postDelayed(() -> checkArCoreAvailability(), 200);
        }
        return availability.isSupported();
    }

    /**
     * Handles the keyboard action of the review search box. Blank text only sets an error and
     * returns false. The done action starts a fresh page-1 search and returns true to consume the
     * action; other actions return false so the system handles them.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (this.searchEditText.getText().toString().trim().isEmpty()) {
            this.searchEditText.setError(getString(R.string.enter_search_text));
            return false;
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            showProgressSafely();
            this.reviewList.clear();
            this.sortByList.clear();
            this.sortByList.add(new ReqParamSearchReview.SortBy(this.reviewSortKeys.get(this.sortSpinner.getSelectedItem().toString()), false));
            if (ensureOnline()) {
                this.pageNumber = 1;
                loadReviews(this.productBase, this.sortByList, 1, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the page to ordinary pricing: the terms hide, the model drops its subscription flag,
     * the box is cleared and the rows are rebound with plain prices. Clearing the box runs
     * whichever change listener is attached at the time.
     */
    private void resetSubscription() {
        this.subscriptionTermsText.setVisibility(View.GONE);
        this.checkoutModel.setHasSubscription(false);
        this.subscriptionCheckBox.setChecked(false);
        refreshVariants();
    }

    /**
     * The filter button's version of onSearchAction: the same blank check and page-1 reload, with
     * the keyboard hidden first.
     */
    private void onSearchClicked(View v) {
        if (this.searchEditText.getText().toString().trim().isEmpty()) {
            this.searchEditText.setError(getString(R.string.enter_search_text));
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        showProgressSafely();
        this.reviewList.clear();
        this.sortByList.clear();
        this.sortByList.add(new ReqParamSearchReview.SortBy(this.reviewSortKeys.get(this.sortSpinner.getSelectedItem().toString()), false));
        if (ensureOnline()) {
            this.pageNumber = 1;
            loadReviews(this.productBase, this.sortByList, 1, false);
        }
    }

    /**
     * Entry point of the today, tomorrow and checkout buttons. An age-verify flag of Y or true, in
     * any case, opens the birth date dialog instead of continuing; otherwise the gift message is
     * applied and proceedToCheckout runs.
     */
    private void addToCart() {
        // Age-restricted products must be verified before checkout
        boolean age = false;
        if (this.selectedSku != null && this.selectedSku.getAgeVerifyFlag() != null && (this.selectedSku).getAgeVerifyFlag().equalsIgnoreCase("Y")) {
            age = true;
        }
        if (!age && this.selectedSku != null && this.selectedSku.getAgeVerifyFlag() != null && (this.selectedSku).getAgeVerifyFlag().equalsIgnoreCase("true")) {
            age = true;
        }
        if (age) {
            new DatePickerHostDialog(this.hostActivity).show();
        } else {
            // The card message goes into the model and the saved checkout only when the box is
            // ticked and the text is not blank; the checkout flags record whether it was left
            // empty.
            boolean cardmsg = false;
            if (!TextUtils.isEmpty(this.giftMessageEdit.getText().toString().trim()) && this.giftMessageCheckBox.isChecked()) {
                cardmsg = true;
            }
            if (cardmsg) {
                this.checkoutModel.setCardMessage(this.giftMessageEdit.getText().toString());
                AppPreferences.getInstance().saveCheckoutModel(this.checkoutModel);
                AppContainer.getInstance(this.hostActivity).getCheckoutFlags().setCardMessageEmpty(false);
            } else {
                AppContainer.getInstance(this.hostActivity).getCheckoutFlags().setCardMessageEmpty(true);
            }
            proceedToCheckout();
        }
    }

    /**
     * true is the no-results state: the be-first button shows, and the list and the question
     * button hide. false shows the list and the question button.
     */
    private void showSearchResults(boolean resultsMode) {
        this.emptyText.setVisibility(View.GONE);
        this.beFirstButton.setVisibility(resultsMode ? View.VISIBLE : View.GONE);
        this.writeQuestionButton.setVisibility(resultsMode ? View.GONE : View.VISIBLE);
        this.reviewRecyclerView.setVisibility(resultsMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the inflated long description WebView hidden until show more is tapped, tags it with
     * the backup flag and loads the HTML only when some was given.
     */
    private void inflateDescriptionWebView(boolean tag, String url, ViewStub stub, View inflatedView) {
        this.webView = inflatedView.findViewById(R.id.web_view_inflate);
        if (this.webView != null) {
            this.webView.setVisibility(View.GONE);
            this.webView.setTag(tag);
            if (!StringUtils2.isEmpty(url)) {
                this.webView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), url, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Switches between the empty text and the review list; the be-first button stays hidden in
     * review mode.
     */
    private void setEmptyStateVisible(boolean isEmpty) {
        this.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.beFirstButton.setVisibility(View.GONE);
        this.reviewRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Inflates one SKU row, tags it with its position so onClick can pass that position to
     * selectVariant, and appends it to the size and price list after child 0. The row starts with
     * a white background and no upsell message.
     */
    private void addSkuRow(ProductSku productSku, int position) {
        View skuRow = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_product_sku_row, null);
        RadioButton skuRadio = (RadioButton) skuRow.findViewById(R.id.productdetail_chkboxlarge);
        TextView priceText = (TextView) skuRow.findViewById(R.id.productdetail_txtlargeprice);
        TextView offerText = (TextView) skuRow.findViewById(R.id.productdetail_txtlargepriceOffer);
        RelativeLayout skuLayout = (RelativeLayout) skuRow.findViewById(R.id.productdetail_layoutlarge);
        TextView upsellMessage = (TextView) skuRow.findViewById(R.id.upsell_msg);
        skuLayout.setBackgroundResource(R.color.white);
        upsellMessage.setVisibility(View.GONE);
        skuRow.setTag(position);
        this.skuRadioButtons[position] = skuRadio;
        skuRow.setOnClickListener(this);
        // Each row overwrites selectedSku, so after all rows are built it points at the last SKU
        // until selectVariant loads the chosen one's images and resets it.
        this.selectedSku = productSku;
        if (!StringUtils2.isEmpty(productSku.getName())) {
            setHtmlText(skuRadio, productSku.getName());
        } else {
            setHtmlText(skuRadio, this.product.getName());
        }
        if (productSku.getPrices() != null) {
            showPrices(productSku, priceText, offerText);
        }
        this.sizeAndPriceLayout.addView(skuRow);
        AccessibilityUtils.configure(skuRadio, null);
    }

    /**
     * Last step of the zip lookup chain, run after the delivery calendar and alternate calendar
     * calls. deliveryOption 0 or 1 turns today or tomorrow into an upper-case dd-MMM-yy key, takes
     * the delivery SLA from the first or second calendar day and records the date. Any other
     * option goes to showPersonalizationOrContinue with no key, and so does an empty calendar.
     */
    private void validateDeliveryDate() {
        String forTitle = "";
        dismissProgressDialog();
        this.pendingFlexKey = "";
        Calendar flexDate = Calendar.getInstance();
        if (!ListUtils.isNotEmpty(this.deliveryCalendar)) {
            showPersonalizationOrContinue();
            return;
        }
        if (this.deliveryOption == 0) {
            this.pendingFlexKey = formatDeliveryDate(flexDate).toUpperCase();
            this.checkoutModel.setDeliverySLA(this.deliveryCalendar.get(0).getDeliverySLA());
            forTitle = getString(R.string.today);
            setSelectedDate(DateUtils.format(DateUtils.convertTimeZone(flexDate, this.appConfig.getTimeZone()), "yyyy-MM-dd"));
        } else if (this.deliveryOption == 1) {
            flexDate.add(Calendar.DAY_OF_MONTH, 1);
            this.pendingFlexKey = formatDeliveryDate(flexDate).toUpperCase();
            if (this.deliveryCalendar.size() > 1) {
                this.checkoutModel.setDeliverySLA(this.deliveryCalendar.get(1).getDeliverySLA());
            }
            forTitle = getString(R.string.tomorrow);
            setSelectedDate(DateUtils.format(DateUtils.convertTimeZone(flexDate, this.appConfig.getTimeZone()), "yyyy-MM-dd"));
        } else {
            showPersonalizationOrContinue();
        }
        // The chosen day must be one of the first two dates of the delivery calendar
        if (!this.pendingFlexKey.isEmpty() && !this.deliveryCalendar.get(0).getDeliveryDate().equalsIgnoreCase(DateUtils.toDeliveryDate(this.pendingFlexKey)) && (this.deliveryCalendar.size() <= 1 || !this.deliveryCalendar.get(1).getDeliveryDate().equalsIgnoreCase(DateUtils.toDeliveryDate(this.pendingFlexKey)))) {
            // A key that matches neither of the first two calendar days is cleared, and a toast
            // says that day is unavailable; with one calendar day only the first is compared.
            this.pendingFlexKey = "";
            Toast.makeText(this, forTitle + " " + getString(R.string.day_not_available), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds the product to the cart for deliveryDate, which is null when no date is chosen on this
     * page. The model gets zip, location and location type, a quantity of 1, and is saved before
     * the request. On success onProductAdded receives the same date, the express flag, zip,
     * location and deliveryCode.
     */
    private void addToCartForDate(String deliveryDate) {
        this.checkoutModel.setDeliveryDate(deliveryDate);
        this.checkoutModel.setZipCode(this.zipCode);
        this.checkoutModel.setLocationId(this.locationId);
        this.checkoutModel.setLocationType(BrandUtils.getLocationType(this.locationCodes, this.locationNames, this.locationId));
        this.checkoutModel.setQuantity(1);
        AppPreferences.getInstance().saveCheckoutModel(this.checkoutModel);
        showProgressSafely();
        AppContainer.getInstance(this).getAddOnsSelectionHandler().addProductToCart(this, this.checkoutModel, this.appConfig, this.cartManager, null, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object response) {
                ProductDetailActivity.this.dismissProgressDialog();
                ProductDetailActivity.this.showErrorDialog(serviceError, ProductDetailActivity.this.hostActivity.getResources().getString(R.string.app_name));
            }

            @Override
            public void handleOnSuccess(Object response) {
                ProductDetailActivity.this.dismissProgressDialog();
                AddOnsSelectionHandler selectionHandler = AppContainer.getInstance(ProductDetailActivity.this).getAddOnsSelectionHandler();
                selectionHandler.onProductAdded(ProductDetailActivity.this, ProductDetailActivity.this.checkoutModel, deliveryDate, ProductDetailActivity.this.isExpressDelivery, ProductDetailActivity.this.zipCode, ProductDetailActivity.this.locationId, true, ProductDetailActivity.this.deliveryCode);
            }
        });
    }

    /**
     * Shows the specs WebView at once, tagged true, and loads the HTML when there is some.
     */
    private void inflateDetailsWebView(String url, ViewStub stub, View inflatedView) {
        this.descriptionWebView = inflatedView.findViewById(R.id.web_view_inflate);
        if (this.descriptionWebView != null) {
            this.descriptionWebView.setTag(true);
            this.descriptionWebView.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(url)) {
                this.descriptionWebView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), url, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Makes the SKU at position the chosen one. The rows are separate layouts, so their radios are
     * checked and cleared here by hand; the chosen row loads its images and writes its codes,
     * price and shipping flags into checkoutModel. Example: position 2 checks the row at child 3.
     */
    private void selectVariant(int position) {
        // Child 0 of the container is not a SKU row, so row i holds variant i - 1
        for (int index = 1; index < this.sizeAndPriceLayout.getChildCount(); index++) {
            View skuRow = this.sizeAndPriceLayout.getChildAt(index);
            if (skuRow instanceof RelativeLayout) {
                RadioButton checkBox = (RadioButton) skuRow.findViewById(R.id.productdetail_chkboxlarge);
                RelativeLayout layout = (RelativeLayout) skuRow.findViewById(R.id.productdetail_layoutlarge);
                TextView upsellMessage = (TextView) skuRow.findViewById(R.id.upsell_msg);
                upsellMessage.setVisibility(View.GONE);
                layout.setBackgroundResource(R.color.white);
                if (index == position + 1) {
                    checkBox.setChecked(true);
                    Product product = this.product;
                    // loadProductImages also sets selectedSku to this SKU, so the subscription
                    // check below reads the chosen SKU.
                    loadProductImages(product.getProductSkus().get(position).getImage(), position);
                    this.checkoutModel.setProductBase(product.getBaseCode());
                    this.checkoutModel.setProductSKU(BrandUtils.toSkuCode(product.getProductSkus().get(position).getPartNumber()));
                    String id = product.getId();
                    if (id == null) {
                        id = "";
                    }
                    this.checkoutModel.setCatentryId(id);
                    this.checkoutModel.setPartNumber(product.getPartNumber());
                    // Subscription prices are used only when the box is checked and the SKU has
                    // types, durations and intervals. If skuList2 is not loaded yet and no fetch
                    // is running, loadPaymentOptions fetches them.
                    if (this.subscriptionCheckBox.isChecked() && ListUtils.isNotEmpty(this.selectedSku.getSubscriptionsList().getType()) && ListUtils.isNotEmpty(this.selectedSku.getSubscriptionsList().getDuration()) && ListUtils.isNotEmpty(this.selectedSku.getSubscriptionsList().getInterval())) {
                        if (ListUtils.isNotEmpty(this.skuList2)) {
                            ProductSku variant = this.skuList2.get(position);
                            if (variant != null) {
                                this.checkoutModel.setPrice(StringUtils2.toFloat(SkuPriceFormatter.getPriceValue(variant)));
                                Price price = SkuPriceFormatter.getPrice(variant);
                                if (price != null) {
                                    this.checkoutModel.setSkuListPrice(String.format("%s", Double.valueOf(price.getDisplay())));
                                    this.checkoutModel.setPriceAdjustments(String.format("%s", Double.valueOf(price.getAdjustment())));
                                    this.checkoutModel.setPriceRules(variant.getPriceRules());
                                }
                                // The subscription type falls back to Basic when the SKU lists
                                // none; otherwise its first type is used with a capital first
                                // letter.
                                if (variant.getSubscriptionsList() == null || !ListUtils.isNotEmpty(variant.getSubscriptionsList().getType())) {
                                    this.checkoutModel.setSubscriptionType("Basic");
                                } else {
                                    this.checkoutModel.setSubscriptionType(StringUtils2.capitalize(variant.getSubscriptionsList().getType().get(0)));
                                }
                            }
                        } else if (!this.isFetchingDetails) {
                            loadPaymentOptions();
                        }
                    } else {
                        // The plain branch also clears the box, which runs its change listener.
                        this.checkoutModel.setPrice(StringUtils2.toFloat(SkuPriceFormatter.getPriceValue(product.getProductSkus().get(position))));
                        this.checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(product.getProductSkus().get(position)));
                        this.checkoutModel.setPriceAdjustments("0.0");
                        this.checkoutModel.setPriceRules(null);
                        this.checkoutModel.setSubscriptionType(null);
                        this.subscriptionCheckBox.setChecked(false);
                    }
                    this.checkoutModel.setProductImagePath(BrandUtils.buildImagePath(product.getProductSkus().get(position).getImage().getPath(), product.getProductSkus().get(position).getImage().getName()));
                    this.checkoutModel.setShipAlone(product.getProductSkus().get(position).getAvailability().getShipAlone());
                    this.checkoutModel.setShipNow(product.getProductSkus().get(position).getAvailability().getShipNow());
                    this.categoryModel.setCatentryId(product.getId());
                } else {
                    checkBox.setChecked(false);
                }
            }
            if (skuRow instanceof KlarnaOSMView) {
                this.klarnaView = skuRow.findViewById(R.id.klarnaOsmView);
            }
        }
        updateKlarnaView();
        // Switching to another SKU puts the frequency spinner back on its first entry, since the
        // new SKU can offer different intervals.
        if (position != this.selectedSkuIndex) {
            this.selectedSkuIndex = position;
            if (this.freqTypeSpinner.getAdapter() != null) {
                this.freqTypeSpinner.setSelection(0, false);
            }
        }
        if (this.appConfig.getFeatureFlags().isSubscriptionEnabled()) {
            bindSubscriptionIntervals();
        }
    }

    /**
     * Clears the parallax header while the 3D page is showing and redraws the list;
     * refreshParallaxGallery puts the header back for image pages.
     */
    private void refreshProductList() {
        this.parallaxListView.setParallaxImageView(null);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Receives the product delivery type from loadProductDetails; the BRAND_FPT value gets its own
     * label and icon, and every other value gets the other pair.
     */
    private void updateDesignButton(String productSku) {
        this.deliveryDesignButton.setVisibility(View.VISIBLE);
        if (productSku.equals(AppConstants.BRAND_FPT)) {
            this.deliveryDesignButton.setText(R.string.design_and_delivery_fpt);
            this.deliveryDesignButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.hostActivity, R.drawable.ic_group_1607), null, null, null);
        } else {
            this.deliveryDesignButton.setText(R.string.design_and_delivery_gpt);
            this.deliveryDesignButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.hostActivity, R.drawable.ic_group_1625), null, null, null);
        }
    }

    private void showTermsDialog(View v) {
        new TermsDialog(this, "Terms and Conditions").show();
    }

    /**
     * Runs once the passport line is gone from the cart: detailFlipper returns to child 0, the
     * progress ends, the cart badge follows the item count and the payment messaging is
     * reconsidered.
     */
    private void resetCart() {
        this.detailFlipper.setDisplayedChild(0);
        setLoading(false);
        if (CartService2.Companion.getItemCount() > 0) {
            showCartCount(CartService2.Companion.getItemCount());
        } else {
            hideCartCount();
        }
        this.isPendingRefresh = false;
        updateKlarnaView();
    }

    /**
     * AR needs API level N or later, the ARCore package and a supported device, checked in that
     * order; the first failure returns false.
     */
    private boolean isArSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        if (!isArCoreInstalled()) {
            return false;
        }
        return checkArCoreAvailability();
    }

    /**
     * Reads back what onSaveInstanceState wrote, before initAfterService uses it: the subscription
     * choice sets the box, the location id is selected in the spinner, and the consumed flag keeps
     * the intent's zip code from being applied again. An exception prints and skips the rest of
     * the bundle.
     */
    private void restoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            try {
                TrendingProducts lastTrending = (TrendingProducts) bundle.getParcelable("trending_product_list");
                if (lastTrending != null) {
                    appConfig.setTrendingProducts(lastTrending);
                }
                this.isCardMessageEnabled = bundle.getBoolean("is_user_select_gift_box");
                this.cardMessage = bundle.getString(AppConstants.KEY_CARD_MESSAGE);
                this.pdpZipCode = bundle.getString("product_pdp_zip_code");
                this.locationId = bundle.getString("location_id");
                this.isSubscribed = bundle.getBoolean("is_user_select_subscription");
                this.selectedSkuIndex = bundle.getInt("product_variant_selected_position");
                this.isIntentConsumed = bundle.getBoolean("SAVED_INSTANCE_STATE_CONSUMED_INTENT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the personalization dialog when the selected SKU has personalization lines and an
     * indicator other than 0. An empty line list, no personalization or indicator 0 goes straight
     * on to prefillShippingAndCheckout.
     */
    private void showPersonalizationOrContinue() {
        dismissProgressDialog();
        Personalization personalization = this.selectedSku.getPersonalization();
        if (personalization != null && personalization.getLines() != null && !personalization.getIndicator().equalsIgnoreCase("0")) {
            if (personalization.getLines().size() <= 0) {
                prefillShippingAndCheckout();
            } else {
                PersonalizationDialog personalizationDialog = new PersonalizationDialog(this.hostActivity, String.valueOf(personalization.getIndicator()), personalization.getLineString());
                personalizationDialog.show();
            }
        } else {
            prefillShippingAndCheckout();
        }
    }

    /**
     * Opens the login screen. REQUEST_CODE_LOGIN comes back to onActivityResult, which checks the
     * subscription box and reloads payment options after a sign-in.
     */
    private void launchSelectionActivity(View v) {
        startActivityForResult(new Intent(this, getLoginClass()), AppConstants.REQUEST_CODE_LOGIN);
    }

    /**
     * Shows the 3D controls dimmed to half opacity and disabled while the asset loads.
     */
    private void showProgress() {
        this.axisProgressBar.setVisibility(View.VISIBLE);
        this.expandButton.setVisibility(View.VISIBLE);
        this.infoIcon.setVisibility(View.VISIBLE);
        this.expandButton.setAlpha(0.5f);
        this.infoIcon.setAlpha(0.5f);
        this.expandButton.setEnabled(false);
        this.infoIcon.setEnabled(false);
    }

    /**
     * Removes the saved cart item from the saved cart when the subscription box is cleared. A cart
     * or cart item that no longer exists counts as removed and resets the page. Other failures
     * check the box again so it still matches the cart, showing the first field error's message
     * when there is one and the general error dialog otherwise.
     */
    private void deleteCartItem() {
        showProgressSafely();
        DeleteCartItemRequest deleteCartItemRequest = new DeleteCartItemRequest(Boolean.FALSE, AppPreferences.getInstance().getCartItemId());
        CartService2.Companion.deleteCartItem(AppPreferences.getInstance().getCartId(), deleteCartItemRequest, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object response) {
                ProductDetailActivity.this.dismissProgressDialog();
                if (serviceError != null && serviceError.getErrorResponse() != null && ("ERROR_CARTITEM_NOT_FOUND".equalsIgnoreCase(serviceError.getErrorResponse().getErrorKey()) || "ERROR_CART_NOT_FOUND".equalsIgnoreCase(serviceError.getErrorResponse().getErrorKey()))) {
                    ProductDetailActivity.this.resetCart();
                } else if (serviceError != null && serviceError.getErrorResponse() != null && ListUtils.isNotEmpty(serviceError.getErrorResponse().getFieldErrors())) {
                    ProductDetailActivity.this.subscriptionCheckBox.setChecked(true, false);
                    ProductDetailActivity.this.showTitledMessage(ProductDetailActivity.this.getString(R.string.alert), serviceError.getErrorResponse().getFieldErrors().get(0).getDefaultMessage());
                } else {
                    ProductDetailActivity.this.subscriptionCheckBox.setChecked(true, false);
                    ProductDetailActivity.this.showErrorDialog(serviceError, ProductDetailActivity.this.getResources().getString(R.string.app_name));
                }
            }

            @Override
            public void handleOnSuccess(Object response) {
                ProductDetailActivity.this.dismissProgressDialog();
                ProductDetailActivity.this.resetCart();
            }
        });
    }

    /**
     * Shows klarnaView with a placement for checkoutModel's price only when the feature flag is
     * on, the subscription box is clear, cart lines are loaded and the user is eligible or signed
     * out; every other case hides it. Nothing happens before the view has been captured from the
     * rows.
     */
    private void updateKlarnaView() {
        if (this.klarnaView != null) {
            if (this.appConfig.getFeatureFlags().isKlarnaEnabled() && !this.subscriptionCheckBox.isChecked() && !CollectionUtils.isEmpty(this.checkoutModels) && (AppPreferences.getInstance().isKlarnaEligible() || !AppPreferences.getInstance().isLoggedIn())) {
                this.klarnaView.setVisibility(View.VISIBLE);
                KlarnaHelper.Companion.getInstance().showPlacement(this.hostActivity, this.klarnaView, AppConfig.KLARNA_CLIENT_ID, (double) this.checkoutModel.getPrice());
                return;
            }
            this.klarnaView.setVisibility(View.GONE);
        }
    }
    private ReconnectReceiver mReconnectReceiver;
    private ImageView cross_passport;
    private AppCompatImageView termsInfoIcon;
    private ImageView mExpandIcon;
    private ImageView axisAssetIcon;
    private CustomProgressBar mDialog;
    private ProgressBar pbLoadAxisAsset;
    private String collectionId;
    private boolean mHasZipCode;
    private RelativeLayout bannerSwipeLayout, relativelayout_passport, location_layout;
    private ProductGalleryAdapter productGalleryAdapter;
    public int mSelectedSkuIndex;
    private TextViewWithClickableSpans viewWithDifferentClickableSpans;
    private CardView cardViewHoliday;
    private ArrayList<String> imagesUrls;
    private LinearLayout featuredTab;
    private LinearLayout featuredLayout;
    private ViewPagerForHorizentalScroll viewPagerForHorizentalScroll;
    private ProductTabsPagerAdapter mPagerAdpater;
    private AppContainer appContainer;

    private ImageView smileGuaranteeBannerIcon;
    private TextView mCityTextView;
    private EditText mInLayNote;
    private CustomeSpinner mCitySpinner;
    public AppCompatCheckBox parallaxcheckboxnew;
    private boolean isFetchingProductSKU;
    private AppCompatImageView subscriptionInfoIcon;
    private LinearLayout actionLayout;
    private RadioButton[] radiobuttons;
    private Map<SubscriptionCombination, SubscriptionDetail> mSubscriptionDetailMap;
    private TextView subscriptionEnd, mSubscriptionFrequency, mExpressPrice;
    private CustomProgressBar termsAndConditionLoader;
    private String mSubscriptionTerms;

    /**
     * Called on each resume: a fresh receiver is registered for connectivity changes and kept in
     * connectivityReceiver so onPause unregisters the same one. A failed registration is only
     * logged.
     */
    private void registerConnectivityReceiver() {
        ReconnectReceiver receiver = connectivityReceiver = new ReconnectReceiver();
        try {
            registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Opens the smartgift_url link in whichever app handles it, filled with the SKU, the SKU
     * catentry id, a number and the trimmed link from the first settings row. The number is the
     * current time in milliseconds plus a random value from 0 to 999; for example 1,000,000 ms and
     * 42 give 1000042. analyticsHelper is created in setupContent, which has to run first.
     */
    private void shareSmartGift(View view) {
        Calendar calendar = Calendar.getInstance();
        long diff = new Random().nextInt(1000) + Math.abs(calendar.getTime().getTime());
        String production_link = analyticsHelper.getOtherSettings().get(0).getSend_with_smartgift_link_on_pdp();
        production_link = production_link.trim();
        Uri uri = Uri.parse(getResources().getString(R.string.smartgift_url, checkoutModel.getProductSKU(), checkoutModel.getSkuCatentryId(), Long.toString(diff), production_link));
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(in);
    }

    /**
     * In session mode 1 the activity registers with the product handler and fetches product info
     * and add-ons. In any other mode the tab is reset, the session flag set, and the long
     * description WebView tagged false, inflating the stub if there is no view yet.
     */
    private void resetOptionsState() {
        if (AppPreferences.getInstance().getSessionMode() == 1) {
            appConfig.getProductHandler().addListener(this);
            appConfig.getProductHandler().initialize();
            appConfig.getProductHandler().addCartListener(this);
            appConfig.getProductHandler().fetchProductInfo();
            appConfig.getProductHandler().fetchAddOns();
        } else {
            currentTab = 0;
            AppPreferences.getInstance().setSessionFlag(true);
            ContextCompat.getDrawable(hostActivity, R.drawable.ic_down_arrow);

            if (webView != null) {
                webView.setTag(Boolean.FALSE);
            } else if (descriptionStub.getParent() != null) {
                if (WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
                    inflateWebView(false, "");
                }
            }
        }
    }

    /**
     * Ends the 3D loading state by hiding the progress and restoring full opacity and taps on the
     * expand and asset icons.
     */
    private void hideLoadingIndicators2() {
        pbLoadAxisAsset.setVisibility(View.GONE);
        mExpandIcon.setAlpha(1.0f);
        axisAssetIcon.setAlpha(1.0f);
        mExpandIcon.setEnabled(true);
        axisAssetIcon.setEnabled(true);
    }

    /**
     * Creates the tab pager with the tab count and loads a tab's products when it is selected. The
     * offscreen limit of 3 keeps all three pages alive once created.
     */
    private void setupPagerAdapter() {
        mPagerAdpater = new ProductTabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        productListPager.setAdapter(mPagerAdpater);
        productListPager.setOffscreenPageLimit(3);
        productListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Page 0 loads eight products of the collection and page 1 the trending
                    // category, each only while its list layout is not found in the window; page 2
                    // reloads the recently viewed list every time.
                    if (position == 0) {
                        if (findViewById(R.id.productdetail_layout_moreproductList) == null) {
                            loadCategoryProducts("8", collectionId, brandCode, 0);
                        }
                    }
                    if (position == 1) {
                        if (findViewById(R.id.productdetail_layout_trendingproductList) == null) {
                            loadCategoryProducts(String.valueOf(appConfig.getTrendingSettings().getNumberOfProductsToShow()), appConfig.getTrendingSettings().getCategoryIdOrIdentifier(), CheckoutConstant.primaryBrand, 1);
                        }
                    }
                    if (position == 2) {
                        loadRecentProducts(findViewById(R.id.rvRecent), findViewById(R.id.empty_text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Animates v open from 1 pixel to its measured height and leaves it at WRAP_CONTENT. The
     * duration is one millisecond per density-independent pixel: a 300 px view at density 2.0
     * takes 150 ms.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int mTargetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly with the interpolated time; at time 1 the fixed height is
                // swapped for WRAP_CONTENT so later content changes can resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (mTargetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (mTargetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

    }

    /**
     * Checks the account session before showing subscription prices; success runs
     * refreshSubscriptionState. An offline error for a guest goes to handleCartError, which offers
     * a retry; any other error clears the fetching flag and the subscription. With no network at
     * all handleCartError runs at once.
     */
    private void loadPaymentOptions() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            checkSession(true, "payment", new AccountCallback() {
                @Override
                public void onError(Exception error) {
                    if (error != null && error instanceof ServiceError) {
                        if (((ServiceError) error).getErrorCode() == ServiceError.OFFLINE && !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                            handleCartError(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."));
                        } else {
                            isFetchingProductSKU = false;
                            resetSubscription();
                        }
                    } else {
                        isFetchingProductSKU = false;
                        resetSubscription();
                    }
                }

                @Override
                public void onSuccess() {
                    refreshSubscriptionState();
                }
            });
        } else {
            handleCartError(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."));
        }
    }

    /**
     * Expands or collapses the passport details panel and swaps the icon and its content
     * description, so accessibility services announce close while it is open and info while it is
     * closed.
     */
    private void toggleDetailsPanel(View v) {
        if (relativelayout_passport.getVisibility() == View.VISIBLE) {
            cross_passport.setImageResource(R.drawable.open_pass_pdp);
            cross_passport.setContentDescription(getString(R.string.info));
            LayoutAnimator.collapseView(relativelayout_passport, Boolean.TRUE);
        } else {
            cross_passport.setImageResource(R.drawable.close_pass_pdp);
            cross_passport.setContentDescription(getString(R.string.close));
            LayoutAnimator.expandView(relativelayout_passport, Boolean.TRUE);
        }
    }

    /**
     * Fetches subscription prices for skuList. While isFetchingProductSKU is set,
     * updatePriceFromSku does not start another load. If skuList is not empty and the box is
     * clear, the box is checked first, which runs its change listener. Success hands the list to
     * replaceSkuList; failure goes to handleCartError.
     */
    private void loadProductSkus() {
        if (isNetworkConnected() && isActivityAlive()) {
            isFetchingProductSKU = true;
            showProgressSafely();
            if (ListUtils.isNotEmpty(skuList)) {
                if (subscriptionCheckBox != null && !subscriptionCheckBox.isChecked()) {
                    subscriptionCheckBox.setChecked(true);
                }

                ApiClient2.getInstance().fetchSkus(skuList, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        isFetchingProductSKU = false;
                        dismissProgressDialog();
                        handleCartError(error);
                    }

                    @Override
                    public void handleOnSuccess(Object response) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        isFetchingProductSKU = false;
                        dismissProgressDialog();
                        List<ProductSku> productSkus = (List<ProductSku>) response;
                        replaceSkuList(productSkus);
                    }
                });
            }
        } else {
            handleCartError(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."));
        }
    }

    /**
     * Fetches the alternate calendar and continues to validateDeliveryDate whether or not the
     * request succeeded.
     */
    private void loadAltCalendar() {
        AltCalendarService.Companion.fetchAltCalendar(new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                validateDeliveryDate();
            }

            @Override
            public void handleOnSuccess(Object data) {
                altCalendar = data instanceof FindAltCalendarResponse.AltCalendar
                        ? (FindAltCalendarResponse.AltCalendar) data : null;
                validateDeliveryDate();
            }
        });
    }

    /**
     * Lets a long gift message scroll inside its box: past 100 characters the parent is told not
     * to intercept the touch, and on finger up it may intercept again. ACTION_MASK strips the
     * pointer index from the action, and returning false leaves the touch to the EditText itself.
     */
    private boolean onEditTextTouch(View v, MotionEvent e) {
        boolean out = false;
        if (giftMessageEdit.getText().length() > 100) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return out;
    }

    /**
     * Applies the product page settings for the message bar, location layout, guarantee banner and
     * featured collection tab. An exception stops at the point where it happens, leaving the
     * remaining views as the layout set them.
     */
    private void applyProductPageSettings() {
        try {
            if (pageSettings.getProduct_page().getGlobal_message_bar_status().equalsIgnoreCase("1") && !StringUtils2.isEmpty(pageSettings.getProduct_page().getGlobal_message_text())) {
                // Messages over 30 characters are cut to their first 30 plus "..." and get the
                // Shop Now label, so a 45-character message shows 33 characters.
                if (pageSettings.getProduct_page().getGlobal_message_text().length() > 30) {
                    setBannerText(pageSettings.getProduct_page().getGlobal_message_text().substring(0, 30) + "...", "Shop Now");
                } else {
                    setBannerText(pageSettings.getProduct_page().getGlobal_message_text(), "");
                }
            } else {
                hideBannerTab();
            }
            if (appConfig.getProductHandler().isLocationEnabled()) {
                location_layout.setVisibility(View.VISIBLE);
            } else {
                location_layout.setVisibility(View.GONE);
            }

            if (pageSettings.getProduct_page().getSmile_guarantee_status() != null && pageSettings.getProduct_page().getSmile_guarantee_status().equalsIgnoreCase("1")) {
                smileGuaranteeBannerIcon.setVisibility(View.VISIBLE);
            } else {
                smileGuaranteeBannerIcon.setVisibility(View.GONE);
            }

            if (pageSettings.getProduct_page().getFeatured_collection_tab_status().equalsIgnoreCase("1")) {
                try {
                    // The collection id comes from the intent; when a productBase extra exists,
                    // the collectionid extra is read again and wins. The tab views are only made
                    // visible when reading the first extra throws.
                    collectionId = getIntent().getStringExtra(AppConstants.COLLECTION_ID);
                } catch (Exception e) {
                    Logger.logException(e);
                    featuredTab.setVisibility(View.VISIBLE);
                    featuredLayout.setVisibility(View.VISIBLE);
                }
                if (getIntent().hasExtra("productBase")) {
                    collectionId = getIntent().getStringExtra("collectionid");
                }
            } else {
                featuredTab.setVisibility(View.GONE);
                featuredLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Selects locationId in the city spinner without animation. An empty id, no codes, an id not
     * among the codes or a spinner without an adapter leaves the selection alone.
     */
    private void selectSpinnerItem() {
        if (StringUtils2.isEmpty(locationId)) {
            return;
        }
        if (locationCodes == null || locationCodes.isEmpty()) {
            return;
        }
        int index = locationCodes.indexOf(locationId);
        if (index == -1) {
            return;
        }

        if (mCitySpinner != null && mCitySpinner.getAdapter() != null) {
            mCitySpinner.setSelection(index, false);
        }
    }

    /**
     * Shows the subscription copy for the current combination of SKU type, end text and frequency.
     * A cached detail is shown without a request; otherwise the copy is fetched and cached under
     * the same key. With no network the section is shown as it stands.
     */
    private void loadSubscriptionDetail() {
        String combinationId = CollectionUtils.getCombinationType(false, subscriptionCheckBox.isChecked(), selectedSku);
        final SubscriptionCombination subscriptionCombination = new SubscriptionCombination(combinationId, subscriptionEnd.getText().toString(), mSubscriptionFrequency.getText().toString());
        // SubscriptionCombination is the map key, so its equals and hashCode decide cache hits; a
        // cached null detail falls through to a new request.
        if (mSubscriptionDetailMap.containsKey(subscriptionCombination)) {
            SubscriptionDetail subscriptionDetail = mSubscriptionDetailMap.get(subscriptionCombination);
            if (subscriptionDetail != null) {
                showSubscriptionCopy(subscriptionDetail.getSingleLineLabel(), subscriptionDetail.getSingleLineCopy(), subscriptionDetail.getOfferCopy());
                return;
            }
        }
        if (isNetworkConnected() && isActivityAlive()) {
            mDialog.setVisibility(View.VISIBLE);
            subscriptionInfoIcon.setVisibility(View.GONE);
            ApiClient2.getInstance().fetchSubscriptionCopy("product_subscription_copy", subscriptionEnd.getText().toString(), mSubscriptionFrequency.getText().toString(), CollectionUtils.getCombinationType(false, subscriptionCheckBox.isChecked(), selectedSku), new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError error, Object data) {
                    if (!isActivityAlive()) {
                        return;
                    }
                    showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    showSubscriptionSection();
                }

                @Override
                public void handleOnSuccess(Object data) {
                    if (!isActivityAlive()) {
                        return;
                    }
                    mDialog.setVisibility(View.GONE);
                    if (data instanceof SubscriptionDetailState) {
                        SubscriptionDetailState subscriptionDetailState = (SubscriptionDetailState) data;
                        mSubscriptionDetailMap.put(subscriptionCombination, subscriptionDetailState.getSubscriptionDetail());
                        showSubscriptionCopy(subscriptionDetailState.getSubscriptionDetail().getSingleLineLabel(), subscriptionDetailState.getSubscriptionDetail().getSingleLineCopy(), subscriptionDetailState.getSubscriptionDetail().getOfferCopy());
                    } else if (data instanceof SubscriptionNoDataEmptyState) {
                        // No data gives empty copy: every part stays null, so
                        // bindSubscriptionDetail only makes the box visible.
                        showSubscriptionCopy("", "", "");
                    }

                }
            });
        } else {
            // This branch is also reached when the activity is finished; the inner check limits
            // the update to a live screen with no network.
            if (!NetworkUtils.isNetworkAvailable(hostActivity) && isActivityAlive()) {
                showSubscriptionSection();
            }
        }

    }

    /**
     * Expands the message field when ticked. Clearing collapses it and empties the field,
     * cardMessage and the model's message, so no earlier text reaches the order.
     */
    private void onCardMessageToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            isCardMessageEnabled = true;
            LayoutAnimator.expandView(giftMessageLayout, Boolean.TRUE);
        } else {
            isCardMessageEnabled = false;
            LayoutAnimator.collapseView(giftMessageLayout, Boolean.TRUE);
            cardMessage = "";
            giftMessageEdit.setText("");
            if (checkoutModel != null) {
                checkoutModel.setCardMessage("");
            }
        }
    }

    /**
     * Copies the subscription display price, adjustment and price rules of the SKU at
     * mSelectedSkuIndex into checkoutModel once subscription prices are loaded; otherwise starts
     * loading them unless a load is already running.
     */
    private void updatePriceFromSku() {
        if (ListUtils.isNotEmpty(skuList2)) {
            ProductSku sku = skuList2.get(mSelectedSkuIndex);
            if (sku != null) {
                Price displayPrice = SkuPriceFormatter.getDisplayPrice(sku);
                if (displayPrice != null) {
                    checkoutModel.setSkuListPrice(String.format("%s", displayPrice.getDisplay()));
                    checkoutModel.setPriceAdjustments(String.format("%s", displayPrice.getAdjustment()));
                    checkoutModel.setPriceRules(sku.getPriceRules());
                }
            }

        } else if (!isFetchingProductSKU) {
            loadPaymentOptions();
        }
    }

    /**
     * Loads the subscription terms from the brand configuration. With bool true the user asked for
     * them: progress shows, errors are reported and the terms dialog opens. With bool false the
     * terms are fetched quietly into mSubscriptionTerms. Without a network nothing happens.
     */
    private void loadSubscriptionTerms(final boolean bool) {
        if (isNetworkConnected()) {
            if (bool && isActivityAlive()) {
                subscriptionTermsProgress.setVisibility(View.VISIBLE);
                termsInfoIcon.setVisibility(View.GONE);
            }
            ApiClient2.getInstance().fetchConfiguration("brand_configuration", new ResponseCallback() {


                @Override
                public void handleOnFailure(ServiceError error, Object response) {

                    if (!isActivityAlive()) {
                        return;
                    }

                    // The info icon hides in both cases; the terms text is hidden only when the
                    // box is clear.
                    if (subscriptionCheckBox.isChecked()) {
                        termsInfoIcon.setVisibility(View.GONE);
                    } else {
                        termsInfoIcon.setVisibility(View.GONE);
                        subscriptionTermsText.setVisibility(View.GONE);
                    }
                    if (bool) {
                        subscriptionTermsProgress.setVisibility(View.GONE);
                        showTitledMessage(getString(R.string.alert), error.getErrorMessage());
                    }
                }

                @Override
                public void handleOnSuccess(Object response) {

                    if (!isActivityAlive()) {
                        return;
                    }

                    if (bool) {
                        subscriptionTermsProgress.setVisibility(View.GONE);
                    }

                    if (response instanceof SubscriptionTermsAndConditionState) {
                        SubscriptionTermsAndConditionState subscriptionTermsAndConditionState = (SubscriptionTermsAndConditionState) response;
                        mSubscriptionTerms = subscriptionTermsAndConditionState.getSubscriptionTermsCondition();
                        if (bool) {
                            showSubscriptionDialog();
                        }

                    } else if (response instanceof SubscriptionNoDataEmptyState) {
                        if (bool) {
                            showTitledMessage(getString(R.string.alert), getString(R.string.no_subscription_terms_condition));
                        }
                    }
                }
            });
        }

    }

    // Loads the 3D asset of the product and appends it to the image gallery
    private void loadAxisAssets(String str) {
        try {
            ApiClient.INSTANCE.fetchAxisAssets(str, new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError error, Object o) {
                    if (!isActivityAlive()) {
                        return;
                    }
                    hideLoadingIndicators();
                    // A 401 gets the generic processing message in place of the server's text.
                    if (error.getErrorCode() == 401L) {
                        error.setErrorMessage(hostActivity.getResources().getString(R.string.alert_error_processing));
                    }
                    handleError(error, ProductDetailActivity.this);
                    showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                }

                @Override
                public void handleOnSuccess(Object o) {
                    if (!isActivityAlive()) {
                        return;
                    }
                    if (appConfig.getProductHandler().isArViewEnabled()) {
                        hideLoadingIndicators2();
                    }
                    try {
                        axisAssets = (ArrayList<AxisAsset>) o;
                        if (axisAssets != null && axisAssets.size() > 0) {
                            // Only the first asset's GLB is used; it becomes the last gallery
                            // page, which the page listeners treat as the 3D page. The offscreen
                            // limit of 10 keeps up to ten pages on each side alive.
                            if (axisAssets.get(0).getGlb() != null) {
                                imagesUrls.add(axisAssets.get(0).getGlb());
                                productGalleryAdapter.notifyDataSetChanged();
                                pageIndicator.notifyDataSetChanged();
                                if (imagesUrls.size() > 1) {
                                    imagePager.setOffscreenPageLimit(10);
                                    pageIndicator.setViewPager(imagePager);
                                    imagePager.addOnPageChangeListener(new PageChangeListener());
                                }
                                // The model page is added even on a device without AR; only the AR
                                // controls are hidden, with a toast when AR view is enabled.
                                if (!isArSupported()) {
                                    if (appConfig.getProductHandler().isArViewEnabled()) {
                                        hideLoadingIndicators();
                                        ToastUtils.showToast(hostActivity, getString(R.string.device_unsupported));
                                    }
                                }
                            } else {
                                hideLoadingIndicators();
                            }
                        } else {
                            hideLoadingIndicators();
                        }
                    } catch (Exception e) {
                        hideLoadingIndicators();
                    }

                }
            });
            if (appConfig.getProductHandler().isArViewEnabled()) {
                showProgress();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    RecyclerView collectionRecyclerView;
    private ProgressBar moreInCollectionProgress;
    private String pageTitle;
    private TabLayout tabLayout2;
    private final int pageSize2 = 20;
    private ImageView passportEligibleIcon;
    private List<PassportProductModel> passports;
    private TextView continueText, loginPromptText, deliveryLocationText;
    private String brandCode2;
    private ProductSku sku;
    private boolean isPendingRefresh2;

    /**
     * Listener attached by initAfterService; updateSubscriptionCheckbox later replaces it with
     * onSubscriptionCheckChanged.
     */
    private void onSubscriptionToggled(CompoundButton buttonView, boolean isChecked) {
        setSubscriptionVisible(isChecked);
    }

    /**
     * Reloads the cart on each resume to refresh the subscription box and the payment messaging.
     * The box hides while the request runs and comes back on success or failure; success also
     * stores the cart lines updateKlarnaView needs. Offline, nothing changes.
     */
    private void refreshCartState() {
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            hideSubscriptionCheckbox();
            CartService2.Companion.getCart(getFlowerCategoryId(), new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError error, Object result) {
                    showSubscriptionCheckbox();
                }

                @Override
                public void handleOnSuccess(Object result) {
                    GetMyCartResponse response = (GetMyCartResponse) result;
                    checkoutModels = ListUtils.toCheckoutModels(response);
                    showSubscriptionCheckbox();
                    updateKlarnaView();
                }
            });
        }
    }

    /**
     * Finds the calendar day equal to dateText. If it has flex options the flex picker opens with
     * request code 12543, whose OK result continues in showPersonalizationOrContinue; a day
     * without flex options continues at once.
     */
    private void openFlexDeliveryCalendar(final String dateText) {
        final Optional<DeliveryCalendarModel> matchingCalendar = deliveryCalendar.stream().filter(deliveryModel -> dateText.equals(deliveryModel.getDeliveryDate())).findFirst();

        if (matchingCalendar.isPresent() && matchingCalendar.get().getFlexDetails() != null && ListUtils.isNotEmpty(matchingCalendar.get().getFlexDetails().getOption())) {
            startActivityForResult(DeliveryDateHelper.getInstance().
                    createFlexIntent(this, matchingCalendar.get(), checkoutModel, pdpZipCode,
                            productBase, productId, locationId,
                            getIntent().getStringExtra(AppConstants.EXTRA_KEY)), 12543);
        } else {
            showPersonalizationOrContinue();
        }
    }

    /**
     * Saves the cart id, and the id of the first cart item whose product code equals the first
     * passport product's SKU.
     */
    private void storeCartResponse(CartResponse response) {
        AppPreferences.getInstance().setCartId(response.getCartId());
        List<CartResponse.CartItem> cartItems = response.getCartItems();
        for (CartResponse.CartItem item : cartItems) {
            if (passports.get(0).getProductSKU().equals(item.getProductCode())) {
                AppPreferences.getInstance().setPassportCartItemId(item.getCartItemId());
                break;
            }
        }
    }

    /**
     * Opens the product info dialog for the delivery type; the back key can cancel it.
     */
    private void showProductInfoDialog(View v) {
        final Dialog dialog = new ProductInfoDialog(hostActivity, checkoutModel.getProdType());
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * true with passport products saves the first passport's price, SKU, description, duration and
     * numeric price, and the price text must parse as a float. Any other call clears them to empty
     * and 0 but still stores flag.
     */
    private void storeSubscriptionPrefs(boolean flag) {

        if (flag && ListUtils.isNotEmpty(passports)) {
            AppPreferences.getInstance().setPassportAdded(flag);
            AppPreferences.getInstance().setPassportPrice(passports.get(0).getProductPrice());
            AppPreferences.getInstance().setPassportSku(passports.get(0).getProductSKU());
            AppPreferences.getInstance().setPassportDescription(passports.get(0).getProductDescription());
            AppPreferences.getInstance().setPassportPriceValue(Float.parseFloat(passports.get(0).getProductPrice()));
            AppPreferences.getInstance().setPassportDuration(passports.get(0).getDuration());
        } else {
            AppPreferences.getInstance().setPassportPrice("");
            AppPreferences.getInstance().setPassportAdded(flag);
            AppPreferences.getInstance().setPassportSku("");
            AppPreferences.getInstance().setPassportDescription("");
            AppPreferences.getInstance().setPassportPriceValue(0);
            AppPreferences.getInstance().setPassportDuration("");
        }
    }

    /**
     * Reads the collection's first page of 20 to get its category name. The name goes on the first
     * tab in upper case and into checkoutModel with collectionId, and it is kept in brandCode2,
     * which loadDeliveryCalendar and proceedToCheckout pass on later.
     */
    private void loadCategoryDetails(String collectionId, String brandCode) {
        try {
            if (ensureOnline() && !StringUtils2.isEmpty(collectionId)) {
                CategoryService.getInstance().getCategoryProducts(collectionId, "1", "20", true, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        if (!isActivityAlive()) return;

                        hideProgressBar();
                        handleError(error, ProductDetailActivity.this);
                        showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    }

                    @Override
                    public void handleOnSuccess(Object response) {
                        if (!isActivityAlive()) return;

                        hideProgressBar();
                        try {
                            brandCode2 = ((CategoryProductDetail) response).getCategoryName();
                            if (!StringUtils2.isEmpty(brandCode2)) {
                                if (tabLayout2.getTabAt(0) != null) {
                                    tabLayout2.getTabAt(0).setText(brandCode2.toUpperCase());
                                }
                            }
                            checkoutModel.setCatagoryName(brandCode2);
                            checkoutModel.setCatagoryId(ProductDetailActivity.this.collectionId);
                            pageTitle = "Product Page - " + checkoutModel.getProductName();
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Labels the today button with the device's date in MM/dd form and returns now converted with
     * the date configuration.
     */
    private Calendar updateTodayButton() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Calendar calendar = Calendar.getInstance();
        todayButton.setText(String.format("%s\n%s", getString(R.string.today), sdf.format(calendar.getTime())));
        return DateUtils.convertTimeZone(calendar, appConfig.getDateConfig());
    }

    /**
     * Spinner position 0 opens the review dialog and position 1 the question dialog. Any other
     * position does nothing. Each dialog gets the product under the key that it reads.
     */
    private void showReviewOrQuestionDialog(View view) {

        // Get the selected position
        int selectedPosition = reviewTypeSpinner.getSelectedItemPosition();

        switch (selectedPosition) {
            case 0:
                WriteReviewDialogFragment writeReviewDialog = new WriteReviewDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.PRODUCT_KEY, product);
                writeReviewDialog.setArguments(bundle);
                writeReviewDialog.show(getSupportFragmentManager(), "WriteReviewDialogFragment");
                break;
            case 1:
                AskQuestionDialogFragment askQuestionDialog = new AskQuestionDialogFragment();
                Bundle bundleQuestion = new Bundle();
                bundleQuestion.putSerializable("product", product);
                askQuestionDialog.setArguments(bundleQuestion);
                askQuestionDialog.show(getSupportFragmentManager(), "AskQuestionDialogFragment");
                break;
        }
    }

    /**
     * Looks up add-ons for the product, zip, location and chosen date. Cancelling the progress
     * dialog cancels the request through the Cancelable it returned. Add-ons are optional: a
     * failure reports the error and still adds the product for the date.
     */
    private void loadAddOns(final String deliveryDate) {
        showProgressSafely();
        AppContainer container = AppContainer.getInstance(getApplicationContext());
        String brandName = container.getBrandCodeResolver().resolveBrandName(checkoutModel.getBrandCode());
        final Cancelable productDetailPageRequest = AddOnsService.INSTANCE.getAddOns("12345", checkoutModel.getCatentryId(), zipCode, locationId, deliveryDate, checkoutModel.getBrandCode(), brandName,
                checkoutModel.getProductBase(), checkoutModel.getProdType(), checkoutModel.getPartNumber(), new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        if (!isActivityAlive()) return;

                        dismissProgressDialog();
                        handleError(error, ProductDetailActivity.this);
                        addToCartForDate(deliveryDate);

                    }

                    @Override
                    public void handleOnSuccess(Object response) {
                        if (!isActivityAlive()) return;

                        ArrayList addonWrappers = (ArrayList) response;

                        dismissProgressDialog();
                        // The add-on screen opens for a primary product when add-ons or
                        // personalized add-ons are enabled, and for a secondary product whenever
                        // the list is not empty; every other case adds to the cart directly.
                        if (ListUtils.isNotEmpty(addonWrappers) && AppConstants.PRODUCT_TYPE_PRIMARY.equals(checkoutModel.getProdType()) && (appConfig.getConfig().isAddOnsEnabled() || appConfig.getConfig().isPersonalizedAddOnsEnabled())) {
                            AppContainer.getInstance(ProductDetailActivity.this).getAddOnsSelectionHandler().showAddOns(ProductDetailActivity.this, checkoutModel, deliveryDate, addonWrappers, zipCode, locationId, collectionId, deliveryCode);
                        } else if (ListUtils.isNotEmpty(addonWrappers) && AppConstants.PRODUCT_TYPE_SECONDARY.equals(checkoutModel.getProdType())) {
                            AppContainer.getInstance(ProductDetailActivity.this).getAddOnsSelectionHandler().showAddOns(ProductDetailActivity.this, checkoutModel, deliveryDate, addonWrappers, zipCode, locationId, collectionId, deliveryCode);
                        } else {
                            addToCartForDate(deliveryDate);
                        }
                    }
                });

        progressDialog.setOnCancelListener(dialogInterface -> productDetailPageRequest.cancel());
    }

    /**
     * The subscription type sent depends on whether subscriptionCheckBox is checked.
     */
    private void loadDeliveryCalendar(String location, String zipCode) {
        // The location is turned into its code through the parallel lists before the request.
        // Success stores the calendar and continues with loadAltCalendar and then
        // validateDeliveryDate; failure only ends the progress, so checkout stops there.
        boolean isInternational = appConfig.getConfig().isInternationalDeliveryEnabled();
        ZipCodeLookup lookup = new ZipCodeLookup();
        lookup.fetchDeliveryDates(this, this, isInternational, checkoutModel.getProductSKU(), zipCode, checkoutModel.getBrandCode(),
                BrandUtils.getLocationCode(locationCodes, locationNames, location),
                checkoutModel.getCountryCode3(), collectionId,
                brandCode2, checkoutModel.isInternational(), "", "", CollectionUtils.getSubscriptionType(true, subscriptionCheckBox.isChecked(), sku),
                new DataCallback() {
                    @Override
                    public void onSuccess(Object deliveryCalendar) {
                        dismissProgressDialog();
                        try {
                            ProductDetailActivity.this.deliveryCalendar = (ArrayList<DeliveryCalendarModel>) deliveryCalendar;
                            loadAltCalendar();
                        } catch (Exception e) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error, Object response) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * The remove icon clears the box, which runs its change listener.
     */
    private void clearSubscriptionCheckbox(View v) {
        subscriptionCheckBox.setChecked(false);
    }

    /**
     * dd-MMM-yy in the default locale and time zone; validateDeliveryDate upper-cases the result
     * to build its key.
     */
    private String formatDeliveryDate(Calendar calendar) {
        return new SimpleDateFormat("dd-MMM-yy").format(calendar.getTime());
    }

    /**
     * everyWeekText shows when the short description is not empty and is not the not-available
     * text. The spannables are built on a TaskRunner background task and bound when it returns.
     */
    private void bindSubscriptionDescription(String baseSku, String shortDescription, String longDescription) {
        if (!StringUtils2.isEmpty(shortDescription) && (StringUtils2.isEmpty(shortDescription) || !shortDescription.equalsIgnoreCase(getString(R.string.subscription_short_description_not_available)))) {
            everyWeekText.setVisibility(View.VISIBLE);
        } else {
            everyWeekText.setVisibility(View.GONE);
        }

        TaskRunner.getInstance().execute(() -> buildSubscriptionDetail(baseSku, shortDescription, longDescription),
                down -> bindSubscriptionDetail(down));
    }

    /**
     * Asks for the location types of the product's brand. The activity itself is the callback, so
     * the answer reaches its handleOnSuccess and handleOnFailure.
     */
    private void fetchCheckoutSession() {
        BrandCodeResolver resolver = AppContainer.getInstance(getApplicationContext()).getBrandCodeResolver();
        String brand = resolver.resolveBrandName((checkoutModel != null) ? checkoutModel.getBrandCode() : null);
        CheckoutService.getInstance().getLocationTypesByProduct(brand, checkoutModel, this);
    }

    /**
     * Keeps the passport line in the cart in step with the box. For a signed-in member nothing is
     * added and only the saved passport details are cleared. Otherwise checking adds the first
     * passport product to the cart and clearing deletes the cart item; offline, the box is set
     * back. The two-argument setChecked calls undo the change after a failure.
     */
    private void onSubscriptionCheckChanged(Animation rotateAnimation, CompoundButton buttonView, boolean checked) {

        if (checked) {
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && AppPreferences.getInstance().isPassportMember()) {
                storeSubscriptionPrefs(false);
            } else if (ListUtils.isNotEmpty(passports)) {
                if (ensureOnline()) {
                    final PassportRequest addToCartRequestPass = new PassportRequest(passports.get(0).getProductSKU(), AppPreferences.getInstance().isPassportMember() ? "true" : "false", CheckoutConstant.primaryBrand);
                    showProgressSafely();
                    passportViewFlipper.setDisplayedChild(1);
                    checkMarkIcon.startAnimation(rotateAnimation);
                    // On failure the box and flipper go back. On success the cart ids and passport
                    // details are saved, the badge is updated, and the payment messaging hides
                    // because the box is now checked.
                    ApiClient.INSTANCE.addPassportToCart(addToCartRequestPass, getFlowerCategoryId(), new ResponseCallback() {
                        @Override
                        public void handleOnFailure(ServiceError error, Object result) {
                            dismissProgressDialog();
                            subscriptionCheckBox.setChecked(false, false);
                            passportViewFlipper.setDisplayedChild(0);
                            if (error.getErrorCode() == 401L) {
                                error.setErrorMessage(hostActivity.getResources().getString(R.string.alert_error_processing));
                            }
                            showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                        }

                        @Override
                        public void handleOnSuccess(Object obj) {

                            CartResponse response = (CartResponse) obj;
                            dismissProgressDialog();
                            storeCartResponse(response);
                            storeSubscriptionPrefs(true);
                            showCartCount(CartService2.Companion.getItemCount());
                            isPendingRefresh = true;
                            updateKlarnaView();
                        }
                    });
                } else {
                    subscriptionCheckBox.setChecked(false, false);
                }
            }
        } else {
            if (ensureOnline()) {
                deleteCartItem();
            } else {
                subscriptionCheckBox.setChecked(true, false);
            }
        }
    }

    /**
     * Update subscription model based on user selection
     */
    private void updateSubscriptionModel() {
        // Writes the subscription choice into checkoutModel when the box is checked and the card
        // is visible; otherwise clears every subscription field and the price rules.
        if (subscriptionCheckBox.isChecked() && subscriptionCard.getVisibility() == View.VISIBLE) {
            String frequency = "";
            // The interval key is found by matching frequencyText against the labels, ignoring
            // case and surrounding spaces; with no match the interval is sent empty. Example: a
            // key k labelled Every 4 weeks matches the text Every 4 weeks with a trailing space
            // and sends k.
            for (Integer key : integerLabels.keySet()) {
                String value = integerLabels.get(key);
                if (!StringUtils2.isEmpty(value) && value.equalsIgnoreCase(frequencyText.getText().toString().trim())) {
                    frequency = key.toString().trim();
                    break;
                }
            }
            checkoutModel.setHasSubscription(true);
            checkoutModel.setSubscriptionType(StringUtils2.toSubscriptionType(sku.getSubscriptionsList().getType().get(0)));
            checkoutModel.setSubscriptionInterval(frequency);
            // The duration is parsed by CollectionUtils from the continue text on the card.
            checkoutModel.setSubscriptionDuration(String.valueOf(CollectionUtils.parseDuration(continueText.getText().toString())));
        } else {
            checkoutModel.setHasSubscription(false);
            checkoutModel.setSubscriptionType(null);
            checkoutModel.setSubscriptionInterval(null);
            checkoutModel.setSubscriptionDuration(null);
            checkoutModel.setPriceRules(null);
        }
    }

    /**
     * Binds the collection list to collectionRecyclerView after removing this product, with the
     * same one-item and first-match rules as updateRelatedProducts; an empty result shows the
     * empty collection text. The adapter gets pageSize2, 20, as its product count.
     */
    private void populateCollectionProducts(String tag, List<Product> products, TextView emptyView) {

        this.moreInCollectionProducts.clear();
        this.moreInCollectionProducts.addAll(products);
        if (moreInCollectionProducts.size() == 1) {
            if (productId != null && moreInCollectionProducts.get(0).getId() != null) {
                if (productId.equalsIgnoreCase(moreInCollectionProducts.get(0).getId())) {
                    moreInCollectionProducts.clear();
                }
            }
        } else {
            ArrayList<Product> products1 = new ArrayList<>(moreInCollectionProducts);
            if (!products1.isEmpty()) {
                for (int i = 0; i < products1.size(); i++) {
                    if (productId != null && products1.get(i).getId() != null) {
                        if (productId.equalsIgnoreCase(products1.get(i).getId())) {
                            try {
                                moreInCollectionProducts.remove(i);
                                break;
                            } catch (Exception e) {
                                Logger.logException(e);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (moreInCollectionProducts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getResources().getString(R.string.empty_collection));
        }

        moreInCollectionProgress.setVisibility(View.GONE);
        collectionRecyclerView.setVisibility(View.VISIBLE);
        ProductListAdapter adapter = new ProductListAdapter(hostActivity, checkoutModel.getProductName(), moreInCollectionProducts, pageSize2, "ProductDetailActivity",
                collectionId, appConfig.getBrandCodeResolver().resolveBrandName(brandCode), ProgressItemView.ClickSource.DEFAULT, tag, "");

        setupThumbnailRecycler(collectionRecyclerView, adapter);
    }

    /**
     * Same filtering as populateCollectionProducts, but the first tab is renamed to the trending
     * label. Both write moreInCollectionProducts, so whichever response comes later replaces the
     * earlier list.
     */
    private void populateTrendingProducts(List<Product> products, String tag, TextView emptyView) {
        if (tabLayout2.getTabAt(0) != null) {
            tabLayout2.getTabAt(0).setText("WHAT'S TRENDING");
        }

        this.moreInCollectionProducts.clear();
        this.moreInCollectionProducts.addAll(products);
        if (moreInCollectionProducts.size() == 1) {
            if (productId != null && moreInCollectionProducts.get(0).getId() != null) {
                if (productId.equalsIgnoreCase(moreInCollectionProducts.get(0).getId())) {
                    moreInCollectionProducts.clear();
                }
            }
        }else {
            ArrayList<Product> products1 = new ArrayList<>(moreInCollectionProducts);
            for (int i = 0; i < products1.size(); i++) {
                if (productId != null && products1.get(i).getId() != null) {
                    if (productId.equalsIgnoreCase(products1.get(i).getId())) {
                        try {
                            moreInCollectionProducts.remove(i);
                            break;
                        } catch (Exception e) {
                            Logger.logException(e);
                            break;
                        }
                    }
                }
            }
        }


        if (moreInCollectionProducts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getResources().getString(R.string.empty_collection));
        }


        moreInCollectionProgress.setVisibility(View.GONE);
        collectionRecyclerView.setVisibility(View.VISIBLE);
        ProductListAdapter adapter = new ProductListAdapter(hostActivity, checkoutModel.getProductName(), moreInCollectionProducts, pageSize2, "ProductDetailActivity", collectionId,
                appConfig.getBrandCodeResolver().resolveBrandName(brandCode), ProgressItemView.ClickSource.DEFAULT, tag, "");

        setupThumbnailRecycler(collectionRecyclerView, adapter);
    }

    /**
     * Rebinds the already loaded moreInCollectionProducts without a request, marking clicks as
     * related product clicks.
     */
    private void populateRelatedProducts() {
        moreInCollectionProgress.setVisibility(View.GONE);
        collectionRecyclerView.setVisibility(View.VISIBLE);
        ProductListAdapter adapter = new ProductListAdapter(hostActivity, checkoutModel.getProductName(), moreInCollectionProducts, pageSize2, "ProductDetailActivity", collectionId, brandCode,
                ProgressItemView.ClickSource.RELATED_PRODUCT_CLICK, brandCode2, "");
        setupThumbnailRecycler(collectionRecyclerView, adapter);
    }

    /**
     * Setup content descriptions for accessibility
     */
    private void setAccessibilityDescriptions() {
        // The long checkout layout is read as add to cart, a comma and Button.
        nextLongLayout.setContentDescription(getString(R.string.add_to_cart) + getString(R.string.symbol_comma) + "Button");
        AccessibilityUtils.setImageDescription(passportEligibleIcon, getString(R.string.lbl_empty_space), getString(R.string.accessibility_content_description_passport_eligible));
        AccessibilityUtils.setRole(loginPromptText, "Link");
        AccessibilityUtils.setLabeledRole(locationText, getString(R.string.location_type), "Dropdown list");
        AccessibilityUtils.setTabAccessibility(tabLayout2);
    }

    /**
     * Builds the icon, a half-size tab and the label, in that order. The ImageSpan replaces the
     * single space so the icon takes its place, aligned to the text's bottom; the bitmap is
     * decoded on every call.
     */
    private SpannableString createIconLabel(String label) {

        // Decode the drawable resource
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_80);

        // Create a SpannableString for the tab
        SpannableString spaceSpannable = new SpannableString("\t");
        RelativeSizeSpan tabSizeSpan = new RelativeSizeSpan(0.5f);  // Make the tab smaller if needed
        spaceSpannable.setSpan(tabSizeSpan, 0, spaceSpannable.length(), 0);

        // Create a SpannableString for the label
        SpannableString labelSpannable = new SpannableString(label);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1f);  // Ensure label text is normal size
        labelSpannable.setSpan(relativeSizeSpan, 0, labelSpannable.length(), 0);

        // Set the drawable image to a SpannableString
        SpannableString iconSpannable = new SpannableString(" ");
        ImageSpan iconSpan = new ImageSpan(this, bitmap, ImageSpan.ALIGN_BOTTOM);
        iconSpannable.setSpan(iconSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Concatenate the icon, tab, and label
        return new SpannableString(TextUtils.concat(iconSpannable, spaceSpannable, labelSpannable));
    }
    private OtherSettingsDao analyticsHelper;
    private CustomeSpinner locationSpinner;
    private ProductDetailSectionAdapter adapter;
    private CardView shippingCard;
    private boolean hasPendingRequest;
    private int currentTabIndex;
    private TextView moreInCollectionTab;
    private View addOnView;
    private View subscriptionSection;
    RecyclerView relatedRecycler;
    private Button addToCartButton2;
    private ArrayList<String> selectionLabels;
    private boolean isLocationSelected;
    private boolean isLocationInitialized;
    private String defaultZipCode;
    private String defaultLocationId;
    private ArrayList<String> displayItems = new ArrayList<>();
    private ArrayList<Product> products;
    private ArrayList<String> cityNames = new ArrayList<>();
    private ArrayList<QuestionResponse.Question> questions;

    /**
     * Keeps the page indicator in sync and toggles the 3D model on the last image page
     */
    private class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            ProductDetailActivity.this.pageIndicator.setCurrentItem(position);
            if (ProductDetailActivity.this.product.is3dEnabled() && ProductDetailActivity.this.axisAssets != null
                    && ProductDetailActivity.this.axisAssets.size() > 0
                    && ProductDetailActivity.this.axisAssets.get(0).getGlb() != null) {
                // Same rule as PageChangeListener: the last page is the 3D model.
                if (position == ProductDetailActivity.this.imagePager.getAdapter().getCount() - 1) {
                    ProductDetailActivity.this.refreshProductList();
                } else {
                    ProductDetailActivity.this.refreshParallaxGallery();
                }
            }
        }
    }

    /**
     * Reloads the location types when none are loaded yet
     */
    class LocationRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike ReconnectReceiver it does not test the network, only that the screen is alive
            // and no locations are loaded.
            if (ProductDetailActivity.this.isActivityAlive()
                    && (ProductDetailActivity.this.locationNames == null
                    || ProductDetailActivity.this.locationNames.size() == 0)) {
                ProductDetailActivity.this.fetchCheckoutSession();
            }
        }
    }

    /**
     * Method for setting up the Delivery option
     * Setup Pickup and delivery on pdp
     */
    private void totalPriceUpdate() {
        //Get values and check condition
        String prodType = checkoutModel.getProdType(), shipNow = checkoutModel.getShipNow();
        boolean isCanadaZipSet = checkoutModel.isInternational();
        String countryName3 = checkoutModel.getCountryCode3();
        final String brandCode = this.checkoutModel.getBrandCode();
        //Check for the type of the delivery option
        if (isCanadaZipSet && countryName3.equalsIgnoreCase("CAN")) {
            //Set Zipcode view
            zipCodeEdit.setHint(R.string.enter_delivery_zip_code);
            // Canadian postal codes get up to 10 characters and the same input type that
            // initAfterService sets for them.
            InputFilter[] FilterArr = new InputFilter[1];
            FilterArr[0] = new InputFilter.LengthFilter(10);
            zipCodeEdit.setFilters(FilterArr);
            zipCodeEdit.setInputType(4208);
        } else if (isCanadaZipSet) {
            // International orders outside Canada get no price section, no cart button and no zip
            // field, and the checks below are skipped.
            hidePriceSection();
            addToCartButton2.setVisibility(View.GONE);
            isLocationSelected = true;
            hasZipCode = false;
            isExpressDelivery = false;
            return;
        }
        // A restricted brand hides buying entirely. For the other cases the flags choose the
        // proceedToCheckout branch: isGptZero and isFptZero ask for a zip with the location marked
        // selected, and isPartnerOption shows the delivery options and uses the express ship-now
        // path.
        if (BrandUtils.isRestrictedBrand(brandCode)){
            hidePriceSection();
            addToCartButton2.setVisibility(View.GONE);
            addOnView.setVisibility(View.GONE);
            subscriptionSection.setVisibility(View.GONE);
            isLocationSelected = false;
            hasZipCode = false;
            isExpressDelivery = false;
            updateCheckoutVisibility(false);
        } else if (isGptZero(prodType, shipNow)) {
            isLocationSelected = true;
            hasZipCode = true;
            isExpressDelivery = false;
            updateCheckoutVisibility(false);
        } else if (isFptZero(prodType, shipNow)) {
            isLocationSelected = true;
            hasZipCode = true;
            isExpressDelivery = false;
            // Only the isFptZero case can show the date buttons, and only for a USA or Canada
            // country name.
            if (isUsaOrCanada(checkoutModel.getCountryName())) {
                updateCheckoutVisibility(true);
            }
        } else if (isPartnerOption(prodType, shipNow)) {
            showDeliveryOptions();
            isLocationSelected = false;
            hasZipCode = true;
            isExpressDelivery = true;
            updateCheckoutVisibility(false);
        }
    }

    /**
     * Set up related product view
     */
    private void relatedProductPrice() {
        // Binds relatedProducts using the related products config for count, category and title,
        // without a request.
        progressBar.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.VISIBLE);
        ProductListAdapter productAdapter = new ProductListAdapter(hostActivity, this.checkoutModel.getProductName(), relatedProducts, appConfig.getRelatedProductsConfig().getNumberOfProductsToShow(), "ProductDetailActivity", appConfig.getRelatedProductsConfig().getCategoryIdOrIdentifier(), CheckoutConstant.primaryBrand, ProgressItemView.Style.DEFAULT, appConfig.getRelatedProductsConfig().getTitle(), "");
        setupThumbnailRecycler(categoryRecycler,productAdapter);
    }

    /**
     * Renders the markdown description
     * @param finalDescription : markdown text of the description
     * @return styled description
     */
    private Spanned proceedToDescription(String finalDescription) {
        return Markwon.builder(this.hostActivity)
                .usePlugin(new AbstractMarkwonPlugin() {
                    // Only links containing the subscription_link text do anything: they open the
                    // terms dialog, first fetching the terms when selectedCity is empty. The
                    // custom resolver replaces Markwon's default, so other links are not opened.
                    private void onLinkActionClicked(View view, String androidToApp) {
                        if (androidToApp.contains(ProductDetailActivity.this.getString(R.string.subscription_link))) {
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                if (StringUtils2.isNullOrEmpty(ProductDetailActivity.this.selectedCity)) {
                                    loadSubscriptionTerms(true);
                                } else {
                                    showSubscriptionDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void configure(@NonNull MarkwonPlugin.Registry registry) {
                        super.configure(registry);
                    }

                    @Override
                    @NonNull
                    public String processMarkdown(@NonNull String markdown) {
                        return super.processMarkdown(markdown);
                    }

                    @Override
                    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder markwon) {
                        markwon.linkResolver(this::onLinkActionClicked);
                    }

                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        // Links are black and underlined; headings h1 to h4 are 1.1 times the text
                        // size and h5 and h6 0.35 and 0.38 times, with no break line under
                        // headings.
                        builder.linkColor(ContextCompat.getColor(hostActivity, R.color.black)).isLinkUnderlined(true)
                                .headingBreakColor(ContextCompat.getColor(hostActivity, R.color.gray_heading))
                                .blockMargin(KeyboardUtils.dpToPx(hostActivity, 4))
                                .headingTextSizeMultipliers(new float[]{1.1F,1.1F,1.1F,1.1F,0.35F,0.38F}).headingBreakHeight(0);
                    }
                    @Override
                    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
                        builder.blockHandler(new MarkdownUtils.SpanProvider());
                    }
                })
                .build()
                .toMarkdown(finalDescription);
    }

    /**
     * Refreshes the SKU prices and fetches the terms quietly while selectedCity is empty.
     */
    private void refreshSkuSectionAndSubscription() {
        refreshSkuSection();
        if (StringUtils2.isNullOrEmpty(selectedCity)) {
            loadSubscriptionTerms(false);
        }
    }

    /**
     * Load all questions for the prooduct
     * @param productCode : product code
     */
    private void loadQuestions(final String productCode) {
        // Loads every question for the product into the shared list view; a failure or an empty
        // answer shows the be-first-question button instead.
        ApiClient.INSTANCE.getQuestions(productCode, new ResponseCallback() {
            /**
             * Method to handle failure...
             * @param serviceMessage : Error returned by the service
             * @param bodyClass : Body Response class for the API
             */
            @Override
            public void handleOnFailure(ServiceError serviceMessage, Object bodyClass) {
                if (!isActivityAlive()){
                    return;
                }
                dismissProgressDialog();
                beFirstButton.setText(R.string.be_a_first_question);
                showSearchResults(true);
            }

            /**
             * Method to handle success...
             * @param object : list of questions
             */
            @Override
            public void handleOnSuccess(Object object) {
                if (!isActivityAlive()){
                    return;
                }
                dismissProgressDialog();
                ArrayList<QuestionResponse.Question> questionList = (ArrayList<QuestionResponse.Question>) object;
                if (questionList != null && !questionList.isEmpty()) {
                    showSearchResults(false);
                    // Questions are appended to questions and shown through a new adapter, which
                    // replaces the review adapter on the same list.
                    questions.addAll(questionList);
                    RecyclerView.Adapter<BaseViewHolder> queAdapter = new LayoutListAdapter<>(R.layout.adapter_question, questions);
                    reviewRecyclerView.setAdapter(queAdapter);
                    queAdapter.notifyDataSetChanged();
                } else {
                    beFirstButton.setText(R.string.be_a_first_question);
                    showSearchResults(true);
                }
            }
        });
    }

    /**
     * MEthod to enable Checkout button
     */
    private void enableCheckout() {
        this.nextButton.setEnabled(true);
    }

    /**
     * Method to update checkout visibility
     * @param isCheckoutVisible : true if it is visible
     */
    private void updateCheckoutVisibility(boolean isCheckoutVisible) {
        // The three date buttons show only when same-day delivery is enabled, now is before
        // today's cutoff and the caller allows them; every other case falls through to the single
        // long button.
        if (this.appConfig.getFeatureFlags().isSameDayDeliveryEnabled() && Calendar.getInstance().compareTo(getCutoffDate()) < 0) {
            if (isCheckoutVisible) {
                this.tomorrowButton.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                this.todayButton.setVisibility(View.VISIBLE);
                this.nextLongLayout.setVisibility(View.GONE);
                return;
            }
        }
        this.todayButton.setVisibility(View.GONE);
        this.tomorrowButton.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.GONE);
        this.nextLongLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Records that the add-on screen is showing; resetTabIndex sets it back to 0.
     */
    @Override
    public void onAddOnsShown() {
        this.currentTabIndex = 1;
    }
    /**
     * Fetches the cities for the given zip code
     *
     * @param searchString : Zip code
     */
    public void fetchLocationsByZip(final String searchString) {
        showProgressSafely();
        new ZipCodeLookup().lookup(this, searchString.toUpperCase(), new ZipLookupCallback() {
            /**
             * Handling of zip code success..
             * @param jSONObject
             * @param jSONArray
             */
            @Override
            public void onResult(JSONObject jSONObject, JSONArray jSONArray) {
                // A non-empty city list means the zip is served: the cities are collected, the
                // delivery calendar is requested, and the zip and location text are saved. The
                // progress opened here is closed by the calendar request's callbacks, not by this
                // one.
                if (jSONArray.length() > 0) {
                    try {
                        ProductDetailActivity.this.cityNames.clear();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            ProductDetailActivity.this.addCityName(jSONArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (ensureOnline()) {
                        loadDeliveryCalendar(locationId, searchString);
                    }
                    ShippingAddressModel shippingAddressModel = AppPreferences.getInstance().getShippingAddress();
                    // A saved shipping address for another postal code is dropped, together with
                    // the delivery date, index, charge, method and label chosen for it.
                    if (!(shippingAddressModel == null || shippingAddressModel.getPostalCode() == null || shippingAddressModel.getPostalCode().equals(searchString))) {
                        AppPreferences.getInstance().setShippingAddress(null);
                        AppConstants.selectedDeliveryDate = "";
                        AppConstants.selectedDeliveryIndex = -1;
                        AppConstants.selectedDeliveryCharge = "";
                        AppConstants.selectedDeliveryMethod = "";
                        AppConstants.selectedDeliveryLabel = "";
                    }
                    AppPreferences.getInstance().saveDeliveryZip(checkoutModel.getCountryCode3(), searchString.toUpperCase());
                    AppPreferences.getInstance().saveDeliveryLocation(locationText.getText().toString().trim());
                    return;
                }
                // No cities: the zip is refused and every copy of it on the page is cleared.
                dismissProgressDialog();
                ToastUtils.show(hostActivity, getResources().getString(R.string.alert_zipcode_not_available));
                ProductDetailActivity.this.pdpZipCode = "";
                ProductDetailActivity.this.zipCodeEdit.setText("");
                ProductDetailActivity.this.zipCode = "";
            }

            /**
             * Method to handle failure of zip code.
             * @param errorCode
             * @param errorMessage
             */
            @Override
            public void onError(ServiceError errorCode, Object errorMessage) {
                if (!isActivityAlive()){
                    return;
                }
                dismissProgressDialog();
                handleError(errorCode,ProductDetailActivity.this);
            }
        });
    }

    /**
     * Sets up the parallax list and its adapter
     */
    @Override
    protected void setupContent() {
        // A single entry gives the section adapter its one row.
        displayItems.add("hii");
        this.parallaxListView = (ParallaxScollListView) findViewById(R.id.paralex_listview);
        // integerLabels is built here, before the product loads and bindSubscriptionIntervals
        // reads it.
        integerLabels = BrandUtils.getIntervalMap(this.hostActivity, R.array.subscription_interval);
        this.parallaxListView = (ParallaxScollListView) findViewById(R.id.paralex_listview);
        this.adapter = new ProductDetailSectionAdapter(this, displayItems);
        this.parallaxListView.setAdapter(this.adapter);
        // analyticsHelper is needed later by shareSmartGift.
        analyticsHelper = new OtherSettingsDao(DatabaseProvider.getDatabase());
    }

    /**
     * Method to proceedToCheckout
     */
    public void proceedToCheckout() {
        // The default zip depends on whether the country is Canada and is used only on the paths
        // that do not ask for a zip.
        KeyboardUtils.hideKeyboard(this.hostActivity);
        this.defaultZipCode = isCanada(this.checkoutModel.getCountryCode3()) ? "H4P1W9" : "94123";
        if (ensureOnline()) {
            String zipCode2 = "00000";
            // With a zip required, it is sanitized and checked: empty, shorter than 5 characters,
            // no location, or equal to zipCode2 each show an error and stop. Example: 1234 has 4
            // characters and gets the short-zip error.
            if (this.hasZipCode) {
                this.zipCode = StringUtils2.sanitize(this.zipCodeEdit.getText().toString().trim());
                if (StringUtils2.isNullOrEmpty(this.zipCode)) {
                    this.zipCodeEdit.requestFocus();
                    String emptyZipCode = isCanada(this.checkoutModel.getCountryCode3()) ? getResources().getString(R.string.alert_empty_postal_code_blank) : getResources().getString(R.string.alert_empty_zipcode_blank);
                    this.zipCodeEdit.setError(emptyZipCode);
                    KeyboardUtils.showKeyboard(this);
                } else if (this.zipCode.length() < 5) {
                    this.zipCodeEdit.requestFocus();
                    String emptyZipCode2 = isCanada(this.checkoutModel.getCountryCode3()) ? getResources().getString(R.string.alert_empty_postal_code) : getResources().getString(R.string.alert_empty_zipcode);
                    this.zipCodeEdit.setError(emptyZipCode2);
                    KeyboardUtils.showKeyboard(this);
                } else {
                    String selectedLocationId = this.locationId;
                    if (selectedLocationId == null || selectedLocationId.length() <= 0) {
                        ToastUtils.show(this.hostActivity, getResources().getString(R.string.alert_select_location_type));
                    } else {
                        if (this.zipCode.equalsIgnoreCase(zipCode2)) {
                            this.zipCodeEdit.requestFocus();
                            this.zipCodeEdit.setError(getResources().getString(R.string.alert_empty_zipcode));
                            KeyboardUtils.showKeyboard(this);
                        } else {
                            if (this.checkoutModel.isInternational() && isCanada(this.checkoutModel.getCountryCode3())) {
                                this.zipCode = StringUtils2.formatPostalCode(this.zipCode);
                            }
                            // Express delivery asks for a ship-now date; otherwise the zip lookup
                            // chain runs through to validateDeliveryDate.
                            if (this.isExpressDelivery) {
                                loadShipNowDate();
                            } else {
                                fetchLocationsByZip(this.zipCode);
                            }
                        }
                    }
                }
            } else if (this.isExpressDelivery) {
                // Without a zip field, express delivery uses the default location and zip.
                this.locationId = this.defaultLocationId;
                this.zipCode = this.defaultZipCode;
                if (ensureOnline()) {
                    loadShipNowDate();
                }
            } else if (this.isLocationSelected) {
                // A selected location opens the delivery calendar with the default location;
                // international orders keep the zipCode2 value instead of the default zip.
                this.locationId = this.defaultLocationId;
                if (!this.checkoutModel.isInternational()) {
                    zipCode2 = this.defaultZipCode;
                }
                this.zipCode = zipCode2;
                this.checkoutModel.setLocationType(BrandUtils.getLocationName(this.locationCodes, this.locationNames, this.locationId));
                AppContainer.getInstance(this).getProductService().openDeliveryCalendar(this, this.checkoutModel, this.collectionId, this.brandCode2, this.zipCode, this.locationId, this.deliveryCode, this.deliveryCalendar, this.altCalendar);
            } else {
                syncCheckoutLocation();
                // Subscriptions, and custom or partner types whose cart or checkout feature flag
                // is off, go to addToCartForDate with no date; the rest go through the product
                // service's addToCart.
                if (this.checkoutModel.getHasSubscription() || ((AppConstants.PROD_TYPE_CUSTOM.equals(this.checkoutModel.getProdType()) && !this.appConfig.getFeatureFlags().isCustomTypeCartEnabled()) || ((AppConstants.PROD_TYPE_PARTNER.equals(this.checkoutModel.getProdType()) && !this.appConfig.getFeatureFlags().isPartnerTypeCartEnabled()) || (AppConstants.PROD_TYPE_PARTNER.equals(this.checkoutModel.getProdType()) && !this.appConfig.getFeatureFlags().isPartnerTypeCheckoutEnabled())))) {
                    addToCartForDate(null);
                } else {
                    AppContainer.getInstance(this).getProductService().addToCart(this, this.checkoutModel, "", null, this.zipCode, this.locationId, this.collectionId, this.deliveryCode);
                }
            }
        }
    }

    /**
     * Resets the web view, inflating it when it has not been created yet
     */
    @Override
    public void onAddOnsHidden() {
        WebView existingWebView = this.webView;
        if (existingWebView != null) {
            existingWebView.setTag(false);
        } else if (this.descriptionStub.getParent() != null && WebViewCompat.getCurrentWebViewPackage(this.hostActivity) != null) {
            inflateWebView(false, "");
        }
    }

    /**
     * Function to biding views with the Views
     */
    @Override
    protected void bindViews() {
        // Builds the header and a fresh categoryModel, which initAfterService then fills from the
        // intent.
        setupHeaderViews();
        hideSearchIcon();
        this.categoryModel = new ProductByCategoryModel();
    }

    /**
     * Function to set the shipping in case already input value in site.
     */
    public void prefillShippingAndCheckout() {
        try {
            // A saved shipping address fills the model; a first name equal to the relationship
            // label is stored as empty.
            ShippingAddressModel shippingAddressModel = AppPreferences.getInstance().getShippingAddress();
            if (shippingAddressModel != null) {
                this.checkoutModel.setFirstName(shippingAddressModel.getFirstName().trim().equals(this.hostActivity.getResources().getString(R.string.lbl_relationship)) ? "" : shippingAddressModel.getFirstName());
                this.checkoutModel.setLastName(shippingAddressModel.getLastName());
                this.checkoutModel.setAddressOne(shippingAddressModel.getLineOne());
                this.checkoutModel.setAddressTwo(shippingAddressModel.getLineTwo());
                this.checkoutModel.setCity(shippingAddressModel.getCity());
                // isCityNotShown is 1 when the address city, in upper case, is not among the
                // cities from the zip lookup.
                this.checkoutModel.setIsCityNotShown(!this.cityNames.contains(shippingAddressModel.getCity().toUpperCase()) ? 1 : 0);
                this.checkoutModel.setState(shippingAddressModel.getStateProvince());
                this.checkoutModel.setPhoneNumber(shippingAddressModel.getPhoneNumber());
                this.checkoutModel.setBusinessName(shippingAddressModel.getBusinessName());
                this.checkoutModel.setDeceasedName(shippingAddressModel.getDeceasedName());
                if (!(shippingAddressModel.getLocationId() == null || shippingAddressModel.getLocationId().length() <= 0)) {
                    this.locationId = shippingAddressModel.getLocationId();
                }
            }
            syncCheckoutLocation();
            this.checkoutModel.setLocationType(BrandUtils.getLocationName(this.locationCodes, this.locationNames, this.locationId));
            // No key from today or tomorrow means a date still has to be picked, so the delivery
            // calendar opens; with a key, the order continues with that date and the flex choices
            // saved in preferences.
            if (this.pendingFlexKey.isEmpty()) {
                AppContainer.getInstance(this).getProductService().openDeliveryCalendar(this, this.checkoutModel, this.collectionId, this.brandCode2, this.zipCode, this.locationId, this.deliveryCode, this.deliveryCalendar, this.altCalendar);
                return;
            }
            this.checkoutModel.setCountryCode(this.checkoutModel.getCountryCode3());
            this.checkoutModel.setZipCode(String.valueOf(this.zipCode));
            this.checkoutModel.setLocationId(this.locationId);
            this.checkoutModel.setQuantity(1);
            this.checkoutModel.setFlexOptionKey(AppPreferences.getInstance().getFlexOptionKey());
            this.checkoutModel.setFlexVariantId(AppPreferences.getInstance().getFlexVariantId());
            this.checkoutModel.setForceFlex(AppPreferences.getInstance().getForceFlex());
            AppPreferences.getInstance().setCheckoutModel(this.checkoutModel);
            // Subscriptions skip add-ons and go straight to the cart.
            if (!this.checkoutModel.getHasSubscription()) {
                loadAddOns(this.pendingFlexKey);
            } else {
                addToCartForDate(this.pendingFlexKey);
            }
        } catch (Exception e) {
            // An exception is printed and the checkout stops here.
            e.printStackTrace();
        }
    }

    /**
     * Puts a new city at the front, ignores one already listed, and keeps a single city-not-shown
     * entry at the end. Example: adding A and then B gives B, A, city not shown.
     */
    public void addCityName(String cityName) {
        if (this.cityNames.size() == 0) {
            this.cityNames.add(0, cityName);
        } else if (!this.cityNames.contains(cityName)) {
            this.cityNames.add(0, cityName);
        }
        if (!this.cityNames.contains(getString(R.string.city_not_shown))) {
            this.cityNames.add(getString(R.string.city_not_shown));
        }
    }

    /**
     * Handle error on cart.
     * @param error : Error returned by the service
     */
    public void handleCartError(ServiceError error) {
        // Returns the page to plain pricing and clears isFetchingDetails, then reports the error:
        // offline gets the retry dialog, Unauthorized the session expired dialog, anything else
        // the general error dialog. handleError runs in every case.
        this.isFetchingDetails = false;
        resetSubscription();
        if (error!=null && error.getErrorCode() == ServiceError.OFFLINE){
            showSubscriptionPriceError();
        }
        else if (error!=null && error.getErrorCode() == ResponseStatus.Unauthorized.getCode()) {
            showSessionExpiredDialog();
        } else {
            showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
        }
        handleError(error, hostActivity);
    }

    /**
     * Loads the related products
     * @param rvProductListView : Recycler view for realted products
     * @param moreInCollectionProgress : Progress bar while viewing.
     * @param relatedTitle : Realated title for the array
     */
    public void loadRelatedProducts( RecyclerView rvProductListView, final ProgressBar moreInCollectionProgress, TextView relatedTitle) {
        // Keeps the views for the related list and loads eight products of the collection; a
        // collection id containing a slash is loaded by its path on page 0.
        this.moreInCollectionProgress=moreInCollectionProgress;
        this.relatedRecycler = rvProductListView;
        this.relatedTitle = relatedTitle;
        loadCategoryProducts("8", this.collectionId, this.brandCode,0);
    }

    public void setCustomerDob(String customerDob) {
        this.checkoutModel.setCustomerDOB(customerDob);
    }

    /**
     * Failure of the location type request started by fetchCheckoutSession.
     */
    @Override
    public void handleOnFailure(ServiceError error, Object response) {
        if (!isActivityAlive()) {
            return;
        }
        handleError(error, this);
        showErrorDialog(error, getResources().getString(R.string.app_name));
    }

    /**
     * Fills the location types available for the product
     * @param response : location types of the product
     */
    @Override
    public void handleOnSuccess(Object response) {
        if (!isActivityAlive()) {
            return;
        }
        LocationTypeByProductDetail detail = (LocationTypeByProductDetail) response;
        // Both lists are cleared together so codes and names stay aligned by index.
        if (this.locationNames.size() > 0) {
            this.locationNames.clear();
            this.locationCodes.clear();
        }
        this.locationCodes.addAll(detail.getLocationIdList());
        this.locationNames.addAll(detail.getLocationNameList());
        if (this.locationNames.size() > 0) {
            TextView locationText = this.locationText;
            if (locationText != null) {
                locationText.setText(BrandUtils.getLocationName(this.locationCodes, this.locationNames, this.locationId));
            }
            // Clearing isLocationInitialized makes the spinner's next selection event apply the
            // saved location type name rather than the adapter's default item.
            this.isLocationInitialized = false;
            Spinner spinner = this.locationSpinner;
            if (spinner != null) {
                spinner.setAdapter(new LocationSpinnerAdapter(this.hostActivity, R.layout.adapter_location_spinner_item_right, this.locationNames));
            }
            selectSpinnerItem();
        }
    }

    /**
     * Copies the checked SKU into the checkout model
     * @return true if no SKU is checked
     */
    public boolean updateSelectedSku() {
        for (int i = 1; i < this.sizeAndPriceLayout.getChildCount(); i++) {
            // Child 0 is not a row, so row i is SKU i - 1; the first checked row wins and the
            // gallery goes back to its first page.
            if (((RadioButton) this.sizeAndPriceLayout.getChildAt(i).findViewById(R.id.productdetail_chkboxlarge)).isChecked()) {
                this.imagePager.setCurrentItem(0);
                Product product = this.product;
                ProductSku sku = product.getProductSkus().get(i - 1);
                this.checkoutModel.setProductBase(product.getBaseCode());
                if (sku != null) {
                    this.checkoutModel.setProductSKU(BrandUtils.formatPartNumber(sku.getPartNumber()));
                    this.checkoutModel.setPrice(StringUtils2.parsePrice(SkuPriceFormatter.getSalePrice(sku)));
                    // A checked box writes the subscription fields through
                    // updateSubscriptionModel; otherwise the list price, no adjustment and no
                    // rules.
                    if (this.subscriptionCheckBox.isChecked()) {
                        updateSubscriptionModel();
                    } else {
                        this.checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(sku));
                        this.checkoutModel.setPriceAdjustments("0.0");
                        this.checkoutModel.setPriceRules(null);
                    }
                    this.checkoutModel.setProductImagePath(BrandUtils.buildImageUrl(sku.getImage().getPath(), sku.getImage().getName()));
                    this.checkoutModel.setShipAlone(sku.getAvailability().getShipAlone());
                    this.checkoutModel.setShipNow(sku.getAvailability().getShipNow());
                }
                return false;
            }
        }
        return true;
    }

    private TextView showMoreText;
    private RelativeLayout deliveryDateLayout;
    private ViewStub productSpecsStub;
    private RelativeLayout peopleCountLayout;
    private ViewStub descriptionStub;
    private TextView sortByText;
    private RelativeLayout locationTypeLayout;
    private HorizontalScrollView horizontalScrollView;
    private TextView warningText;
    private RelativeLayout backLayout;
    private LinearLayout descriptionLayout;
    private RelativeLayout scrollContainer;
    private LinearLayout smartGiftLayout;
    private LinearLayout recentProductListLayout;
    private LinearLayout moreProductListLayout;
    private AppCompatSpinner reviewTypeSpinner;
    private LinearLayout trendingProductListLayout;
    private LinearLayout menusLayout;
    private LinearLayout zipLocationLayout;
    private LinearLayout zipLayout;
    private AppCompatButton writeQuestionButton;
    private LinearLayout sizeAndPriceLayout;
    private LinearLayout giftMessageLayout;
    private CardView zipCodeCard;
    private TextViewWithClickableSpans subscriptionTermsText;
    private Space zipLayoutSpace;
    private Space noZipLayoutSpace;
    private RelativeLayout viewPagerLayout;
    private TextView rightLeftText;
    private RelativeLayout freeShippingLayout;
    private TextView rightMiddleText;
    private ImageView viewOnTableIcon;
    private TextView rightMostText;
    private TextView recentlyViewedText;
    private TextView moreInCollectionText;
    private TextView trendingText;
    private TextView locationText;
    private TextView overlayText;
    private ReviewsAdapter<ReviewResponse.ReviewData> reviewsAdapter;
    private TextView peopleCountText;
    private ViewPagerForHorizentalScroll productListPager;
    private TextView selectFrequencyText;
    private TextView floristDescriptionText;
    private TextView messageLengthText;
    private ReconnectReceiver networkReceiver;
    private TextView suggestionText;
    private EditText giftMessageEdit;
    private Button retryButton;
    private View zipView;
    private Button nextButton;
    private Button manageAddressButton;
    private CheckBox giftMessageCheckBox;
    private TextView signInLinkText;
    private TextView sendSmartGiftText;
    private Button beFirstButton;
    private CustomProgressBar subscriptionDescriptionProgress;
    private RelativeLayout nextLongLayout;
    private CustomProgressBar subscriptionTermsProgress;
    private CustomCheckBox passportCheckBox;
    private CustomProgressBar passportProgress;
    private AppCompatImageView retrySubscriptionDescriptionIcon;
    private AppCompatImageView retrySubscriptionTermsIcon;
    private ViewFlipper passportViewFlipper;
    private ImageView importZipCodeIcon;
    private boolean isDataLoaded;
    private boolean isViewCreated;
    private String giftMessage;
    private CustomeSpinner frequencySpinner;
    private int selectedTabIndex;
    private int maxMessageLength;
    private String firstName;
    private String sourcePage;
    private boolean isGiftMessageEnabled;

    /**
     * Binds the views under v, reads the intent extras into categoryModel and checkoutModel,
     * starts loadProductDetails or the retry screen, and attaches the listeners. It runs at the
     * end of onCreate, after appConfig, the saved state and the passport products are in place.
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
        smartGiftLayout.setVisibility(appConfig.getConfig().isSmartGiftEnabled() ? View.VISIBLE : View.GONE);
        locationSpinner = (CustomeSpinner) v.findViewById(R.id.productdetail_SpinnerlocationType);
        zipCodeEdit = (EditText) v.findViewById(R.id.productdetail_edtZipCode);
        retryButton = (Button) findViewById(R.id.retryButton);
        zipLocationLayout = (LinearLayout) v.findViewById(R.id.zipLocationLayout);
        // The same spinner serves as both freqTypeSpinner and frequencySpinner.
        freqTypeSpinner = frequencySpinner = (CustomeSpinner) v.findViewById(R.id.spinner_freqType);
        deliveryMessageLayout = (LinearLayout) v.findViewById(R.id.deliveryMessageLayout);
        deliveryView = (TextView) v.findViewById(R.id.productdetail_txtdeliverymessage);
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
        passportCrossIcon = cross_passport = (ImageView) v.findViewById(R.id.passport_cross);
        freeShippingLayout = relativelayout_passport = (RelativeLayout) v.findViewById(R.id.rlFreeShiping);
        axisProgressBar = (ProgressBar) v.findViewById(R.id.progress_axis);
        viewOnTableIcon = (ImageView) v.findViewById(R.id.iv_viewontable);
        infoIcon = (ImageView) v.findViewById(R.id.iv_info);
        imagePager = (ViewPager) v.findViewById(R.id.productdetail_viewpagerimagepager);
        pageIndicator = (LinePageIndicator) v.findViewById(R.id.productdetail_viewpagerindicator);
        floristDescriptionText = (TextView) v.findViewById(R.id.productDetail_floristDesc);
        passportEligibleIcon = (ImageView) v.findViewById(R.id.img_passport_eligible);
        reviewRecyclerView = (RecyclerView) v.findViewById(R.id.rv_review);
        reviewProgressBar = (ProgressBar) v.findViewById(R.id.pbReview);
        emptyText = (TextView) v.findViewById(R.id.empty_text);
        ImageView img_faq = (ImageView) v.findViewById(R.id.img_faq);
        ImageView img_call = (ImageView) v.findViewById(R.id.img_call);
        sizeAndPriceLayout = (LinearLayout) v.findViewById(R.id.productdetail_layoutsizenprice);
        zipLayout = (LinearLayout) v.findViewById(R.id.zipLayout);
        horizontalScrollView = (HorizontalScrollView) v.findViewById(R.id.h_views);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        horizontalPager = productListPager = (ViewPagerForHorizentalScroll) v.findViewById(R.id.pager);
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
        subscriptionCheckBox = (CustomCheckBox) v.findViewById(R.id.cb_subscriptioncheck);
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
        // Html.fromHtml renders the markup in the passport-added text.
        passportInCartText.setText(Html.fromHtml(getString(R.string.passport_added_to_cart)));
        removePassportIcon.setOnClickListener(this::clearSubscriptionCheckbox);
        updatePassportState();
        TextView textView = (TextView) v.findViewById(R.id.textViewTermConditionsId);
        AccessibilityUtils.setRoleDescription(textView, "Link");

        String linkText = getString(R.string.u_terms_and_conditions_u);
        SpannableString spannableString = new SpannableString(linkText);
        spannableString.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
        textView.setText(spannableString);
        textView.setOnClickListener(this::showTermsDialog);
        setupSortAndSearch(v);
        reviewTypeSpinner.setSelected(false);
        reviewTypeSpinner.setSelection(0, true);
        // With questions off the type spinner offers Reviews only, so question mode cannot be
        // picked.
        if (!appConfig.getConfig().isQuestionsEnabled()) {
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
                // Position 0 reloads reviews from page 1 with the current sort; position 1
                // switches to questions.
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
        signInLinkText.setOnClickListener(this::launchSelectionActivity);

        sendSmartGiftText.setOnClickListener(this::shareSmartGift);

        imageUrls = new ArrayList<>();
        imageNames = new ArrayList<>();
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
                // Only review mode pages, and only while more reviews exist than are loaded. Once
                // the first visible position plus the visible count reaches five, the next page is
                // asked for; for example first visible 3 with 2 on screen. isLoadingReviews holds
                // further requests until that page arrives.
                if (reviewTypeSpinner.getSelectedItemPosition() == 0 && reviewTotalCount > reviewList.size()) {
                    if (isLoadingReviews) {
                        return;
                    }
                    int visibleItemCount = layoutManager.getChildCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + firstVisibleItem) >= 5) {
                        if (!productBase.isEmpty()) {
                            sortByList.clear();
                            sortByList.add(new ReqParamSearchReview.SortBy(reviewSortKeys.get(
                                    sortSpinner.getSelectedItem().toString()), false));
                            if (ensureOnline()) {
                                pageNumber += 1;
                                loadReviews(productBase, sortByList, pageNumber, false);
                            }
                        }
                        isLoadingReviews = true;
                    }
                }
            }
        });
        // The passport box label prefers the entrance message, then the product description inside
        // the free-ship text, then the plain free-ship text, each with the icon in front.
        if (ListUtils.isNotEmpty(passportProducts) && !StringUtils2.isNullOrEmpty(passportProducts.get(0).getMessageAtEntrance())) {
            passportCheckBox.setText(createIconLabel(passportProducts.get(0).getMessageAtEntrance()), TextView.BufferType.SPANNABLE);
        } else if (ListUtils.isNotEmpty(passportProducts) && !StringUtils2.isNullOrEmpty(passportProducts.get(0).getProductDescription())) {
            passportCheckBox.setText(createIconLabel(getString(R.string.free_ship_long_description, passportProducts.get(0).getProductDescription())), TextView.BufferType.SPANNABLE);
        } else {
            passportCheckBox.setText(createIconLabel(getResources().getString(R.string.free_ship)), TextView.BufferType.SPANNABLE);
        }

        hostActivity.setNavListeners(img_faq, img_call);

        // Normal pager height is the screen width divided by 0.92, so a 1080 px wide screen gives
        // 1173 px.
        int height = (int) (KeyboardUtils.getScreenWidth(hostActivity) / 0.92);
        // the image pager gets a lower height in multi-window mode
        int pagerHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()
                ? (int) (KeyboardUtils.getScreenWidth(hostActivity) / 2.2) : height;
        imagePager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pagerHeight));

        passportCrossIcon.setOnClickListener(this::toggleDetailsPanel);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.collection_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.trending_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.recent_tab_text));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (!appConfig.getConfig().isReviewsEnabled()) {
            reviewsLayout.setVisibility(View.GONE);
        }
        // Swiping the pager moves the tab, and onTabSelected moves the pager when a tab is tapped.
        productListPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);
        overlayText.setVisibility(View.GONE);
        // The counter starts at the 200-character maximum.
        messageLengthText.setText(getString(R.string.max_character_text, Integer.valueOf(200), "characters"));
        checkoutModel.setOcassionCode(getIntent().getStringExtra(AppConstants.EXTRA_OCCASION_CODE));
        sourcePage = getIntent().getStringExtra(AppConstants.EXTRA_SOURCE_PAGE);
        if (getIntent().hasExtra("collectionid")) {
            collectionId = getIntent().getStringExtra("collectionid");
        }
        // A productBase extra brings a brand code and collection id and fixes the country to USA.
        // Otherwise the product object extra, or the product base extra with the primary brand,
        // fills categoryModel, and the country and international extras are read.
        if (getIntent().hasExtra("productBase")) {
            brandCode = getIntent().getStringExtra("brandcode");
            categoryModel.setProductBase(getIntent().getStringExtra("productBase"));
            categoryModel.setBrandCode(getIntent().getStringExtra("brandcode"));
            collectionId = getIntent().getStringExtra("collectionid");
            checkoutModel.setBrandCode(getIntent().getStringExtra("brandcode"));
            checkoutModel.setCountryCode3("USA");
        } else {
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
                    // The 3D asset is requested early when the product extra is 3D enabled and
                    // axis is enabled.
                    if (intentProduct.is3dEnabled() && appConfig.getConfig().isAxisEnabled()) {
                        loadAxisAssets(intentProduct.getBaseCode());
                    }
                    if (!StringUtils2.isNullOrEmpty(intentProduct.getImage().getPath())) {
                        categoryModel.setProductImagePath(BrandUtils.buildImageUrl(intentProduct.getImage().getPath(),
                                intentProduct.getImage().getName()));
                    } else {
                        categoryModel.setProductImagePath(defaultModel.getProductImagePath());
                    }
                } else {
                    categoryModel.setProductBase(getIntent().getStringExtra(AppConstants.EXTRA_PRODUCT_BASE));
                    categoryModel.setBrandCode(CheckoutConstant.primaryBrand);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            if (getIntent().hasExtra("key_first_name") && getIntent().getStringExtra("key_first_name") != null) {
                firstName = getIntent().getStringExtra("key_first_name");
            }
            if (getIntent().hasExtra("from")) {
                checkoutModel.setIsInternational(getIntent().getStringExtra("from").equalsIgnoreCase("international_delivery"));
            }
            if (getIntent().hasExtra(AppConstants.EXTRA_BRAND_CODE)) {
                String extraBrandCode = getIntent().getStringExtra(AppConstants.EXTRA_BRAND_CODE);
                String extraIsInternational = getIntent().getStringExtra(AppConstants.EXTRA_IS_INTERNATIONAL);
                String extraInternationalCountry = getIntent().getStringExtra(AppConstants.EXTRA_INTERNATIONAL_COUNTRY);
                // An explicit international extra of true or false wins; without it, any
                // international country name makes the order international.
                if (extraIsInternational != null) {
                    if (extraIsInternational.equalsIgnoreCase("true")) {
                        checkoutModel.setIsInternational(true);
                    } else {
                        checkoutModel.setIsInternational(false);
                    }
                } else if (extraInternationalCountry != null && !extraInternationalCountry.isEmpty()) {
                    checkoutModel.setIsInternational(true);
                }
                if (!TextUtils.isEmpty(extraBrandCode)) {
                    checkoutModel.setBrandCode(extraBrandCode);
                } else {
                    checkoutModel.setBrandCode(categoryModel.getBrandCode());
                }
            } else {
                checkoutModel.setBrandCode(categoryModel.getBrandCode());
            }
            // A deep link brand code replaces brandCode; without one, the model's brand is reset
            // to categoryModel's brand.
            if (getIntent().hasExtra("deeplinkBrandCode")) {
                brandCode = getIntent().getStringExtra("deeplinkBrandCode");
            } else {
                checkoutModel.setBrandCode(categoryModel.getBrandCode());
            }
            if (getIntent().hasExtra("countryCode") && !TextUtils.isEmpty(getIntent().getStringExtra("countryCode"))) {
                checkoutModel.setCountryCode3(getIntent().getStringExtra("countryCode"));
                checkoutModel.setCountryCode(getIntent().getStringExtra("countryCode"));
            } else {
                checkoutModel.setCountryCode3("USA");
            }
            if (getIntent().hasExtra("countryName") && !TextUtils.isEmpty(getIntent().getStringExtra("countryName"))) {
                checkoutModel.setCountryName(getIntent().getStringExtra("countryName"));
            } else {
                checkoutModel.setCountryName("United States");
            }
        }
        productDetailResponse = new ProductDetailResponse();
        zipLayout.setOnClickListener(this);
        if (ListUtils.isNotEmpty(locationNames)) {
            locationText.setText(BrandUtils.getLocationName(locationCodes, locationNames, locationId));
            selectSpinnerItem();
        }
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
            isIntentConsumed = true;
        }
        // A zip from any source is shown formatted.
        if (!StringUtils2.isNullOrEmpty(zipCode)) {
            if (zipCode != null && zipCode.length() > 0) {
                if (zipCodeEdit != null) {
                    zipCodeEdit.setText(StringUtils2.formatZipCode(zipCode, true));
                }
            }
        }
        if (isDomesticCountry(checkoutModel.getCountryCode3()) && appConfig.getConfig().isKlarnaEnabled()) {
            updateKlarnaView();
        }
        // productBase without fromNewsFeed counts as a deep link.
        if (getIntent().hasExtra("productBase") && !getIntent().hasExtra("fromNewsFeed")) {
            isDeepLinked = true;
        }
        trackEvent("Product Viewed");
        setupProductTracking();
        try {
            applyProductPageSettings();
            initZipCodeState();
            // Product details load only when online; otherwise the retry screen shows, and its
            // button calls loadProductDetails again.
            if (ensureOnline()) {
                loadProductDetails();
            } else {
                showRetryScreen();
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
        zipCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                zipCode = editable.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fewer than 5 characters clears the delivery date text, so no date is shown for a
                // partial zip.
                if (s.toString().length() < 5) {
                    deliveryDateText.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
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
                // Later selections store the chosen code and name. The first selection after each
                // new adapter prefers the saved location type name when no location id is set yet.
                if (isLocationInitialized) {
                    locationId = locationCodes.get(i);
                    locationText.setText(locationNames.get(i));
                    if (appConfig.getLocationType() != null) {
                        appConfig.setLocationType(locationId);
                    }
                } else {
                    // the first selection comes from the spinner setup, so the saved location type is preferred
                    isLocationInitialized = true;
                    if (AppPreferences.getInstance().getLocationTypeName() != null
                            && AppPreferences.getInstance().getLocationTypeName().length() > 0) {
                        if (StringUtils2.isNullOrEmpty(locationId)) {
                            locationId = BrandUtils.getLocationCode(locationCodes, locationNames,
                                    AppPreferences.getInstance().getLocationTypeName());
                            locationText.setText(AppPreferences.getInstance().getLocationTypeName());
                        } else {
                            locationId = locationCodes.get(i);
                            locationText.setText(locationNames.get(i));
                        }
                    } else {
                        locationId = locationCodes.get(i);
                        locationText.setText(locationNames.get(i));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        setupPagerAdapter();
        giftMessageEdit.setOnTouchListener(this::onEditTextTouch);
        giftMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 200 and uses the singular word at 1 or less. Example: 195 typed
                // characters give 5 characters.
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
        if (isGiftMessageEnabled) {
            giftMessageCheckBox.setChecked(true);
            ExpandCollapseUtils.setExpanded(giftMessageLayout, Boolean.TRUE);
        }
        giftMessageCheckBox.setOnCheckedChangeListener(this::onCardMessageToggled);
        // The restored choice replaces the in-cart state set earlier by updatePassportState; both
        // calls run before the listener below is attached.
        subscriptionCheckBox.setChecked(isSubscribed);
        subscriptionCheckBox.setOnCheckedChangeListener(this::onSubscriptionToggled);
        if (hasAlphanumericPostalCode(checkoutModel.getCountryCode3())) {
            // text input with postal-address variation and capital letters
            zipCodeEdit.setInputType(4208);
            zipCodeEdit.setHint(R.string.enter_delivery_zip_code);
            zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (hasNumericZipCode(checkoutModel.getCountryCode3())) {
            // TYPE_CLASS_NUMBER shows a numeric keyboard for the 5-digit zip.
            zipCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            zipCodeEdit.setHint(R.string.enter_delivery_zip_code);
            zipCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        }
        // A signed-in user in the US or Canada can manage addresses; signed-out users there see
        // the sign-in link unless the brand is guest only.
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
        // A zip saved for the country fills the field when none came from the intent; failing
        // that, the saved shipping address's postal code does.
        if (!AppPreferences.getInstance().getZipCode(checkoutModel.getCountryCode3()).equals("")) {
            if (StringUtils2.isNullOrEmpty(zipCode)) {
                fillSavedZipCode(checkoutModel.getCountryCode3(), zipCodeEdit);
            }
        } else if (shippingAddress != null && StringUtils2.isNullOrEmpty(zipCode)) {
            zipCode = shippingAddress.getPostalCode();
            zipCodeEdit.setText(zipCode);
        }
        // The passport card is removed when the feature is off, unless the user is already a
        // member.
        if (!appConfig.getConfig().isPassportEnabled() && !AppPreferences.getInstance().isPassportMember()) {
            v.findViewById(R.id.passport_ll).setVisibility(View.GONE);
        }
        deliveryDesignButton.setOnClickListener(this::showProductInfoDialog);
        beFirstButton.setOnClickListener(this::showReviewOrQuestionDialog);
        setAccessibilityDescriptions();
    }
    private TextView trendingTab, deliveryInfoText;
    private TextView recentLink;
    private LinearLayout detailsLayout2;
    private RelativeLayout contentContainer, bannerLayout4;
    private LinearLayout featuredTabLayout, retryLayout;
    private boolean isGiftSelected2;
    private boolean isNewUser;
    private ResultRequestHelper sessionHelper;
    private ReconnectReceiver connectivityReceiver;
    private boolean localOnly;

    private boolean isFetchingDetails;

    @Override
    public void onLoginStateCleared() {
        AppPreferences.getInstance().setLoginStateCleared(true);
    }

    /**
     * Replaces skuList2 in place with the fetched subscription prices, applies them and only then
     * clears isFetchingDetails.
     */
    public void replaceSkuList(List<ProductSku> newList) {
        skuList2.clear();
        skuList2.addAll(newList);
        refreshSubscriptionState();
        isFetchingDetails = false;
    }

    /**
     * Rebinds the rows with plain prices unless the box is checked, then redraws the section list.
     */
    public void refreshVariants() {
        if (!subscriptionCheckBox.isChecked()) {
            bindSkuOptions(skuList);
        }
        adapter.notifyDataSetChanged();
    }

    public void updatePersonalization(String text) {
        checkoutModel.setPersonalizationInformation(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for request codes 332 and 13434, like 65434 below, resume checkout with the
        // current model.
        if (332 == requestCode && RESULT_OK == resultCode) {
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (13434 == requestCode && RESULT_OK == resultCode) {
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (resultCode == RESULT_OK && requestCode == sessionHelper.getRequestCode() && sessionHelper.shouldHandleResult()) {
            // The session helper's own request is handled only when shouldHandleResult agrees; the
            // model is saved before checkout resumes.
            AppPreferences.getInstance().setCheckoutModel(checkoutModel);
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (220 == requestCode) {
            // The address screen returns the chosen address as list, plus its location id and SKU;
            // the location and zip on this page then follow the address.
            if (RESULT_OK == resultCode && data != null && data.hasExtra("list")) {
                checkoutModel.setIsCityNotShown(data.hasExtra("isCityNotShown") ? data.getIntExtra("isCityNotShown", 0) : 0);

                final ShippingAddressModel shippingAddressModel = data.getParcelableExtra("list");

                appConfig.setShippingAddress(shippingAddressModel);
                appConfig.setProductSku(data.getStringExtra("product_sku"));
                appConfig.setLocationId(data.getStringExtra("location_id"));

                locationId = data.getStringExtra("location_id");
                String selection = BrandUtils.getLocationName(locationCodes, locationNames, locationId);
                appConfig.setLocationName(selection);

                if (null != locationText) {
                    selectSpinnerItem();
                    locationText.setText(selection);
                }
                pdpZipCode = shippingAddressModel.getPostalCode();
                if (pdpZipCode != null && pdpZipCode.length() > 0) {
                    if (zipCodeEdit != null) {
                        String zipCode = StringUtils2.formatZipCode(pdpZipCode, true);
                        if (!StringUtils2.isEmpty(zipCode)) {
                            zipCodeEdit.setError(null);
                        }
                        zipCodeEdit.setText(zipCode);
                    }
                } else {
                    // An address without a postal code leaves the zip as it was.
                    ToastUtils.showToast(hostActivity, "Zipcode Not Available For Selected Contact");
                }
            }
        } else if (RESULT_OK == resultCode && AppConstants.REQUEST_CODE_ADD_MESSAGE == requestCode) {

            if (data != null) {
                // The gift message screen's text replaces the field, with the cursor placed at its
                // end.
                cardMessage = data.getStringExtra(AppConstants.GIFT_MESSAGE);
                if (giftMessageEdit != null) {
                    giftMessageEdit.setText(cardMessage);
                    giftMessageEdit.setSelection(giftMessageEdit.getText().length());
                }
            }

        } else if (requestCode == AppConstants.REQUEST_CODE_LOGIN_FROM_CHECKOUT && resultCode == RESULT_OK) {
            // After sign-in from checkout the cart button shows only for the USA, and a checked
            // subscription continues to checkout straight away.
            if (addToCartButton2 != null && loginPromptText != null) {
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    addToCartButton2.setVisibility(View.VISIBLE);
                    if (!isUsa(checkoutModel.getCountryCode3()))
                        addToCartButton2.setVisibility(View.GONE);
                    loginPromptText.setVisibility(View.GONE);

                    if (subscriptionCheckBox != null && subscriptionCheckBox.isChecked()) {
                        AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);
                    }

                } else {
                    addToCartButton2.setVisibility(View.GONE);
                    loginPromptText.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            if (addToCartButton2 != null && loginPromptText != null) {
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    // After a plain sign-in the subscription box is checked, which runs its
                    // listener, and payment options load for the signed-in user.
                    if (subscriptionCheckBox != null) {
                        subscriptionCheckBox.setChecked(true);
                    }
                    loadPaymentOptions();
                    if (!isUsa(checkoutModel.getCountryCode3()))
                        addToCartButton2.setVisibility(View.GONE);
                    loginPromptText.setVisibility(View.GONE);

                } else {
                    addToCartButton2.setVisibility(View.GONE);
                    loginPromptText.setVisibility(View.VISIBLE);
                }
            }
        } else if (65434 == requestCode && RESULT_OK == resultCode) {
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (12543 == requestCode && RESULT_OK == resultCode) {
            // The flex picker returned OK, so personalization or the shipping step comes next.
            showPersonalizationOrContinue();
        }
    }


    @Override
    public void onBackPressed() {
        // super finishes the screen first; then the add to cart transaction is marked failed, and
        // a screen reached from search goes back home with the search-back flag set.
        super.onBackPressed();
        Crittercism.failTransaction("Add to Cart");
        if (isSearchBack) {
            AppPreferences.getInstance().setFromSearchBack(true);
            isSearchBack = false;
            openHomeActivity();
        }
    }

    @Override
    public void onClick(View view) {
        // Handles taps by view id for the header, buttons and rows that registered this activity
        // as their click listener.
        switch (view.getId()) {
            case R.id.btn_write_quest: {
                AskQuestionDialogFragment dialog = AskQuestionDialogFragment.Companion.newInstance(product);
                dialog.show(getSupportFragmentManager(), AskQuestionDialogFragment.class.getSimpleName());
            }
            break;
            case R.id.btn_write_review: {
                WriteReviewDialogFragment dialog = WriteReviewDialogFragment.factory.newInstance(product);
                dialog.show(getSupportFragmentManager(), WriteReviewDialogFragment.class.getSimpleName());
            }
            break;
            case R.id.header_relativeback:
                onBackPressed();
                break;
            case R.id.header_txtrightleft:
                startActivity(new Intent(hostActivity, SearchActivity.class));
                break;
            case R.id.header_txtrightmiddle:
                // Opens MyCartActivity when the cart has items, or when a guest cart exists and
                // the user is signed out; otherwise CartActivity opens, first finishing the
                // tracked current activity when CartActivity is declared.
                if (CartService2.Companion.getItemCount() > 0
                        || (AppPreferences.getInstance().hasGuestCart() && !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1"))) {
                    startActivity(new Intent(hostActivity, MyCartActivity.class));
                } else {
                    if (isActivityDeclared(CartActivity.class.getName()))
                        ActivityTracker.getInstance().getCurrentActivity().finish();
                    startActivity(new Intent(hostActivity, CartActivity.class));
                }
                break;
            case R.id.header_txtrightmost:
                showThreeDotsMenu(recentLink, null);
                break;

            case R.id.productdetail_today://today
            {
                // the button is re-enabled after a delay to block repeated taps
                todayButton.setEnabled(false);
                todayButton.postDelayed(() -> enableAddToCartButton(), 2000);
                pendingFlexKey = "";
                // deliveryOption tells validateDeliveryDate which day was tapped: 0 today, 1
                // tomorrow, -1 no fixed day.
                deliveryOption = 0;
                addToCart();
                break;

            }
            case R.id.productdetail_tomorrow://tomorrow
            {
                tomorrowButton.setEnabled(false);
                tomorrowButton.postDelayed(() -> enableBuyButton(), 2000);
                pendingFlexKey = "";
                deliveryOption = 1;
                addToCart();
                break;

            }
            case R.id.productdetail_next: //checkout
            case R.id.productdetail_nextLong://checkout long
                // Both checkout buttons use option -1, so the delivery calendar opens after the
                // zip checks.
                nextButton.setEnabled(false);
                nextButton.postDelayed(() -> enableCheckout(), 2000);
                pendingFlexKey = "";
                deliveryOption = -1;
                addToCart();
                break;

            case R.id.suggestion_text:
                // The occasion message screen returns its text under GIFT_MESSAGE.
                startActivityForResult(new Intent(this, GiftMessageOccasionActivity.class), AppConstants.REQUEST_CODE_ADD_MESSAGE);
                break;
            case R.id.retryButton:
                if (ensureOnline())
                    loadProductDetails();
                break;
            case R.id.pdp_manage_address://manage address
                Intent intent = new Intent(hostActivity, ShippingAddressActvity.class);
                intent.putExtra(AppConstants.PAGE_NAME, pageName);
                intent.putExtra(ShippingAddressActvity.COUNTRY_CODE_KEY, checkoutModel.getCountryCode3());
                intent.putExtra(ShippingAddressActvity.PRODUCT_SKU_KEY, checkoutModel.getProductSKU());
                // 220 brings the chosen address back to onActivityResult.
                startActivityForResult(intent, 220);
                break;

            case R.id.zipLayout://account zip layout
                zipCodeEdit.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // SHOW_FORCED opens the soft keyboard for the zip field.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
                break;

            case R.id.productdetail_location:
                KeyboardUtils.hideKeyboard(hostActivity);
                // The spinner only opens once location types have loaded; before that a wait
                // message shows.
                if (locationNames.size() > 0) {
                    locationSpinner.performClick();
                } else {
                    ToastUtils.showToast(hostActivity, getResources().getString(R.string.alert_please_wait));
                }
                break;
            case R.id.productdetail_RelativelocationType:
                locationSpinner.performClick();
                break;
            case R.id.tv_everyweek_txt:
                subscriptionCheckBox.setChecked(!subscriptionCheckBox.isChecked());
                break;
            case R.id.iv_info:
                showQuickGuideDialog();
                break;

            case R.id.iv_retry_subscription_small_description:
                if (ensureOnline()) {
                    loadSubscriptionDetail();
                }
                break;
            case R.id.iv_retry_subscription_terms_condition_description:
                if (ensureOnline()) {
                    loadSubscriptionTerms(true);
                }
                break;
            case R.id.iv_viewontable:

                // The AR intent passes the first asset's GLB in ar_preferred mode to the ARCore
                // package, and starts only when an activity resolves it, so devices without one
                // get no exception.
                if (axisAssets != null && axisAssets.size() > 0) {
                    Intent sceneViewerIntent = new Intent(Intent.ACTION_VIEW);
                    Uri intentUri =
                            Uri.parse("https://arvr.google.com/scene-viewer/1.0").buildUpon()
                                    .appendQueryParameter("file", axisAssets.get(0).getGlb())
                                    .appendQueryParameter("mode", "ar_preferred")
                                    .build();
                    sceneViewerIntent.setData(intentUri);
                    sceneViewerIntent.setPackage("com.google.ar.core");
                    if (sceneViewerIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(sceneViewerIntent);
                    }
                }

                break;

            case R.id.productdetail_layoutlarge:
                if (isGiftSelected2 && hasPendingRequest) {
                    localOnly = false;
                }


                // The row's tag is its SKU position. With the box checked and no subscription
                // prices loaded, the tap shows a fetching message while isFetchingDetails is set,
                // or starts a load, instead of selecting.
                int position = (int) view.getTag();
                imagePager.setCurrentItem(0);
                if (subscriptionCheckBox.isChecked() && ListUtils.isEmpty(skuList2)) {
                    if (isFetchingDetails) {
                        ToastUtils.showToast(hostActivity, getString(R.string.fetching_subscription_data));
                    } else {
                        loadPaymentOptions();
                    }
                } else {
                    selectVariant(position);
                }
                break;
            case R.id.productdetail_txtShowMore:
                // Show more swaps the specs view for the long description with a scroll
                // transition; hide swaps them back.
                TransitionManager.beginDelayedTransition(descriptionLayout, new ChangeScroll());
                if (webView != null)
                    webView.setVisibility(View.VISIBLE);
                hideText.setVisibility(View.VISIBLE);
                showMoreText.setVisibility(View.GONE);
                if (descriptionWebView != null)
                    descriptionWebView.setVisibility(View.GONE);

                break;
            case R.id.productdetail_txtHide:
                TransitionManager.beginDelayedTransition(descriptionLayout, new ChangeScroll());
                if (descriptionWebView != null)
                    descriptionWebView.setVisibility(View.VISIBLE);

                hideText.setVisibility(View.GONE);

                showMoreText.setVisibility(View.VISIBLE);
                if (webView != null)
                    webView.setVisibility(View.GONE);
                break;

            case R.id.productdetail_txtMoreinCollection:
                try {
                    featuredTabLayout.setVisibility(View.GONE);
                    detailsLayout2.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.GONE);
                    activeTabIndex = 0;
                    // Collection products load on first open; later opens rebind the kept list on
                    // the next main-thread pass.
                    if (moreInCollectionProducts.size() == 0) {
                        if (NetworkUtils.isConnected(hostActivity)) {
                            loadCategoryProducts("8", collectionId, brandCode, 0);
                        } else {
                            showErrorMessage(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date.")
                                    , hostActivity.getResources().getString(R.string.app_name), "");
                        }
                        moreInCollectionProgress.setVisibility(View.GONE);

                    } else {
                        scrollContainer.post(() -> populateRelatedProducts());

                    }
                    moreInCollectionTab.setBackground(getResources().getDrawable(R.drawable.bg_white_bottom_green));
                    moreInCollectionTab.setTextColor(getResources().getColor(R.color.green_light));
                    trendingTab.setBackground(null);
                    trendingTab.setTextColor(getResources().getColor(R.color.gray_product_detail_disable));
                    headerText.setBackground(null);
                    headerText.setTextColor(getResources().getColor(R.color.gray_product_detail_disable));
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;

            case R.id.productdetail_txtTrending:
                try {
                    featuredTabLayout.setVisibility(View.GONE);
                    detailsLayout2.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                    activeTabIndex = 1;

                    // Trending loads only for a set category id other than 0, and its list is kept
                    // in relatedProducts.
                    if (!appConfig.getTrendingProductList().getCategoryIdOrIdentifier().equalsIgnoreCase("0")
                            && !StringUtils2.isEmpty(appConfig.getTrendingProductList().getCategoryIdOrIdentifier())
                    ) {
                        if (relatedProducts.size() == 0) {
                            if (NetworkUtils.isConnected(hostActivity)) {
                                loadCategoryProducts(
                                        String.valueOf(appConfig.getTrendingProductList().getNumberOfProductsToShow())
                                        , appConfig.getTrendingProductList()
                                                .getCategoryIdOrIdentifier(),
                                        CheckoutConstant.primaryBrand

                                        , 1
                                );
                            } else {
                                showErrorMessage(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date.")
                                        , hostActivity.getResources().getString(R.string.app_name), "");
                            }
                            progressBar.setVisibility(View.GONE);

                        } else {
                            scrollContainer.post(() -> relatedProductPrice());

                        }
                    }

                    moreInCollectionTab.setBackground(null);
                    moreInCollectionTab.setTextColor(ContextCompat.getColor(this, R.color.gray_product_detail_disable));
                    trendingTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_bottom_green));
                    trendingTab.setTextColor(getResources().getColor(R.color.green_light));
                    headerText.setBackground(null);
                    headerText.setTextColor(getResources().getColor(R.color.gray_product_detail_disable));
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;

            case R.id.productdetail_txtRecentlyViewed:
                try {
                    // Recently viewed clears its list and the featured layout on each tap.
                    featuredTabLayout.setVisibility(View.VISIBLE);
                    detailsLayout2.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.GONE);
                    productList.clear();
                    featuredTabLayout.removeAllViews();
                    activeTabIndex = 2;


                    moreInCollectionTab.setBackground(null);
                    moreInCollectionTab.setTextColor(ContextCompat.getColor(this, R.color.gray_product_detail_disable));
                    trendingTab.setBackground(null);
                    trendingTab.setTextColor(ContextCompat.getColor(this, R.color.gray_product_detail_disable));
                    headerText.setTextColor(ContextCompat.getColor(this, R.color.green_light));
                    headerText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_bottom_green));
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // appConfig must exist before the saved state is restored, since the trending list is
        // written back into it, and the passport products must be read before initAfterService
        // builds the passport label. The decor view is passed as the root so every view in the
        // window can be found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        setStatusBarColor(R.color.status_bar_color);
        appConfig = AppContainer.getInstance(this);
        restoreInstanceState(savedInstanceState);
        sessionHelper = appConfig.getResultRequestHelper();
        permissionDeniedMessage = getString(R.string.permission_denied_message);
        AddOnsPreferences preferences = new AddOnsPreferences(DatabaseProvider.getDatabase());
        passports = passportProducts = preferences.getPassportProducts();
        setupHeaderViews();
        initAfterService(getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the window goes away, since a shown dialog would
        // outlive the activity's window.
        dismissProgressDialog();
        KeyboardUtils.hideKeyboard(this);
        super.onDestroy();

    }


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver registered in onResume, so each resume and pause pair adds and
        // removes exactly one receiver.
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 1, a denied permission whose rationale the system no longer offers, as
        // after a permanent denial, gets the settings alert with permissionDeniedMessage.
        switch (requestCode) {
            case 1: {
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    String permission = permissions[i];

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            showSettingsAlert(this, permissionDeniedMessage);
                        }
                    }
                }
                break;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears AddGiftMessageActivity's isActive flag on return, then registers the connectivity
        // receiver and refreshes the cart state.
        AddGiftMessageActivity.isActive = false;

        registerConnectivityReceiver();
        refreshCartState();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the keys restoreInstanceState reads back, including the zip typed so far and the
        // chosen SKU index; an exception prints and the bundle keeps what was already written.
        try {
            if (appConfig != null)
                outState.putParcelable("trending_product_list", appConfig.getTrendingProductList());
            if (giftMessageCheckBox != null)
                outState.putBoolean("is_user_select_gift_box", giftMessageCheckBox.isChecked());
            outState.putString(AppConstants.GIFT_MESSAGE, cardMessage);
            if (zipCodeEdit != null)
                outState.putString("product_pdp_zip_code", zipCodeEdit.getText().toString());

            if (subscriptionCheckBox != null)
                outState.putBoolean("is_user_select_subscription", subscriptionCheckBox.isChecked());

            outState.putString("location_id", locationId);
            outState.putBoolean("SAVED_INSTANCE_STATE_CONSUMED_INTENT", isIntentConsumed);
            outState.putInt("product_variant_selected_position", selectedSkuIndex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the product pager to the tapped tab; the pager's own listener moves the tab on a
        // swipe.
        horizontalPager.setCurrentItem(tab.getPosition());
    }



    private String occasionName;
    RecyclerView recentRecycler;
    private TextView recentEmptyText;
    private TextView categoryEmptyText;



    /**
     * Reads the recently viewed products for occasionName from the local database into
     * productList. With none the list hides and the empty text shows; otherwise they are bound
     * with a count of 20. Either view may be null and is then skipped.
     */
    public void loadRecentProducts(RecyclerView recentRecycler, TextView recentEmpty) {
        try {
            productList.clear();
            ArrayList<Product> data = new CursorQuery(DatabaseProvider.getDatabase()).getProducts(occasionName);
            productList.addAll(data);

            if (productList == null || productList.size() <= 0) {
                if (recentRecycler != null)
                    recentRecycler.setVisibility(View.GONE);
                if (recentEmpty != null)
                    recentEmpty.setVisibility(View.VISIBLE);

            } else {
                if (recentRecycler != null)
                    setupThumbnailRecycler(recentRecycler, new ProductListAdapter(hostActivity, checkoutModel.getProductName(), productList, 20, "ProductDetailActivity",
                            "", "", BaseProductAdapter.DisplayMode.DEFAULT, "", ""));
                if (recentEmpty != null)
                    recentEmpty.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * Adds 15 days to a dd-MMM-yy date and moves a Saturday or Sunday result on to the following
     * Monday, keeping the dd-MMM-yy form. Text that does not parse is logged and returned
     * unchanged.
     */
    protected String computeDeliveryDate(String sDate) {
        try {
            String dateInput = "dd-MMM-yy";
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(dateInput);
            Date date = simpleDateFormat.parse(sDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Setting DATE past the month's end rolls into the next month because Calendar is
            // lenient by default.
            c.set(Calendar.DATE, c.get(Calendar.DATE) + 15);

            // move a weekend date on to the following Monday
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    c.set(Calendar.DATE, c.get(Calendar.DATE) + 1);
                    break;
                case Calendar.SATURDAY:
                    c.set(Calendar.DATE, c.get(Calendar.DATE) + 2);
                    break;
            }

            return simpleDateFormat.format(c.getTime());

        } catch (Exception e) {
            Logger.logException(e);
        }
        return sDate;
    }
    /**
     * Hides the passed empty view and keeps both views, but loads into the recent list and empty
     * text found by id in the window.
     */
    public void bindRecentProducts(RecyclerView recyler_recent, TextView empty_view) {
        empty_view.setVisibility(View.GONE);
        recentRecycler = recyler_recent;
        recentEmptyText = empty_view;
        RecyclerView recentRecycler = findViewById(R.id.rvRecent);
        TextView noRecords = findViewById(R.id.empty_text);
        loadRecentProducts(recentRecycler, noRecords);

    }





    /**
     * Applies loaded subscription prices: with the box checked the terms line shows only if it has
     * text, the model is flagged as a subscription and the rows are rebound from skuList2. With no
     * subscription prices loaded, the page falls back to plain pricing.
     */
    public void refreshSubscriptionState() {
        if (skuList2.size() > 0) {

            if (subscriptionCheckBox.isChecked()) {
                if (StringUtils2.isEmpty(subscriptionTermsText.getText().toString())) {
                    subscriptionTermsText.setVisibility(View.GONE);
                } else {
                    subscriptionTermsText.setVisibility(View.VISIBLE);
                }
                checkoutModel.setHasSubscription(true);
                bindSkuOptions(skuList2);
            }
            adapter.notifyDataSetChanged();
        } else {
            resetSubscription();
        }
    }
    @Override
    public void onWebViewReady() {
        // Tags the long description WebView ready, or inflates it as the backup view while the
        // stub is in place and a WebView provider exists.
        if (webView != null) {
            webView.setTag(true);
        } else {
            if (descriptionStub.getParent() != null &&
                    WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
                inflateWebView(true,"");
            }
        }
    }
    /**
     * Shows a SKU's price pair from its price list, using the last Retail and the last Sale
     * entries matched ignoring case. A retail price above the sale price is struck through in red
     * beside the sale price in green; otherwise only the retail price shows. Example: Retail 59.99
     * and Sale 49.99 give $49.99 and a struck-through $59.99.
     */
    public void showPrices(ProductSku item, TextView price, TextView price_compared) {
        double retail_price = 0.0, sale_price = 0.0;

        for (int i = 0; i < item.getPrices().size(); i++) {
            if (item.getPrices().get(i).getType().equalsIgnoreCase("Retail"))
                retail_price = (item.getPrices().get(i).getValue());
            if (item.getPrices().get(i).getType().equalsIgnoreCase("Sale"))
                sale_price = item.getPrices().get(i).getValue();
        }
        if (retail_price > sale_price) {
            price_compared.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            price_compared.setText(String.format("$%s", sale_price));
            price_compared.setTextColor(ContextCompat.getColor(hostActivity, R.color.green));
            price.setTextColor(ContextCompat.getColor(hostActivity, R.color.red));
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            setHtmlText(price, "$" + retail_price);
        } else {
            price_compared.setText(String.format("$%s", retail_price));
            price_compared.setVisibility(View.VISIBLE);
            price_compared.setTextColor(ContextCompat.getColor(hostActivity, R.color.gray_heading));
            price.setVisibility(View.GONE);
        }


    }
    @Override
    public void onPaymentCanceled() {
        AppPreferences.getInstance().setPaymentInProgress(false);
    }

    /**
     * Keeps the category views and, when a category config exists, loads its products by category
     * id on page 1.
     */
    public void bindCategoryProducts(RecyclerView categoryRecler, ProgressBar category_progress, TextView category_empty) {
        categoryRecycler = categoryRecler;
        progressBar = category_progress;
        categoryEmptyText = category_empty;

        if (appConfig.getCategoryConfig() != null) {
            loadCategoryProducts(String.valueOf(appConfig.getCategoryConfig().getNumberOfProductsToShow()), appConfig.getCategoryConfig().getCategoryIdOrIdentifier(),
                    CheckoutConstant.primaryBrand,1);

        }
    }
    @Override
    public void resetTabIndex() {
        currentTabIndex = 0;
    }

    private TextView shippingView, bannerView, boughtCountView, deliveryView;

    private LinearLayout bannerContainer;
    private LinearLayout bottomLayout;
    private String type;

    private class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            pageIndicator.setCurrentItem(position);
            // The 3D model is shown on the last page of the gallery
            if (product.is3dEnabled() && axisAssets != null && axisAssets.size() > 0
                    && axisAssets.get(0).getGlb() != null) {
                if (position == imagePager.getAdapter().getCount() - 1) {
                    refreshProductList();
                } else {
                    refreshParallaxGallery();
                }
            }
        }
    }

    /**
     * Requests the product with the collection, brand, international flag as text and country.
     * Success builds the whole page; failure shows the error, with the retry screen when offline.
     */
    public void loadProductDetails() {
        hideRetryScreen();
        showProgressBar();
        hideEmptyState();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("collectionId", collectionId);
            jsonObj.put("mbrandCode", brandCode);
            jsonObj.put("isZipcode", String.valueOf(checkoutModel.isInternational()));
            jsonObj.put("countryCode", checkoutModel.getCountryCode3());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.INSTANCE.getProductDetails(occasionName, jsonObj, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                if (!isActivityAlive()) return;

                hideProgressBar();
                hideRetryScreen();
                // Only an offline failure offers the retry screen.
                if (error.getErrorCode() == ServiceError.OFFLINE) {
                    showRetryScreen();
                }

                handleError(error, ProductDetailActivity.this);
                showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
            }

            @Override
            public void handleOnSuccess(Object data) {

                if (!isActivityAlive()) return;

                hideProgressBar();

                try {
                    if (data instanceof ProductDetailState) {
                        product = ((ProductDetailState) data).getProduct();
                        String productDeliveryType = product.getAvailability().getProductDeliveryType();
                        // localOnly is cleared for any delivery type other than florist.
                        if (!productDeliveryType.equals(AppConstants.DELIVERY_TYPE_FLORIST) && localOnly)
                            localOnly = false;
                        updateDesignButton(productDeliveryType);
                        productId = product.getId();
                        productBase = product.getBaseCode();
                        checkoutModel.setCatentryId(productId);
                        sortByList.clear();
                        // Reviews load from page 1 with the default sort field, showing the inline
                        // review spinner.
                        ReqParamSearchReview.SortBy sort = new ReqParamSearchReview.SortBy(AppConstants.REVIEW_SORT_FIELD, false);
                        sortByList.add(sort);
                        if (!productBase.isEmpty() && ensureOnline())
                        {
                            pageNumber = 1;
                            loadReviews(productBase, sortByList, pageNumber, true);
                        }
                        // With no description a not-available message is shown. A short
                        // description goes to the specs view, and otherwise the long one does; a
                        // long description is also loaded into the show more view, and without one
                        // the show more link hides.
                        if (StringUtils2.isNullOrEmpty(product.getShortDescription())
                                && StringUtils2.isNullOrEmpty(product.getLongDescription())) {
                            String description = "<html><body><font size='2.9' color='#4D4F4F'>"
                                    + getString(R.string.no_description_available) + "</font></body></html>";
                            loadPwaContent(description);
                            showMoreText.setVisibility(View.GONE);
                        } else {
                            String description;
                            if (!StringUtils2.isNullOrEmpty(product.getShortDescription())) {
                                description = "<html><body><font size='2.9' color='#4D4F4F'><strong>"
                                        + getResources().getString(R.string.product_details)
                                        + "</strong>" + product.getPartNumber() + "<br><br>"
                                        + product.getShortDescription() + "</font></body></html>";

                                loadPwaContent(description);
                            } else {
                                description = "<html><body><font size='2.9' color='#4D4F4F'><strong>"
                                        + getResources().getString(R.string.product_details)
                                        + "</strong>" + product.getPartNumber() + "\n"
                                        + product.getLongDescription() + "</font></body></html>";
                                loadPwaContent(description);
                            }
                            if (!StringUtils2.isNullOrEmpty(product.getLongDescription())) {
                                checkoutModel.setLongDescription(product.getLongDescription());
                                description = "<html><body><font size='2.9' color='#4D4F4F'><strong>"
                                        + getResources().getString(R.string.product_details)
                                        + "</strong>" + product.getPartNumber() + "\n"
                                        + product.getLongDescription() + "</font></body></html>";
                                loadFallbackContent(description);
                            } else {
                                showMoreText.setVisibility(View.GONE);
                            }
                        }

                        if (product.getReviews() != null) {
                            setHtmlText(peopleCountText, product.getReviews().getTotalReviews() +
                                    " people have bought this product in the last 4 hours");
                            checkoutModel.setViews(product.getReviews().getTotalReviews());
                        }

                        if (!StringUtils2.isNullOrEmpty(product.getName())) {
                            checkoutModel.setProductName(product.getName());
                            addAppboyArrayItem("Product_Viewed", product.getName());
                        }
                        if (!StringUtils2.isNullOrEmpty(product.getBaseCode())) {
                            checkoutModel.setProductBase(product.getBaseCode());

                        }
                        checkoutModel.setProductImagePath(BrandUtils
                                .buildImageUrl(product.getImage().getPath(), product.getImage().getName()));
                        checkoutModel.setProdType(product.getAvailability().getProductDeliveryType());
                        checkoutModel.setShipAlone(product.getAvailability().getShipAlone());
                        checkoutModel.setShipNow(product.getAvailability().getShipNow());
                        checkoutModel.setPrice(StringUtils2.parsePrice(product.getMinSalePriceString()));
                        setHtmlText(titleText, product.getName());

                        // The gallery adapter is created over imageUrls, which selectVariant fills
                        // through loadProductImages.
                        galleryAdapter = new ProductGalleryAdapter(ProductDetailActivity.this.hostActivity, imageUrls, 2, imageNames, product.is3dEnabled());
                        imagePager.setAdapter(galleryAdapter);

                        if (product.getProductSkus().size() > 0) {
                            // SKUs are sorted most expensive first before the rows are built, so
                            // the row order, skuList and selectedSkuIndex all refer to the sorted
                            // order.
                            Collections.sort(product.getProductSkus(), new ProductDetailActivity.SkuPriceComparator());

                            skuList = new ArrayList<>(product.getProductSkus());

                            skuRadioButtons = new RadioButton[product.getProductSkus().size()];
                            for (int i = 0; i < product.getProductSkus().size(); i++) {
                                addSkuRow(product.getProductSkus().get(i), i);
                            }
                            // The payment messaging view is appended after the SKU rows, with
                            // margin_10 on the left, top and right and none at the bottom.
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View view1 = inflater.inflate(R.layout.layout_klarna_osm, null);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(hostActivity.getResources().getDimensionPixelOffset(R.dimen.margin_10),
                                    hostActivity.getResources().getDimensionPixelOffset(R.dimen.margin_10),
                                    hostActivity.getResources().getDimensionPixelOffset(R.dimen.margin_10),
                                    0);
                            view1.setLayoutParams(params);
                            sizeAndPriceLayout.addView(view1);
                            galleryAdapter = new ProductGalleryAdapter(ProductDetailActivity.this.hostActivity, imageUrls, 2, imageNames, product.is3dEnabled());
                            imagePager.setAdapter(galleryAdapter);
                            // selectedSkuIndex is 0 on a fresh start and the saved index after
                            // recreation.
                            selectVariant(selectedSkuIndex);
                        }
                        // Subscription prices apply when the box was restored checked.
                        if (subscriptionCheckBox.isChecked()) {
                            updatePriceFromSku();
                        } else {
                            checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(product.getProductSkus().get(selectedSkuIndex)));
                            checkoutModel.setPriceAdjustments("0.0");
                            checkoutModel.setPriceRules(null);
                        }
                        if (product.isIsPassportEligible()) {
                            passportEligibleIcon.setVisibility(View.VISIBLE);
                        } else {
                            passportEligibleIcon.setVisibility(View.GONE);
                        }
                        // The passport icon also hides when passports are disabled in the app
                        // settings, whatever the product says.
                        if (!appConfig.getAppSettings().isPassportEnabled())
                            passportEligibleIcon.setVisibility(View.GONE);

                        try
                        {
                            // The collection name and the related products are requested together;
                            // an exception here is only logged.
                            loadCategoryDetails(collectionId, brandCode);
                            loadCategoryProducts(String.valueOf(appConfig.getRelatedProductsConfig().getNumberOfProductsToShow()),
                                    appConfig.getRelatedProductsConfig().getCategoryIdOrIdentifier(), CheckoutConstant.primaryBrand, 1);
                            featuredTabLayout.setVisibility(View.GONE);
                            detailsLayout2.setVisibility(View.VISIBLE);
                            retryLayout.setVisibility(View.GONE);
                        }
                        catch (Exception e){
                            Logger.logException(e);
                        }

                        // If no row ended up checked and images exist, the first row is checked
                        // and the model is set from the SKU at selectedSkuIndex.
                        if (updateSelectedSku() && imageUrls.size() > 0) {
                            RadioButton rb = sizeAndPriceLayout.getChildAt(1).findViewById(R.id.productdetail_chkboxlarge);
                            rb.setChecked(true);
                            checkoutModel.setProductBase(product.getBaseCode());
                            checkoutModel.setProductSKU(BrandUtils.formatPartNumber(product.getProductSkus().get(selectedSkuIndex).getPartNumber()));
                            checkoutModel.setPrice(StringUtils2.parsePrice(SkuPriceFormatter.getSalePrice(product.getProductSkus().get(selectedSkuIndex))));

                            if (subscriptionCheckBox.isChecked()) {
                                updatePriceFromSku();
                            } else {
                                checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(product.getProductSkus().get(selectedSkuIndex)));
                                checkoutModel.setPriceAdjustments("0.0");
                                checkoutModel.setPriceRules(null);
                            }

                            checkoutModel.setProductImagePath(BrandUtils.buildImageUrl(product.getProductSkus().get(selectedSkuIndex).getImage().getPath(), product.getProductSkus().get(selectedSkuIndex).getImage().getName()));
                            checkoutModel.setShipAlone(product.getProductSkus().get(selectedSkuIndex).getAvailability().getShipAlone());
                            checkoutModel.setShipNow(product.getProductSkus().get(selectedSkuIndex).getAvailability().getShipNow());
                        }
                        if (product.is3dEnabled()) {
                            loadAxisAssets(product.getBaseCode());
                        }
                        // totalPriceUpdate sets the zip, location and express flags that
                        // proceedToCheckout branches on.
                        totalPriceUpdate();
                        refreshParallaxGallery();

                        hideDivider();
                        // With a delivery message, or a brand equal to PRODUCT_BRAND_CODE_1010,
                        // florist delivery can show the date buttons for the USA or Canada, gift
                        // box delivery never does, and other types show the product's delivery
                        // message.
                        if (!StringUtils2.isNullOrEmpty(product.getAvailability().getDeliveryMessage())
                                || product.getBrandId().equalsIgnoreCase(CheckoutConstant.PRODUCT_BRAND_CODE_1010)) {
                            if (product.getAvailability().getProductDeliveryType().equals(AppConstants.DELIVERY_TYPE_FLORIST)) {
                                deliveryView.setText(getString(R.string.local_florist_delivery));
                                if (isUsaOrCanada(checkoutModel.getCountryName()) && !checkoutModel.isInternational()) {
                                    updateCheckoutVisibility(true);
                                }
                            }
                            else if (product.getAvailability().getProductDeliveryType().equals(AppConstants.DELIVERY_TYPE_GIFT_BOX)) {
                                deliveryView.setText(getString(R.string.gift_box_elivery));
                                updateCheckoutVisibility(false);
                            }
                            else {

                                deliveryView.setText(product.getAvailability().getDeliveryMessage());
                            }

                        } else {
                            deliveryView.setVisibility(View.GONE);
                        }
                        // The product is recorded as recently viewed under its collection.
                        AppContainer.getInstance(hostActivity).getRecentlyViewedManager().addProduct(collectionId, product);

                    } else if (data instanceof ProductDetailNoDataEmptyState) {
                        // No product data hides the page, and the message's action closes the
                        // screen.
                        scrollContainer.setVisibility(View.GONE);
                        Crittercism.failTransaction("Search");
                        showCallbackMessage(getResources().getString(R.string.product_details_not_available),
                                new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        ProductDetailActivity.this.finish();
                                    }
                                });
                    }

                    deliveryView.setVisibility(View.GONE);

                    Map<String, Object> params = new HashMap<>();
                    params.put("page_view", AnalyticsEvents.PAGE_TYPE_PRODUCT);
                    params.put("product_id", productId);
                    appConfig.getAnalyticsManager().trackPageView(getApplicationContext(), params);
                    resetOptionsState();
                    // Subscription intervals bind only when the feature is on, and the copy loads
                    // only if the card ended up visible.
                    if (appConfig.getAppSettings().isSubscriptionEnabled()) {
                        bindSubscriptionIntervals();
                        if (subscriptionCard.getVisibility() == View.VISIBLE && isActivityAlive()) {
                            loadSubscriptionDetail();
                        }
                    } else {
                        subscriptionCard.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while building the page is treated like no data.
                    scrollContainer.setVisibility(View.GONE);
                    Crittercism.failTransaction("Search");
                    showCallbackMessage(getResources().getString(R.string.product_details_not_available),
                            new ActionCallback() {
                                @Override
                                public void onAction() {
                                    ProductDetailActivity.this.finish();
                                }
                            });
                }
            }
        });
    }

    /**
     * Loads a product list for the collection, trending or related sections; the first argument is
     * the product count as text, such as 8. Page 0 of a collection id containing a slash is
     * fetched by that path into the collection list. Every other call fetches the current category
     * with the count parsed as an integer and fills relatedProducts, and page 0 also fills the
     * trending list.
     */
    public void loadCategoryProducts(String categoryId, String uri, String sortBy, int pageNo) {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(new ProgressItemView(hostActivity).createView());
        }
        // A slash marks a path-style collection id.
        boolean is3DiUri = uri != null && uri.contains("/");

        // First page of a path-style collection is loaded by its path, everything else by category id
        if (pageNo == 0 && is3DiUri) {
            CategoryService.getInstance().fetchCategoryProducts(uri, "1", categoryId, new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError error, Object data) {
                    if (!isActivityAlive()) return;
                    try {
                        handleError(error, ProductDetailActivity.this);
                        showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }

                @Override
                public void handleOnSuccess(Object data) {
                    if (!isActivityAlive()) return;
                    try {

                        CategoryProductDetail response = (CategoryProductDetail) data;
                        populateCollectionProducts(response.getCategoryName(), response.getProductList(),
                                findViewById(R.id.empty_text_collection));
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
        } else {
            final String categoryUriIdentifier = AppContainer.getInstance(hostActivity).getCurrentCategory().getCategoryIdOrIdentifier();
            CategoryService2.Companion.fetchProductsByCategory(
                    categoryUriIdentifier,
                    Integer.parseInt(categoryId),
                    new ResponseCallback() {
                        @Override
                        public void handleOnFailure(ServiceError error, Object data) {
                            try {

                                if (!isActivityAlive()) return;
                                progressBar.setVisibility(View.GONE);
                                handleError(error, ProductDetailActivity.this);
                                showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));

                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }

                        @Override
                        public void handleOnSuccess(Object data) {

                            if (!isActivityAlive()) return;
                            final CategoryProductDetail response = (CategoryProductDetail) data;

                            try {
                                updateRelatedProducts(response.getProductList(), response.getCategoryName(),
                                        categoryUriIdentifier, sortBy);

                                if (!is3DiUri && pageNo == 0) {
                                    populateTrendingProducts(response.getProductList(), response.getCategoryName(),
                                            findViewById(R.id.empty_text_collection));
                                }
                            } catch (Exception e) {
                                Logger.logException(e);
                            }

                        }
                    }
            );
        }
    }

    public void initToolbar() {}

    protected void initBottomBar() {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    private boolean isDeepLinked;
    private String permissionDeniedMessage;

    /** The base screen's steps: the views are set up once the content is in place. */
    @Override
    protected void loadData() {
    }

    /** The views are set up at the end of onCreate, once the container and the saved state are in. */
    @Override
    protected void refreshContent() {
    }

    /** The same-day cut-off of today, in the shop's time zone; before it, today and tomorrow can be picked. */
    private Calendar getCutoffDate() {
        Calendar today = DateUtils.convertTimeZone(Calendar.getInstance(), appConfig.getTimeZone());
        return DateUtils.getCutOffCalendar(today, appConfig.getSameDayCutoffTime());
    }

    /** The Passport box shows whether the Passport is in the cart, without adding or removing it again. */
    private void updatePassportState() {
        if (subscriptionCheckBox != null) {
            subscriptionCheckBox.setChecked(AppPreferences.getInstance().isPassportInCart(), false);
        }
    }

    private void setSelectedDate(String date) {
        this.selectedDate = date;
    }

    private void setLoading(boolean loading) {
        if (loading) {
            showProgressSafely();
        } else {
            dismissProgressDialog();
        }
    }

    private void hideEmptyState() {
        emptyText.setVisibility(View.GONE);
    }

    /** The subscription's label, copy and offer, as the content service words them. */
    private void showSubscriptionCopy(String label, String copy, String offer) {
        try {
            bindSubscriptionDetail(buildSubscriptionDetail(label, copy, offer));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private boolean isDomesticCountry(String countryCode3) {
        return StringUtils2.isUsOrCanada(countryCode3);
    }

    /** Canada's postal codes hold letters and digits. */
    private boolean hasAlphanumericPostalCode(String countryCode3) {
        return CheckoutConstant.checkWhetherCountyIsCanada(countryCode3);
    }

    /**
     * The US and Canada count as domestic, so this is true for the US five-digit zip.
     */
    private boolean hasNumericZipCode(String countryCode3) {
        return isDomesticCountry(countryCode3) && !hasAlphanumericPostalCode(countryCode3);
    }

    /** The zip code last entered for the country. */
    private void fillSavedZipCode(String countryCode3, EditText zipEdit) {
        zipCode = AppPreferences.getInstance().getZipCode(countryCode3);
        zipEdit.setText(zipCode);
    }

    /** The page asks for a delivery zip code in a country that has them (totalPriceUpdate then sets it by product type). */
    private void initZipCodeState() {
        hasZipCode = isDomesticCountry(checkoutModel.getCountryCode3());
    }

    /** The checkout takes the zip code and location that the page holds. */
    private void syncCheckoutLocation() {
        checkoutModel.setZipCode(zipCode);
        checkoutModel.setLocationId(locationId);
    }

    /**
     * Logs the event with the productBase extra as its value.
     */
    private void trackEvent(String eventName) {
        logEvent(eventName, "productBase", getIntent().getStringExtra("productBase"));
    }

    private void setupProductTracking() {
        reportToCrittercism("ProductDetailActivity " + getIntent().getStringExtra("productBase"));
    }

    /** The keyboard's done key closes it. */
    private void attachKeyboardHandling(EditText edit) {
        // Returning false lets the default done handling run as well.
        edit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(this);
            }
            return false;
        });
    }

    /**
     * Orders SKUs by their first price, highest first. Example: first prices 30 and 50 compare to
     * 1, so the 50 SKU comes first. A SKU without prices throws inside the try; the error is
     * logged and -1 returned.
     */
    public class SkuPriceComparator implements Comparator<ProductSku> {

        @Override
        public int compare(ProductSku productSku, ProductSku productSku2) {
            try {
                /* Descending order by first price */
                if (productSku.getPrices().get(0).getValue() < productSku2.getPrices().get(0).getValue())
                    return 1;
                else if (productSku.getPrices().get(0).getValue() == productSku2.getPrices().get(0).getValue())
                    return 0;
                return -1;
            } catch (Exception e) {
                Logger.logError(e);
            }
            return -1;
        }
    }
}
