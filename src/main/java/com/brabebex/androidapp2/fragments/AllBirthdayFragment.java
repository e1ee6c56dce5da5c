/*
 * Shows a paged two-column grid of products for one collection, together with a banner, a zip-code
 * check, sort options and a location-type filter that all feed the same product request. Loading
 * begins in onActivityCreated: loadInitialData asks for location types, and their success handler
 * makes the first loadProducts call; the scroll listener then asks for each further page once the
 * trailing rows come into view. Every product response goes through appendProducts, which merges
 * new rows into the shared items list ahead of three trailing rows and creates the adapter on the
 * first non-empty response. Zip, sort, delivery date and location are kept in fields and in
 * AppPreferences; the filter popup, the sort sheet and the sort dialog each stage a change and
 * then reload from page one through applyFilterResult or validateAndApplyZip. When a US or
 * Canadian query comes back empty, a fallback collection is loaded and the not-found layout is
 * shown.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.WheelPickerActivity;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.adapter.ProductAdapter2;
import com.brabebex.androidapp2.adapter.SubCategoryAdapter;
import com.brabebex.androidapp2.callbacks.GuidedNavListener;
import com.brabebex.androidapp2.callbacks.ItemClickListener;
import com.brabebex.androidapp2.callbacks.ZipLookupCallback;
import com.brabebex.androidapp2.dialog.GuidedNavDialog;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.CountryUtils;
import com.brabebex.androidapp2.utils.HtmlTextUtils;
import com.brabebex.androidapp2.utils.OptionPickerUtils;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.widget.CustomImageView;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.DisclaimerViewState;
import com.cyvavia.bean.LoadState;
import com.cyvavia.bean.LoadingViewState;
import com.cyvavia.bean.NeedHelpViewState;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.interfaces.BaseModel;
import com.cyvavia.bean.response.cms.PageSettingResponse;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryBlock;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.GuidedNav;
import com.cyvavia.bean.response.pageByUrlResponse.ImocGroup;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.CategoryService;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.Defaults;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own ResponseCallback for the location-type request, the item click listener
 * for the product adapter, and the layout and session listener for the shared add-ons handler. The
 * handler registrations are removed again in onDestroy.
 */
public class AllBirthdayFragment extends Fragment implements ItemClickListener, View.OnClickListener, ResponseCallback, DialogInterface.OnDismissListener, AddOnsEventHandler.LayoutListener, AddOnsEventHandler.SessionListener, GuidedNavListener

{

    /**
     * True while a page request is running, and also from creation until the first adapter is
     * built. The scroll listener asks for a page only while it is false. Success, failure, offline
     * and last-page paths set it back to false.
     */
    private boolean isRequestingPage = true;
    /**
     * Picks between the two layouts. True uses bannerImage and the popup's new content; false uses
     * topBannerImage, the divider and the legacy sort/filter row. It is set in onCreateView or by
     * the layout callbacks.
     */
    private boolean useNewLayout;
    private BottomSheetDialog filterDialog;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * openZipPicker uses requestWheelPicker.
     */
    private final int requestWheelPicker = 332;
    private final int requestFilter = 333;
    public EditText zipEditText;
    SubCategoryAdapter subCategoryAdapter;
    LocationSpinnerAdapter locationAdapter;
    private RecyclerView subCategoryList;
    private String collectionId = "400064997";
    private String locationId = "";
    private String deliveryDate = "";
    private String sortBy = "1";
    private String zipCode = "";
    private String countryCode = "";
    private String sourceScreen = "";
    private String countryName = "";
    private String giftDeliveryDate = "";
    private String brandId = "";
    private TextView topBannerText;
    private TextView bannerText;
    private TextView readMoreText;
    private ProductAdapter2 productAdapter;
    private boolean imocBanner, locationEnabled, findAGift;
    private RecyclerView productList;
    private View sortFilterView;
    private RelativeLayout occasionLayout;
    private RelativeLayout locationLayout;
    private TextView filterText;
    private LinearLayout progressLayout;
    private TextView imocText;
    private LinearLayout imocTextLayout;
    private CustomImageView bannerImage;
    private CustomImageView topBannerImage;
    private View topDivider;
    /**
     * True means the banner copy is collapsed and the link reads Read more; false shows imocText
     * with a Close link. onClick, onScrolled and the product response all read or set it.
     */
    private boolean readMoreExpanded = true;
    /**
     * Set by the Cancel and Clear actions so that the next dismissal of the popup or sort sheet
     * resets the filters and reloads. It is cleared once that reload has run, or when an apply
     * starts its own reload.
     */
    private boolean filterChanged;
    private Spinner locationSpinner;

    /**
     * True once the typed zip has passed a lookup, or in onSearchClick once it has five or more
     * characters. The TextWatcher starts a new lookup only while it is false, and
     * openProductDetail passes the zip on only when it is true.
     */
    public boolean zipAvailable;
    private TextView locationLabel;
    private TextView deliveryDateText;
    private TextView resultCountText;
    private TextView filterCountText;
    private RelativeLayout filterLayout;
    private TextView expandText;
    private TextView noResultsText;
    private LinearLayout centerTextLayout;
    private LinearLayout eventFilterLayout;
    private ImageView checkMark;
    private Activity activity;

    /**
     * Backing list shared with the adapter. It holds the product rows and, from the first page on,
     * a loading row, a disclaimer row and a need-help row at the end. The adapter receives this
     * same list, so it is changed in place and the field is final.
     */
    private final ArrayList<BaseModel> items = new ArrayList<>();
    /**
     * 1-based page number sent to the service. loadNextPage raises it, a failed or offline request
     * lowers it again, and every fresh load resets it to 1.
     */
    private int pageNumber = 1;
    /**
     * Set by appendProducts from the offset and total count; once false, reaching the end of the
     * list starts no request.
     */
    private boolean hasMorePages = true;
    /**
     * True between sending a product request and handling its result; onStartOverClick refuses to
     * run while it is set.
     */
    private boolean isLoading;
    private ImageLoader imageLoader;
    private Dialog filterPopup;
    /**
     * 1-based index of the first product on the latest page. It moves 20 per page (1, 21, 41, ...)
     * and is compared with totalProductCount in appendProducts.
     */
    private int itemOffsetCount = 1;
    /**
     * Total product count from the latest successful response; it feeds the results text and the
     * last-page test.
     */
    private int totalProductCount;
    private ImageView occasionImage;
    private LinearLayout retryLayout;
    private Button retryButton;
    private TextView cancelText, bestSellingText, priceLowText, priceHighText, sortCancelText;
    private Button applyButton;
    private LinearLayout zipLayout;
    private RelativeLayout editZipLayout;
    /**
     * Loaded on the first successful product response and then kept, so the gift-filter card
     * slides in only once per fragment instance.
     */
    private Animation slideInAnimation;
    private String menuUrl;
    private String contactName = "";
    private String extraCode = "";
    private String disclaimerText = "";

    /**
     * Parallel lists filled from the location-type response. Entry 0 of locationNames is the
     * default used whenever no location has been chosen.
     */
    private final ArrayList<String> locationNames = new ArrayList<>();
    private final ArrayList<String> locationIds = new ArrayList<>();

    private RelativeLayout additionalHeader;
    private LinearLayout productNotFoundLayout;
    private LinearLayout inactiveLayout;
    private RelativeLayout activeLayout;
    private TextView selectedZipText;
    private TextView startOverText;
    private Button searchButton;
    private TextView sortNewText;
    private RelativeLayout newFilterLayout;
    private ProgressBar filterProgress;
    private CardView filterGiftView;
    /**
     * Sort code staged in the sort sheet or the sort dialog until Apply copies it to sortBy: "1"
     * is best selling, "2" price low to high, "3" price high to low.
     */
    private String pendingSort = "1";
    private LinearLayout gridHeaderLayout;
    /**
     * Location label staged by validateAndApplyZip; the next updateSortSummary writes it to
     * locationLabel and then empties it.
     */
    private String pendingLocationName = "";

    private GuidedNavDialog guidedNavDialog;
    private final String FR_CUSTOM_DULICATE_PRODUCT_COLLECTION = "400077280";

    ArrayList<String> filterNames = new ArrayList<>();
    ArrayList<String> filterIds = new ArrayList<>();
    ArrayList<String> filterValues = new ArrayList<>();

    public AllBirthdayFragment() {
    }

    /**
     * Packs every option into the argument bundle under the keys onCreate reads.
     * collection_details must not be null, because getCollection_page is called on it.
     */
    public static AllBirthdayFragment newInstance(String collection_id, boolean imocBanner, boolean location, boolean findAGift, PageSettingResponse collection_details, String deliveryDate, String zipcode, String sourceScreen,
                                                  String countryName, String countryCode, String countryNameNew, String brandID, String deliveryDateOfGift, String contactName, String extra_param) {
        AllBirthdayFragment fragment = new AllBirthdayFragment();
        Bundle args = new Bundle();
        args.putString("collection_id", collection_id);
        args.putBoolean("ImocBanner", imocBanner);
        args.putBoolean("location", location);
        args.putBoolean("findAgift", findAGift);
        args.putSerializable("collection_details", collection_details.getCollection_page());
        args.putString("delivery_date", deliveryDate);
        args.putString("zipcode", zipcode);
        args.putString("from", sourceScreen);
        args.putString("countryName", countryName);
        args.putString("countryCode", countryCode);
        args.putString("countryNameNew", countryNameNew);
        args.putString("brand_id", brandID);
        args.putString("mStringDeliveryDateOfGift", deliveryDateOfGift);
        args.putString("mStringContactName", contactName);
        args.putString(AppConstants.KEY_EXTRA_PARAM, extra_param);
        fragment.setArguments(args);
        return fragment;
    }

    private void setAccessibilityRole(View view, String role) {
        AccessibilityUtils.setRole(view, role);
    }

    /**
     * getArguments() is dereferenced directly, so the fragment must be created through newInstance
     * or given arguments in another way. Paging counters, disclaimer and items are reset so that
     * each creation starts again from page one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        collectionId = getArguments().getString("collection_id");
        imocBanner = getArguments().getBoolean("ImocBanner");
        locationEnabled = getArguments().getBoolean("location");
        findAGift = getArguments().getBoolean("findAgift");
        deliveryDate = getArguments().getString("delivery_date");
        zipCode = getArguments().getString("zipcode");
        countryName = getArguments().getString("countryName");
        countryCode = getArguments().getString("countryCode");
        sourceScreen = getArguments().getString("from");
        brandId = getArguments().getString("brand_id");
        itemOffsetCount = 1;
        pageNumber = 1;
        disclaimerText = "";
        items.clear();
        // countryName is read a second time here, so the value kept is the one stored under
        // countryNameNew.
        countryName = getArguments().getString("countryNameNew");
        giftDeliveryDate = getArguments().getString("mStringDeliveryDateOfGift");
        contactName = getArguments().getString("mStringContactName");
        menuUrl = getArguments().getString("menuUrl");
        extraCode = getArguments().getString(AppConstants.KEY_EXTRA_PARAM);

    }

    /**
     * Builds the view and decides the layout, sets up the filter popup, restores the zip field and
     * banner, then wires listeners and starts the session check. Product loading does not start
     * here; onActivityCreated starts it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.allbirthdayfragment, container, false);

        OtherSettingsDao dao = new OtherSettingsDao(DatabaseProvider.getDatabase());
        // A pending guided-nav flag survives only if the first stored settings row has the forced
        // switch set to "1"; in any other case it is cleared here.
        if (((FlowersApp) AnalyticsManager.getInstance().getApplication()).isGuidedNavPending()) {
            List<OtherSettingsModel> otherSettingsList = dao.getAll();
            ((FlowersApp) AnalyticsManager.getInstance().getApplication()).setGuidedNavPending(false);
            if (otherSettingsList != null && otherSettingsList.size() > 0
                    && otherSettingsList.get(0).getForced_guided_nav_switch().equalsIgnoreCase("1")) {
                ((FlowersApp) AnalyticsManager.getInstance().getApplication()).setGuidedNavPending(true);
            }
        }

        // Image loader with the no-image and small loading drawables as placeholders; it is used
        // for both banner views.
        imageLoader = new ImageLoader(activity, R.drawable.ic_noimage, R.drawable.ic_loading_small);
        // Full-screen dialog that holds the filter popup; configureFilterDialog gives it a content
        // layout for the chosen style.
        filterPopup = new Dialog(activity, R.style.CustomTheme);
        // The fragment registers as the layout listener, so the handler can call back
        // onNewLayoutSelected or onLegacyLayoutSelected. onDestroy removes it again.
        AppContainer.getInstance(activity).getAddOnsEventHandler().setLayoutListener(this);

        // With layout type 1, the handler is asked which layout to use, and the answer comes back
        // through the layout callbacks. Any other type takes the new layout at once and sets up
        // the popup for it.
        if (AppPreferences.getInstance().getLayoutType() == 1) {
            AppContainer.getInstance(activity).getAddOnsEventHandler().requestLayoutType();
        } else {
            useNewLayout = true;
            configureFilterDialog(true);
        }

        productList = view.findViewById(R.id.event_gridEvents1);
        filterLayout = view.findViewById(R.id.layoutFilter);
        additionalHeader = (RelativeLayout) view.findViewById(R.id.additional_header);
        activeLayout = (RelativeLayout) view.findViewById(R.id.active_ll);
        inactiveLayout = (LinearLayout) view.findViewById(R.id.inactive_ll);
        sortNewText = view.findViewById(R.id.sort_new);
        checkMark = (ImageView) view.findViewById(R.id.check_mark);
        filterProgress = view.findViewById(R.id.progress_new_filter);
        productNotFoundLayout = view.findViewById(R.id.layout_product_not_found_text);
        sortNewText.setOnClickListener(v -> onSortNewClick(v));
        newFilterLayout = (RelativeLayout) view.findViewById(R.id.new_filter);
        selectedZipText = view.findViewById(R.id.zip_selected);
        startOverText = view.findViewById(R.id.txtStartOver);
        filterGiftView = (CardView) view.findViewById(R.id.filter_gift_view);
        setAccessibilityRole(filterGiftView, "Button");
        filterGiftView.setOnClickListener(v -> onFilterGiftClick(v));
        gridHeaderLayout =  view.findViewById(R.id.ll_gridview_header_all_birthday);
        startOverText.setOnClickListener(v -> onStartOverClick(v));
        searchButton = (Button) view.findViewById(R.id.search);
        searchButton.setOnClickListener(v -> onSearchClick(v));
        zipEditText = view.findViewById(R.id.zip_et);
        filterCountText = view.findViewById(R.id.cart_txtSeeAllBestSeller);
        resultCountText = view.findViewById(R.id.productdetail_txtProductExpand);
        filterText = view.findViewById(R.id.filterText);
        subCategoryList = view.findViewById(R.id.subCatRecyclerView);
        progressLayout = view.findViewById(R.id.centerProgressbar);
        locationEditText = (TextView) view.findViewById(R.id.loc_et);
        setAccessibilityRole(locationEditText, "Dropdown");
        locationSpinner = (Spinner) view.findViewById(R.id.loc_spinner);
        topBannerImage = view.findViewById(R.id.event_imgBanner_top);
        topBannerText = view.findViewById(R.id.event_imgBanner_top_txt);
        bannerText = view.findViewById(R.id.event_imgBanner_txt);
        readMoreText = view.findViewById(R.id.event_banner_txt_readmore);
        setAccessibilityRole(readMoreText, "Button");
        imocText = view.findViewById(R.id.event_banner_imoctxt);
        topDivider = view.findViewById(R.id.divider_top);
        imocTextLayout = view.findViewById(R.id.linear_imoc_text_layout);

        // Views of the popup are looked up in its content view, so they resolve only against the
        // content configureFilterDialog has set by this point.
        if (useNewLayout) {
            locationLabel = filterPopup.findViewById(R.id.event_TxtLocation);
            occasionLayout = filterPopup.findViewById(R.id.event_RelativeOccasion);
            occasionImage = filterPopup.findViewById(R.id.occationImg);
            bannerImage = view.findViewById(R.id.event_imgBanner);
        } else {
            sortCancelText = filterPopup.findViewById(R.id.txtCancel);
            sortFilterView = view.findViewById(R.id.newSortFilterView);
            sortFilterView.setVisibility(View.VISIBLE);
            filterCountText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_backgorund_white));
            filterCountText.setText("Filter");
            filterCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            filterCountText.setTextColor(getResources().getColor(R.color.gray_heading));
            topDivider.setVisibility(View.VISIBLE);
        }
        cancelText = filterPopup.findViewById(R.id.event_txtCancel);
        applyButton = (Button) filterPopup.findViewById(R.id.event_txtApply);
        bestSellingText = filterPopup.findViewById(R.id.event_txtBestSelling);
        priceLowText = filterPopup.findViewById(R.id.event_txtPriceLow);
        priceHighText = filterPopup.findViewById(R.id.event_txtPriseHigh);
        deliveryDateText = filterPopup.findViewById(R.id.delivery_dateText);
        zipLayout = filterPopup.findViewById(R.id.zipLayout);
        editZipLayout = view.findViewById(R.id.editZipLayout);
        locationLayout = (RelativeLayout) view.findViewById(R.id.locationLayout);
        eventFilterLayout = (LinearLayout) view.findViewById(R.id.event_layoutFilter);
        expandText = view.findViewById(R.id.productdetail_txtProductExpand1);
        centerTextLayout = (LinearLayout) view.findViewById(R.id.centerText);
        noResultsText = (TextView) view.findViewById(R.id.txt_no_found);
        retryLayout = (LinearLayout) view.findViewById(R.id.centerRetry);
        retryButton = (Button) view.findViewById(R.id.retryButton);
        noResultsText.setVisibility(View.GONE);
        readMoreText.setOnClickListener(this);

        // Runs before the TextWatcher is attached further down, so the zip text it sets starts no
        // availability lookup.
        restoreZipField();

        // International delivery has no zip or date filtering, so the filter row and its divider
        // are hidden.
        if (sourceScreen.equalsIgnoreCase("international_delivery")) {
            filterLayout.setVisibility(View.GONE);
            view.findViewById(R.id.divider16).setVisibility(View.GONE);
        }

        // The banner height follows getBannerHeight with newLayout set to true, and is applied to
        // whichever banner view the current layout uses.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.height = getBannerHeight(getActivity(), true);

        if (useNewLayout) {
            bannerImage.setVisibility(View.VISIBLE);
            bannerImage.setLayoutParams(bannerParams);
        } else {
            topBannerImage.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            topBannerImage.setLayoutParams(bannerParams);
        }

        // Listener setup comes after every view has been looked up, because these methods
        // dereference the fields assigned above.
        bindClickListeners();
        setupListeners();
        setupScrollListener();

        // Layout type 1 asks the handler for the session state, which comes back through
        // onLoginStateChanged or onLogout. Other layout types mark the session active at once.
        if (AppPreferences.getInstance().getLayoutType() == 1) {
            AppContainer.getInstance(activity).getAddOnsEventHandler().setSessionListener(this);
            AppContainer.getInstance(activity).getAddOnsEventHandler().checkSession();
        } else {
            AppPreferences.getInstance().setSessionActive(true);
        }

        // US zips are capped at 5 characters and Canadian codes at 7; other countries get no
        // length limit.
        if (CheckoutConstant.checkWhetherCountryIsUSA(countryCode)) {
            zipEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else if (CheckoutConstant.checkWhetherCountyIsCanada(countryCode)) {
            zipEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }

        // Dismissing the popup reloads only when Cancel set filterChanged; see onFilterDismissed.
        filterPopup.setOnDismissListener(dialog -> onFilterDismissed(dialog));
        Handler mHandler = new Handler();
        // Checks the zip only once it reaches full length: 5 characters for the US, 7 for Canada.
        // Shorter text clears availability, hides the check mark and disables Search. zipAvailable
        // stays true after a match, so another lookup needs the text to drop below full length
        // first. For example, deleting one digit of a US zip resets it, and typing the digit back
        // starts a new check. For other countries nothing happens.
        zipEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (CheckoutConstant.checkWhetherCountryIsUSA(countryCode)) {
                    if (s.toString().length() < 5) {
                        zipAvailable = false;
                        checkMark.setVisibility(View.GONE);
                        searchButton.setEnabled(false);
                    } else {
                        if (!zipAvailable) {
                            checkZipAvailability(s.toString());
                        }

                    }
                } else if (CheckoutConstant.checkWhetherCountyIsCanada(countryCode)) {
                    if (s.toString().length() < 7) {
                        zipAvailable = false;
                        checkMark.setVisibility(View.GONE);
                        searchButton.setEnabled(false);
                    } else {
                        if (!zipAvailable) {
                            checkZipAvailability(s.toString());
                        }
                    }
                }
            }
        });
        // Runs here and again in onResume, so a delivery date older than the two-day limit is
        // cleared before the user sees it.
        clearExpiredDeliveryDate();
        setupLocationDropdown();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Removes this fragment from the shared add-ons handler, so the handler no longer calls back
     * into it after it is destroyed.
     */
    @Override
    public void onDestroy() {
        AppContainer.getInstance(activity).getAddOnsEventHandler().setLayoutListener(null);
        if (AppPreferences.getInstance().getLayoutType() == 1) {
            AppContainer.getInstance(activity).getAddOnsEventHandler().setSessionListener(null);
        }
        super.onDestroy();
    }

    /**
     * Dismisses the sort bottom sheet if it is open, so it does not outlive the view it belongs
     * to. pageNumber goes back to 1 for the next view.
     */
    @Override
    public void onDestroyView() {
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        super.onDestroyView();
        pageNumber = 1;

    }

    private TextView locationEditText;

    /**
     * Records when a delivery date was last on screen. clearExpiredDeliveryDate measures the
     * two-day limit from this value, so each pause moves the starting point forward.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (filterPopup != null && deliveryDateText != null) {
            if (!StringUtils2.isEmpty(deliveryDateText.getText().toString())) {
                long systemTime = DateUtils.currentTimeMillis();
                AppPreferences.getInstance().setDeliveryDateTimestamp(systemTime);
            }
        }
    }

    /**
     * In the new layout, the location row and the location field are shown only when the location
     * argument was true. The selected-zip label is refreshed from the zip stored for this country.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (useNewLayout) {
            if (locationEnabled) {
                occasionLayout.setVisibility(View.VISIBLE);
                locationEditText.setVisibility(View.VISIBLE);

            } else {
                occasionLayout.setVisibility(View.GONE);
                locationEditText.setVisibility(View.GONE);
            }
        }
        clearExpiredDeliveryDate();
        selectedZipText.setText(AppPreferences.getInstance().getZipCode(countryCode));
    }

    /**
     * Starts the load chain only when online; offline, the retry layout is shown, and retryButton
     * later runs the same path through onClick. The click listeners set below all route to the
     * switch in onClick.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (((BaseActivity) activity).isOnline()) {
            loadInitialData();
        } else {
            progressLayout.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }

        zipEditText.setOnFocusChangeListener((v, hasFocus) -> onZipEditTextFocusChange(v, hasFocus));

        retryButton.setOnClickListener(this);
        bestSellingText.setOnClickListener(this);
        priceLowText.setOnClickListener(this);
        priceHighText.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        resultCountText.setOnClickListener(this);
        expandText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * The wheel picker returns a display text and a date value, and the text is also saved in
     * AppPreferences. The filter screen returns zip, date, sort and location; these reset paging
     * and reload the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestWheelPicker == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                String deliveryDateString = data.getStringExtra(AppConstants.KEY_DELIVERY_DATE_TEXT);
                AppPreferences.getInstance().setDeliveryDateText(deliveryDateString);
                deliveryDate = data.getStringExtra(AppConstants.KEY_DELIVERY_DATE);
                deliveryDateText.setText(deliveryDateString);
            }
        } else if (requestFilter == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                zipCode = data.getStringExtra(AppConstants.KEY_ZIP_CODE);
                deliveryDate = data.getStringExtra(AppConstants.KEY_DELIVERY_DATE);
                sortBy = data.getStringExtra(AppConstants.KEY_SORT_BY);
                locationId = data.getStringExtra(AppConstants.KEY_LOCATION_ID);
                pageNumber = 1;
                itemOffsetCount = 1;
                items.clear();
                disclaimerText = "";
                if (((BaseActivity) this.activity).ensureOnline()) {
                    // A visible progress layout tells loadProducts that this is a fresh load, so
                    // it clears the list first.
                    progressLayout.setVisibility(View.VISIBLE);
                    // The zip just read from the result is replaced by the zip stored for this
                    // country, or by an empty string.
                    loadSavedZip();
                    loadProducts("sort", collectionId, locationId, deliveryDate, sortBy, zipCode, brandId);
                } else {
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Applies the popup's zip. Five or more characters go through a lookup (a
            // seven-character Canadian code passes this test too). An empty zip reloads with no
            // zip. One to four characters only show an error on the field. Offline, only a toast
            // is shown.
            case R.id.event_txtApply: {
                zipCode = zipEditText.getText().toString();
                AppContainer.getInstance(activity).setZipChanged(true);

                if (NetworkUtils.isConnected(requireContext())) {
                    filterChanged = false;

                    if (zipCode.length() >= 5) {
                        validateAndApplyZip(zipCode, locationId, locationId);
                    } else if (zipCode.length() == 0) {
                        applyFilterResult(false, zipCode);
                    } else {
                        zipEditText.requestFocus();
                        zipEditText.setError(getResources().getString(R.string.alert_empty_zipcode));
                    }
                } else {
                    ToastUtils.showToast(getActivity(), R.string.check_your_network);
                }
            }
            break;

            // Hides the filter panel and asks the host activity to hide its overlay view.
            case R.id.productdetail_txtProductExpand1: {
                eventFilterLayout.setVisibility(View.GONE);
                ((BaseActivity) activity).hideInvisibleView();
            }
            break;

            case R.id.locationLayout:
                 showLocationPickerSpinner();
                 break;

            case R.id.event_txtBestSelling:
                selectSortOption(1);
                break;
            case R.id.event_txtPriceLow:
                selectSortOption(2);
                break;
            case R.id.event_txtPriseHigh:
                selectSortOption(3);
                break;
            // The popup opens only when no load is showing its progress layout; otherwise the user
            // is asked to wait.
            case R.id.layoutFilter:
                if (progressLayout.getVisibility() == View.GONE) {
                    filterPopup.show();
                } else {
                    ToastUtils.showToast(activity, getResources().getString(R.string.alert_please_wait));
                }
                break;

            // Only resets state at this point. filterChanged makes onFilterDismissed reset the
            // filters again and reload once the popup closes. In the new layout, locationNames
            // needs at least one entry for the location field to be reset.
            case R.id.event_txtCancel:
                filterChanged = true;
                zipEditText.setText("");
                AppContainer.getInstance(activity).setZipChanged(true);
                if (useNewLayout) {
                    locationEditText.setText(locationNames.get(0));
                }
                resetFilterState();
                // Called after resetFilterState so that best selling is both the stored sort and
                // the highlighted option.
                selectSortOption(1);
                AppPreferences.getInstance().clearDeliveryDate();
                deliveryDateText.setText("");
                AppPreferences.getInstance().setZipCode(countryCode, "");
                AppPreferences.getInstance().setLocationName( "");

                break;


            // Opens the dialer with the help number only when the device can make calls; otherwise
            // a no-SIM toast is shown.
            case R.id.help_call: {
                if (StringUtils2.canMakeCalls(requireContext())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri
                        .parse(activity.getString(R.string.helpline_number,
                            activity.getString(R.string.telephone)))));
                } else {
                    ToastUtils.showToast(this.activity,
                            activity.getResources().getString(R.string.alert_no_sim));
                }

            }
            break;

            case R.id.retryButton:
                if (((BaseActivity) this.activity).isOnline()) {
                    progressLayout.setVisibility(View.VISIBLE);
                    loadInitialData();
                } else {
                    progressLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                }
                break;

            // Tapping the delivery date field checks the zip first; see validateZipAndSearch.
            case R.id.delivery_dateText:
                validateZipAndSearch();
                break;
            // Toggles the banner copy. The adapter is redrawn because the banner sits above the
            // grid and the rows may need to lay out again.
            case R.id.event_banner_txt_readmore:

                if (readMoreExpanded) {
                    readMoreText.setText(getString(R.string.close));
                    readMoreExpanded = false;
                    imocText.setVisibility(View.VISIBLE);
                } else {
                    readMoreExpanded = true;
                    readMoreText.setText(getString(R.string.read_more));
                    imocText.setVisibility(View.GONE);
                }
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Clears the shown and stored delivery date when two or more days lie between now and the last
     * recorded pause, in either direction. For example, a pause on day 10 and a resume on day 12
     * gives 2, so the date is cleared; a resume on day 11 keeps it. A stored timestamp of 0 means
     * nothing was recorded, and nothing is cleared.
     */
    private void clearExpiredDeliveryDate() {
        if (filterPopup != null && deliveryDateText != null) {
            if (!StringUtils2.isEmpty(deliveryDateText.getText().toString())) {
                long savedTime = AppPreferences.getInstance().getDeliveryDateTimestamp();
                if (savedTime != 0) {
                    if (Math.abs(DateUtils.daysBetween(DateUtils.currentTimeMillis(), savedTime)) >= 2) {
                        deliveryDateText.setText("");
                        AppPreferences.getInstance().setDeliveryDateTimestamp(0);
                        AppPreferences.getInstance().clearDeliveryDate();
                    }
                }
            }
        }
    }

    /**
     * The new layout wires the location icon, the label and the field to the pickers. The legacy
     * layout only wires its own Cancel text, which closes the popup.
     */
    private void setupListeners() {
        if (useNewLayout) {
            occasionImage.setOnClickListener(v -> onLocationIconClick(v));
            locationLabel.setOnClickListener(v -> onLocationRowClick(v));
            locationEditText.setOnClickListener(v -> showLocationPicker(v));

            // Mirrors the spinner choice into the visible location field, so the two controls show
            // the same name.
            locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    locationEditText.setText(locationNames.get(position));
                        if (locationIds.size() > position) {
                            locationId = locationNames.get(position);
                        }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } else {
            sortCancelText.setOnClickListener(v -> dismissFilterPopup(v));
        }
    }

    /**
     * Swaps the zip row's underline drawable depending on whether the zip field has focus.
     */
    private void onZipEditTextFocusChange(View view, boolean isFocused) {
        if (isFocused) {
            zipLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_grey_bottom_greennew));
        } else {
            zipLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_grey_bottom_grey));
        }
    }

    private void onSortNewClick(View view) {
        showSortSheet();
    }


    /**
     * Clears all guided-nav state and the stored US zip and location name, resets the zip, sort
     * and paging fields, then reloads from page one. It refuses to run while a product request is
     * in progress.
     */
    private void onStartOverClick(View view) {
        if (isLoading) {
            ToastUtils.showToast(activity, getResources().getString(R.string.alert_please_wait));
        } else {
            AppPreferences.getInstance().setGuidedNavData(null);
            AppPreferences.getInstance().setZipCode("USA", "");
            AppPreferences.getInstance().setLocationName( "");
            AppConstants.guidedNavOccasion = "";
            AppConstants.guidedNavPosition = -1;
            AppConstants.guidedNavRecipient = "";
            AppConstants.guidedNavPrice = "";
            AppConstants.guidedNavCategory = "";

            activeLayout.setVisibility(View.GONE);
            inactiveLayout.setVisibility(View.VISIBLE);
            zipEditText.getText().clear();
            zipCode = "";
            sortBy = "1";
            itemOffsetCount = 1;
            pageNumber = 1;
            disclaimerText = "";
            items.clear();
            // Spinner and location field go back to the first location, which also becomes the
            // location sent with the request.
            locationSpinner.setSelection(0);
            if (locationNames.size() > 0) {
                locationId = locationNames.get(0);
                locationEditText.setText(locationNames.get(0));
            }

            // With the progress layout visible, loadProducts clears the current items before it
            // sends the request.
            progressLayout.setVisibility(View.VISIBLE);
            loadProducts("", collectionId, locationId, deliveryDate, sortBy, zipCode, brandId);
        }
    }

    /**
     * Search is ignored while the button is disabled, which the TextWatcher does until a lookup
     * succeeds.
     */
    private void onSearchClick(View view) {
        if (!searchButton.isEnabled()) return;

        KeyboardUtils.hideKeyboard(activity);
        zipCode = zipEditText.getText().toString();
        // Any zip of five or more characters counts as available here, even if no lookup has
        // confirmed it yet.
        if (zipCode.length() >= 5) {
            zipAvailable = true;
        }

        if (zipAvailable) {
            zipCode = zipEditText.getText().toString();
            AppContainer.getInstance(activity).setZipChanged(true);

            if (NetworkUtils.isConnected(getContext())) {
                filterChanged = false;

                if (zipCode.length() >= 5) {
                    validateAndApplyZip(zipCode, locationId, locationId);
                } else if (zipCode.length() == 0) {
                    applyFilterResult(false, zipCode);
                } else {
                    zipEditText.requestFocus();
                    zipEditText.setError(getResources().getString(R.string.alert_empty_zipcode));
                }
            } else {
                ToastUtils.showToast(getActivity(), R.string.check_your_network);
            }
        } else {
            ToastUtils.showToast(activity, getResources().getString(R.string.alert_enter_valid_zipcode));
        }
    }

    private void onFilterGiftClick(View view) {
        showFilterDialog();
    }

    /**
     * Sort bottom sheet: the three options only change pendingSort and the highlight. Apply copies
     * pendingSort to sortBy and reloads. Clear resets the filters and sets filterChanged, so
     * dismissing the sheet reloads with cleared filters.
     */
    private void showSortSheet() {

        BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_new_sort_bottomsheet, null);
        bottomSheetDialog2.setContentView(view);
        bottomSheetDialog2.show();

        // Staging starts from the current sort, so Apply with no new choice keeps it.
        pendingSort = sortBy;

        TextView bestSelling2 = view.findViewById(R.id.bestSelling);
        TextView highToLow = view.findViewById(R.id.sort_highlow);
        TextView lowToHigh = view.findViewById(R.id.sort_lowhigh);
        Button applyBtn = view.findViewById(R.id.apply_btn);
        Button clearBtn = view.findViewById(R.id.clear_btn);
        ImageView crossImg = view.findViewById(R.id.cross_img);

        crossImg.setOnClickListener(v -> bottomSheetDialog2.dismiss());

        // Highlights the current sort in purple on white text and leaves the other two black on
        // white.
        if (sortBy.equalsIgnoreCase("1")) {
            bestSelling2.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            bestSelling2.setTextColor(activity.getColor(R.color.white));
            highToLow.setBackgroundColor(activity.getColor(R.color.white));
            highToLow.setTextColor(activity.getColor(R.color.black));
            lowToHigh.setBackgroundColor(activity.getColor(R.color.white));
            lowToHigh.setTextColor(activity.getColor(R.color.black));

        } else if (sortBy.equalsIgnoreCase("2")) {
            lowToHigh.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            lowToHigh.setTextColor(activity.getColor(R.color.white));
            bestSelling2.setBackgroundColor(activity.getColor(R.color.white));
            bestSelling2.setTextColor(activity.getColor(R.color.black));
            highToLow.setBackgroundColor(activity.getColor(R.color.white));
            highToLow.setTextColor(activity.getColor(R.color.black));

        } else if (sortBy.equalsIgnoreCase("3")) {
            highToLow.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            highToLow.setTextColor(activity.getColor(R.color.white));
            bestSelling2.setBackgroundColor(activity.getColor(R.color.white));
            bestSelling2.setTextColor(activity.getColor(R.color.black));
            lowToHigh.setBackgroundColor(activity.getColor(R.color.white));
            lowToHigh.setTextColor(activity.getColor(R.color.black));
        }

        bestSelling2.setOnClickListener(v -> {
            pendingSort = "1";
            bestSelling2.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            bestSelling2.setTextColor(activity.getColor(R.color.white));
            highToLow.setBackgroundColor(activity.getColor(R.color.white));
            highToLow.setTextColor(activity.getColor(R.color.black));
            lowToHigh.setBackgroundColor(activity.getColor(R.color.white));
            lowToHigh.setTextColor(activity.getColor(R.color.black));
        });

        highToLow.setOnClickListener(v -> {
            pendingSort = "3";
            highToLow.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            highToLow.setTextColor(activity.getColor(R.color.white));
            bestSelling2.setBackgroundColor(activity.getColor(R.color.white));
            bestSelling2.setTextColor(activity.getColor(R.color.black));
            lowToHigh.setBackgroundColor(activity.getColor(R.color.white));
            lowToHigh.setTextColor(activity.getColor(R.color.black));
        });

        lowToHigh.setOnClickListener(v -> {
            pendingSort = "2";
            lowToHigh.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            lowToHigh.setTextColor(activity.getColor(R.color.white));
            bestSelling2.setBackgroundColor(activity.getColor(R.color.white));
            bestSelling2.setTextColor(activity.getColor(R.color.black));
            highToLow.setBackgroundColor(activity.getColor(R.color.white));
            highToLow.setTextColor(activity.getColor(R.color.black));
        });

        // Uses the stored zip rather than the zip field, then follows the same rules as the
        // popup's Apply. The sheet's dismiss listener runs after this handler returns; by then
        // filterChanged is false, so Apply after Clear reloads only through this path and not a
        // second time on dismissal.
        applyBtn.setOnClickListener(v -> {
            sortBy = pendingSort;
            zipCode = AppPreferences.getInstance().getZipCode(countryCode);
            bottomSheetDialog2.dismiss();

            if (NetworkUtils.isConnected(requireContext())) {
                filterChanged = false;

                if (zipCode.length() >= 5) {
                    validateAndApplyZip(zipCode, locationId, locationId);
                } else if (zipCode.length() == 0) {
                    applyFilterResult(false, zipCode);
                } else {
                    zipEditText.requestFocus();
                    zipEditText.setError(getResources().getString(R.string.alert_empty_zipcode));
                }
            } else {
                ToastUtils.showToast(getActivity(), R.string.check_your_network);
            }
        });

        // Clears the zip, delivery date and location name in AppPreferences at once, and marks
        // filterChanged so that closing the sheet reloads.
        clearBtn.setOnClickListener(v -> {
            pendingSort = "1";
            filterChanged = true;
            zipEditText.setText("");
            AppContainer.getInstance(activity).setZipChanged(true);
            resetFilterState();

            AppPreferences.getInstance().clearDeliveryDate();

            AppPreferences.getInstance().setZipCode(countryCode,"");
            AppPreferences.getInstance().setLocationName("");


            bestSelling2.setBackgroundColor(activity.getColor(R.color.calendar_purple_new));
            bestSelling2.setTextColor(activity.getColor(R.color.white));
            highToLow.setBackgroundColor(activity.getColor(R.color.white));
            highToLow.setTextColor(activity.getColor(R.color.black));
            lowToHigh.setBackgroundColor(activity.getColor(R.color.white));
            lowToHigh.setTextColor(activity.getColor(R.color.black));
        });

        bottomSheetDialog2.setOnDismissListener(dialog -> onSortSheetDismissed(dialog));
    }

    /**
     * Handles dismissal of the sort sheet: after Clear, the fields are reset once more and the
     * first page is reloaded using the stored zip.
     */
    private void onSortSheetDismissed(DialogInterface dialog) {
        if (filterChanged) {
            filterChanged = false;
            resetFilterState();
            applyFilterResult(true, zipEditText.getText().toString());
        }
    }

    /**
     * Resets the filter fields and swaps the zip row back to its inactive form. Stored preferences
     * are not touched; callers clear those themselves.
     */
    private void resetFilterState() {
        activeLayout.setVisibility(View.GONE);
        inactiveLayout.setVisibility(View.VISIBLE);
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
        checkMark.setVisibility(View.GONE);
        locationSpinner.setSelection(0);

        locationId = "";
        deliveryDate = "";
        sortBy = "1";
        zipCode = "";
    }

    /**
     * Stores the option as a sort code and highlights the matching popup text with a green
     * underline and green text; the other two go back to gray.
     */
    private void selectSortOption(int option) {
        sortBy = "" + option;

        switch (option) {
            case 1:
                bestSellingText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_grey_bottom_green));
                bestSellingText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_light));
                priceLowText.setBackground(null);
                priceLowText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_heading));
                priceHighText.setBackground(null);
                priceHighText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_heading));
                break;
            case 2:
                bestSellingText.setBackground(null);
                bestSellingText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_heading));
                priceLowText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_grey_bottom_green));
                priceLowText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_light));
                priceHighText.setBackground(null);
                priceHighText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_heading));
                break;
            case 3:
                bestSellingText.setBackground(null);
                bestSellingText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_heading));
                priceLowText.setBackground(null);
                priceLowText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_heading));
                priceHighText.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_grey_bottom_green));
                priceHighText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_light));
                break;
        }
    }

    private void dismissFilterDialog(View view) {
        filterDialog.dismiss();
    }

    private void dismissFilterPopup(View view) {
        filterPopup.dismiss();
    }

    /**
     * Reloads only when the staged sort differs from the current one, for example "2" staged
     * against "1"; otherwise the dialog just closes. The zip rules are the same as for the popup's
     * Apply, using the stored zip.
     */
    private void applyFilter(View view) {
        if (!pendingSort.equalsIgnoreCase(sortBy)) {
            sortBy = pendingSort;
            zipCode = AppPreferences.getInstance().getZipCode(countryCode);
            filterDialog.dismiss();

            if (NetworkUtils.isConnected(requireContext())) {
                filterChanged = false;

                if (zipCode.length() >= 5) {
                    validateAndApplyZip(zipCode, locationId, locationId);
                } else if (zipCode.length() == 0) {
                    applyFilterResult(false, zipCode);
                } else {
                    zipEditText.requestFocus();
                    zipEditText.setError(getResources().getString(R.string.alert_empty_zipcode));
                }
            } else {
                ToastUtils.showToast(getActivity(), R.string.check_your_network);
            }
        } else {
            filterDialog.dismiss();
        }
    }

    /**
     * Sort dialog that uses three separate radio buttons; the check listeners below keep only one
     * of them checked.
     */
    private void showFilterDialog() {
        zipEditText.clearFocus();

        filterDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.collection_filter, null);
        filterDialog.setContentView(dialogLayout);
        filterDialog.show();

        // The sheet takes a third of the screen height, for example 800 px on a 2400 px screen.
        dialogLayout.getLayoutParams().height = KeyboardUtils.getScreenHeight(activity) / 3;

        RadioButton rbLowHigh = dialogLayout.findViewById(R.id.rb_low_high);
        RadioButton rbHighLow = dialogLayout.findViewById(R.id.rb_high_low);
        RadioButton rbBestSeller = dialogLayout.findViewById(R.id.rb_best_seller);

        TextView txtLowHigh = dialogLayout.findViewById(R.id.txt_low_high);
        TextView txtHighLow = dialogLayout.findViewById(R.id.txt_high_low);
        TextView txtBestSeller = dialogLayout.findViewById(R.id.txt_best_seller);
        TextView txtClearAll = dialogLayout.findViewById(R.id.txt_clear_all);
        setAccessibilityRole(txtClearAll, "Button");

        CardView btnApply = dialogLayout.findViewById(R.id.apply_filter);
        setAccessibilityRole(btnApply, "Button");
        ImageView imgClose = dialogLayout.findViewById(R.id.imgClose);
        setAccessibilityRole(imgClose, "Button");

        imgClose.setOnClickListener(v -> dismissFilterDialog(v));

        // The current sort is pre-checked; any code other than "2" or "3" checks best seller.
        if (sortBy.equalsIgnoreCase("2")) {
            rbLowHigh.setChecked(true);
        } else if (sortBy.equalsIgnoreCase("3")) {
            rbHighLow.setChecked(true);
        } else {
            rbBestSeller.setChecked(true);
        }

        // The three listeners enforce a single choice by hand. Unchecking the other two calls
        // their listeners with isChecked false, and those calls do nothing.
        rbLowHigh.setOnCheckedChangeListener((buttonView, isChecked) -> onLowHighChecked(rbHighLow, rbBestSeller, buttonView, isChecked));
        rbHighLow.setOnCheckedChangeListener((buttonView, isChecked) -> onHighLowChecked(rbLowHigh, rbBestSeller, buttonView, isChecked));
        rbBestSeller.setOnCheckedChangeListener((buttonView, isChecked) -> onBestSellerChecked(rbLowHigh, rbHighLow, buttonView, isChecked));
        btnApply.setOnClickListener(v -> applyFilter(v));
        // Clear All only stages best seller; nothing reloads until Apply is pressed.
        txtClearAll.setOnClickListener(v -> rbBestSeller.setChecked(true));

        // Accessibility labels for the radio buttons
        AccessibilityUtils.setLabel(rbLowHigh, txtLowHigh.getText().toString());
        AccessibilityUtils.setLabel(rbHighLow, txtHighLow.getText().toString());
        AccessibilityUtils.setLabel(rbBestSeller, txtBestSeller.getText().toString());
    }

    private void onBestSellerChecked(RadioButton rbLowHigh, RadioButton rbHighLow, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pendingSort = "1";
            rbLowHigh.setChecked(false);
            rbHighLow.setChecked(false);
        }
    }

    private void onHighLowChecked(RadioButton rbLowHigh, RadioButton rbBestSeller, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pendingSort = "3";
            rbLowHigh.setChecked(false);
            rbBestSeller.setChecked(false);
        }
    }

    private void onLowHighChecked(RadioButton rbHighLow, RadioButton rbBestSeller, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pendingSort = "2";
            rbHighLow.setChecked(false);
            rbBestSeller.setChecked(false);
        }
    }

    /**
     * Reads the zip stored for the current country into zipCode; if none is stored, zipCode
     * becomes an empty string.
     */
    private void loadSavedZip() {
        String zipFromPrefs = AppPreferences.getInstance().getZipCode(countryCode);
        zipCode = StringUtils2.isEmpty(zipFromPrefs) ? "" : zipFromPrefs;
    }

    /**
     * Infinite scroll: once the footer rows are on screen and the user is within two rows of the
     * end, the next page is requested.
     */
    private void setupScrollListener() {
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Advances the counters and requests the next page. It returns early if the fragment
            // is no longer active.
            private void loadNextPage() {
                if (!CountryUtils.isFragmentActive(AllBirthdayFragment.this)) {
                    return;
                }
                // For example, going from page 2 to page 3 moves the offset from 21 to 41. Failure
                // and offline paths step both counters back again.
                pageNumber = pageNumber + 1;
                itemOffsetCount = itemOffsetCount + 20;

                // The inline loading row is shown only when the full-screen progress layout is
                // hidden.
                if (progressLayout.getVisibility() == View.GONE) {
                    productAdapter.showLoadingAt(items.size() - 2, true);
                }

                // While the not-found layout is visible, paging continues through the fallback
                // collection with no zip, matching the first fallback request.
                if (productNotFoundLayout.getVisibility() == View.VISIBLE) {
                    loadProducts(AppConstants.TYPE_PRODUCT_NOT_FOUND, Defaults.FALLBACK_COLLECTION_ID, locationId, deliveryDate, sortBy, "", brandId);
                } else {
                    loadProducts("", collectionId, locationId, deliveryDate, sortBy, zipCode, brandId);
                }
            }


            // With no layout manager, the counts stay 0 and the checks below fail, so no page is
            // requested.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = 0;
                int totalItemCount = 0;
                int pastVisibleItems = 0;
                int lastVisibleItem = 0;

                if (layoutManager != null) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }

                if (items.size() > 0) {
                    Pair<Integer, Boolean> result = getVisibleItemState(pastVisibleItems, lastVisibleItem);
                    int currentRequiredPos = result.first;
                    boolean requiredPos = result.second;

                    // A page is requested only when no request is running, a footer row is
                    // visible, and the visible rows reach within two of the end. For example, with
                    // 23 items, first visible 14, 9 on screen and a required position of 2: 14 + 9
                    // - 2 = 21 and 21 >= 23 - 2, so a load starts. isRequestingPage is set at
                    // once, so later scroll events do not start a second request.
                    if (!isRequestingPage && requiredPos &&
                            (visibleItemCount + pastVisibleItems - currentRequiredPos) >= totalItemCount - 2 &&
                            pastVisibleItems >= 0 && totalItemCount > 0) {
                        isRequestingPage = true;
                        if (((BaseActivity) AllBirthdayFragment.this.activity).ensureOnline()) {
                            eventFilterLayout.setVisibility(View.GONE);
                            if (hasMorePages) {
                                if (((BaseActivity) AllBirthdayFragment.this.activity).ensureOnline()) {
                                    // Posting delays the load and its adapter changes until this
                                    // scroll callback has returned.
                                    productList.post(() -> loadNextPage());
                                }
                                else {
                                    isRequestingPage = false;
                                }
                            } else {
                                // There are no more pages: the flag is released so later scrolls
                                // check again, and the filter summary text is emptied.
                                isRequestingPage = false;
                                filterText.setText("");
                            }
                        } else {
                            isRequestingPage = false;
                        }
                    }

                    // Applies the read-more state again on each scroll while the list is not
                    // empty.
                    if (!readMoreExpanded) {
                        readMoreText.setText(getString(R.string.close));
                        imocText.setVisibility(View.VISIBLE);
                    } else {
                        readMoreText.setText(getString(R.string.read_more));
                        imocText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Counts the filters shown to the user: one for a non-empty zip field and one for a non-empty
     * delivery date, giving a result from 0 to 2.
     */
    private int countActiveFilters() {
        int totalFilters = 0;
        if (!zipEditText.getText().toString().equals("")) {
            totalFilters++;
        }
        if (!deliveryDateText.getText().toString().equals("")) {
            totalFilters++;
        }
        return totalFilters;
    }

    /**
     * Callback from OptionPickerUtils with the picked index; it shows the chosen name in the
     * location field.
     */
    private void onLocationSelected(View view, int which) {
        locationEditText.setText(locationNames.get(which));
        if (locationIds.size() > which) {
            locationId = locationNames.get(which);
        }
    }

    /**
     * The picker opens only after location types have loaded; before that, the tap does nothing.
     */
    private void showLocationPicker(View view) {
        if (locationNames.size() > 0) {
            new OptionPickerUtils().showOptions(locationNames, getString(R.string.location_type), activity,
                    (pickedView, which) -> onLocationSelected(pickedView, which));
        }
    }

    private void onLocationRowClick(View view) {
        showLocationPickerSpinner();
    }

    private void onLocationIconClick(View view) {
        showLocationPickerSpinner();
    }

    /**
     * Handles dismissal of the popup: after Cancel, it resets the fields and reloads the first
     * page with the stored zip through the clear-all branch of applyFilterResult.
     */
    private void onFilterDismissed(DialogInterface dialog) {
        if (filterChanged) {
            filterChanged = false;
            resetFilterState();
            applyFilterResult(true, zipEditText.getText().toString());
        }
    }

    /**
     * Runs when the delivery date field is tapped. A one-to-four-character zip only shows an
     * error. If a date is already chosen, or the zip is empty, the picker opens at once. A full
     * zip is checked by a lookup first.
     */
    private void validateZipAndSearch() {
        KeyboardUtils.hideKeyboard(getActivity());

        if (zipEditText.getText().toString().length() < 5 && zipEditText.getText().toString().length() > 0) {
            zipEditText.requestFocus();
            zipEditText.setError(getResources().getString(R.string.alert_empty_zipcode));
        } else if (((BaseActivity) activity).ensureOnline()) {
            if (deliveryDateText.getText().length() > 0) {
                openZipPicker();
            } else if (zipEditText.getText().toString().length() == 0) {
                openZipPicker();
            } else {
                checkZipAndPick(zipEditText.getText().toString());
            }
        }
    }

    /**
     * Shared reload step for every filter path. It rejects the literal "00000", refreshes the
     * filter count in the legacy layout, resets paging and shows progress, so that loadProducts
     * starts from an empty list. Offline, it does nothing after the "00000" check.
     */
    private void applyFilterResult(Boolean clearAll, String zip) {
        if (zip.equalsIgnoreCase("00000")) {
            zipEditText.requestFocus();
            zipEditText.setError(activity.getResources().getString(R.string.alert_empty_zipcode));
            KeyboardUtils.showKeyboard(activity);
            zipAvailable = false;
            return;
        }
        if (((BaseActivity) activity).ensureOnline()) {
            if (!useNewLayout) {
                // For example, a zip and a delivery date both set give a count of 2 in the filter
                // label.
                int activeFilters = countActiveFilters();
                if (activeFilters > 0) {
                    filterCountText.setText(getString(R.string.filter_count, getString(R.string.filter), activeFilters));
                } else {
                    filterCountText.setText(getString(R.string.filter));
                }
            }
            zipCode = zip;
            pageNumber = 1;
            progressLayout.setVisibility(View.VISIBLE);
            centerTextLayout.setVisibility(View.GONE);
            resultCountText.setText(getString(R.string.filter_sort));
            // The clear-all path ignores the passed zip and sends whatever zip is stored for the
            // country, which the Cancel and Clear actions have just emptied.
            if (clearAll) {
                filterText.setText("");
                filterPopup.dismiss();
                loadProducts("sort", collectionId, locationId, deliveryDate, sortBy, AppPreferences.getInstance().getZipCode(countryCode), brandId);
            } else {
                updateSortSummary();
                // The popup closes only for an empty zip or one of five or more characters; a
                // shorter zip leaves it open.
                if (zipCode.length() >= 5 || zipCode.length() == 0) {
                    filterPopup.dismiss();
                }
                loadProducts("sort", collectionId, locationId, deliveryDate, sortBy, zipCode, brandId);
            }
        }
    }

    /**
     * Fills the zip and date fields from the arguments and preferences, and shows or hides the
     * banner based on the imocBanner argument.
     */
    private void restoreZipField() {
        if (giftDeliveryDate != null) {
            deliveryDateText.setText(giftDeliveryDate);
        }

        zipEditText.setText(AppPreferences.getInstance().getZipCode(countryCode));

        // A stored zip of five or more characters counts as available without a new lookup, and
        // the check mark is shown.
        if (zipEditText.getText().toString().length() >= 5) {
            checkMark.setVisibility(View.VISIBLE);
            zipAvailable = true;
        }

        if (imocBanner) {
            if (useNewLayout) {
                bannerImage.setVisibility(View.VISIBLE);
            } else {
                topBannerImage.setVisibility(View.VISIBLE);
                topDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if (useNewLayout) {
                bannerImage.setVisibility(View.GONE);
            } else {
                topBannerImage.setVisibility(View.GONE);
                topDivider.setVisibility(View.GONE);
            }
        }

        // A zip passed in the arguments takes the place of the stored one. Without one, an empty
        // country code falls back to "USA" before the stored zip is read again.
        if (zipCode.length() > 0) {
            zipEditText.setText(zipCode);
        } else {
            if (countryCode.length() <= 0) {
                countryCode = "USA";
            }
            zipEditText.setText(AppPreferences.getInstance().getZipCode(countryCode));
        }
    }

    /**
     * Shows the new filter bar when the response asks for guided navigation. Canadian postal codes
     * contain letters, so they get a text keyboard; every other country gets a numeric one.
     */
    private void updateZipInputType(String countryCode, boolean guidedVisible) {
        if (guidedVisible) {
            newFilterLayout.setVisibility(View.VISIBLE);
        }

        if (CheckoutConstant.checkWhetherCountyIsCanada(countryCode)) {
            zipEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            zipEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Clears the loading footers and the retry layout after a failed or empty load. For the US or
     * Canada, an empty normal load leads on to the fallback collection; an empty fallback load
     * stops the progress. Other countries show the no-results text instead.
     */
    private void updateLoadingState(String eventName, boolean hideProgress) {
        if (hideProgress) {
            progressLayout.setVisibility(View.GONE);
        }

        if (productAdapter != null) {
            productAdapter.hideLoadingFooter();
            productAdapter.clearLoadingState();
            productAdapter.updateFooter();
        }

        retryLayout.setVisibility(View.GONE);

        // Skipped once the not-found layout is visible, so an empty fallback response cannot start
        // another fallback request.
        if (isAdded() && productNotFoundLayout.getVisibility() == View.GONE) {
            if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryCode)) {
                if (!eventName.equalsIgnoreCase(AppConstants.TYPE_PRODUCT_NOT_FOUND) && ListUtils.isEmpty(items)) {
                    loadProducts(AppConstants.TYPE_PRODUCT_NOT_FOUND, Defaults.FALLBACK_COLLECTION_ID, locationId, deliveryDate, sortBy, "", brandId);
                } else if (eventName.equalsIgnoreCase(AppConstants.TYPE_PRODUCT_NOT_FOUND)) {
                    progressLayout.setVisibility(View.GONE);
                    isLoading = false;
                }
            } else {
                progressLayout.setVisibility(View.GONE);
                noResultsText.setVisibility(View.VISIBLE);
                filterGiftView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the banner view and normalises the URL scheme. Errors from the loader are only logged,
     * and the banner stays as it was.
     */
    private void loadBanner(String bannerUrl) {
        try {
            // This collection always uses the top banner, whichever layout is active.
            if (collectionId.equalsIgnoreCase(FR_CUSTOM_DULICATE_PRODUCT_COLLECTION)) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = getBannerHeight(getActivity(), true);
                bannerImage.setVisibility(View.GONE);
                topBannerImage.setVisibility(View.VISIBLE);
                topDivider.setVisibility(View.VISIBLE);
                imageLoader.load(bannerUrl, topBannerImage);
            } else if (bannerUrl.startsWith("https://")) {
                if (useNewLayout) {
                    imageLoader.load(bannerUrl, bannerImage);
                } else {
                    imageLoader.load(bannerUrl, topBannerImage);
                }
            } else if (bannerUrl.startsWith("http://")) {
                String modifiedUrl = "https://" + bannerUrl.substring(7);
                if (useNewLayout) {
                    imageLoader.load(modifiedUrl, bannerImage);
                } else {
                    imageLoader.load(modifiedUrl, topBannerImage);
                }
            } else if (!bannerUrl.equalsIgnoreCase("18F")) {
                String modifiedUrl = "https://" + bannerUrl.replaceAll("//", "");
                if (useNewLayout) {
                    imageLoader.load(modifiedUrl, bannerImage);
                } else {
                    imageLoader.load(modifiedUrl, topBannerImage);
                }
            } else if (collectionId.equalsIgnoreCase("400076249")) {
                topBannerImage.setImageResource(R.drawable.m_radio_landing_ban_gen_n);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Checks the view holders at the first and last visible positions. The returned Boolean is
     * true when either one is a footer row. The Integer is how many rows to subtract in the scroll
     * test: two product holders give 2 - 1 = 1; a product and a full-width row give 2; two
     * full-width rows are forced to 2; a single product gives 1. While a request is running, it
     * returns (0, false).
     */
    public Pair<Integer, Boolean> getVisibleItemState(int firstVisiblePos, int lastVisiblePos) {
        boolean hasNonProduct = false;
        int lastRequiredPos = 0;

        if (!isRequestingPage) {
            int productCount = 0;
            int nonProductCount = 0;
            int totalCount = 0;

            RecyclerView.ViewHolder firstHolder = productList.findViewHolderForAdapterPosition(firstVisiblePos);
            boolean isProduct = (firstHolder instanceof ProductAdapter2.ProductViewHolder);
            boolean isNonProduct = (firstHolder instanceof ProductAdapter2.FullWidthViewHolder);

            if (isProduct || isNonProduct) {
                if (isProduct) productCount++;
                if (isNonProduct) nonProductCount++;
                totalCount++;
            }

            RecyclerView.ViewHolder lastHolder = productList.findViewHolderForAdapterPosition(lastVisiblePos);
            isProduct = (lastHolder instanceof ProductAdapter2.ProductViewHolder);
            isNonProduct = (lastHolder instanceof ProductAdapter2.FullWidthViewHolder);

            if (isProduct || isNonProduct) {
                if (isProduct) productCount++;
                if (isNonProduct) nonProductCount++;
                totalCount++;
            }

            if (firstHolder instanceof ProductAdapter2.FooterViewHolder
                    || lastHolder instanceof ProductAdapter2.FooterViewHolder) {
                hasNonProduct = true;
            }

            if (nonProductCount != 0 && productCount == 0) {
                totalCount = 2;
            }
            lastRequiredPos = totalCount;

            if (productCount > 1 && nonProductCount == 0) {
                lastRequiredPos -= 1;
            }
        }

        return new Pair<>(lastRequiredPos, hasNonProduct);
    }

    /**
     * Uses the stored zip in the summary when there is one, then asks for location types. Their
     * success handler starts the first product load, so products never load before location types
     * arrive.
     */
    public void loadInitialData() {
        Logger.debug("mCollectionIdTemp " + collectionId + " mLocationId " + locationId + " mDeliveryDate " + deliveryDate + " mSortBy " + sortBy + " mZipCode " + zipCode + " mBrandCode " + brandId);
        loadSavedZip();

        if (zipCode != null && zipCode.length() > 0) {
            updateSortSummary();
        }

        loadLocationTypes(brandId);
        showGuidedNavIfNeededInitial();
    }

    /**
     * In the new layout it builds a line such as "Delivery to 10001, Price: Low, Location: Home";
     * the zip part is left out when there is no zip. The legacy layout shows only the zip, in
     * green at 17sp.
     */
    private void updateSortSummary() {
        if (locationLabel != null && pendingLocationName != null && !pendingLocationName.isEmpty()) {
            locationLabel.setText(pendingLocationName);
            pendingLocationName = "";
        }

        if (useNewLayout) {
            String prefix = "";
            if (zipCode.length() > 0) {
                prefix = "Delivery to " + zipCode + ", ";
            }

            if (sortBy.equalsIgnoreCase("3")) {
                prefix += "Price: High";
            } else if (sortBy.equalsIgnoreCase("2")) {
                prefix += "Price: Low";
            } else {
                prefix += "Best Selling";
            }

            try {
                // The selected item id is used as an index into locationNames.
                int index = Integer.parseInt("" + locationSpinner.getSelectedItemId());
                prefix += ", Location: " + locationNames.get(index);
            } catch (Exception e) {
                // No valid location selected; summary goes without it
            }

            filterText.setText(prefix);
        } else {
            String zipText = "";
            if (zipCode.length() > 0) {
                zipText = zipCode;
            }

            filterText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            if (isAdded()) {
                filterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_new));
            }
            filterText.setText(zipText);
        }
    }

    /**
     * Shows the guided-nav dialog only if no US zip is stored, the first settings row has the
     * forced switch set to "1", and the pending flag survived onCreateView. In every other case
     * the pending flag is cleared.
     */
    private void showGuidedNavIfNeededInitial() {
        if (AppPreferences.getInstance().getZipCode("USA").isEmpty()) {
            List<OtherSettingsModel> otherSettingsList = new OtherSettingsDao(DatabaseProvider.getDatabase()).getAll();
            if (otherSettingsList != null && otherSettingsList.size() > 0
                    && otherSettingsList.get(0).getForced_guided_nav_switch().equalsIgnoreCase("1")
                    && ((FlowersApp) AnalyticsManager.getInstance().getApplication()).isGuidedNavPending()) {
                // The dialog gets the live location lists and the current adapter; handleOnSuccess
                // passes it the new adapter once location types arrive.
                guidedNavDialog = new GuidedNavDialog(this, activity, this.locationNames, this.locationIds, this, locationAdapter);
                guidedNavDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                guidedNavDialog.setCancelable(false);
                guidedNavDialog.show();
            } else {
                ((FlowersApp) AnalyticsManager.getInstance().getApplication()).setGuidedNavPending(false);
            }
        } else {
            ((FlowersApp) AnalyticsManager.getInstance().getApplication()).setGuidedNavPending(false);
        }
    }


    /**
     * Sends one product request and handles the result. Both callbacks return early if the
     * fragment is no longer active. A visible progress layout means a fresh load, and the list and
     * counters are cleared before sending.
     */
    public void loadProducts(final String type, final String collection_id, final String location_id,
                             final String deliveryDate, final String sort_by, final String zipcode, final String brandCode) {

        retryLayout.setVisibility(View.GONE);
        if (progressLayout.getVisibility() == View.VISIBLE) {
            itemOffsetCount = 1;
            pageNumber = 1;
            disclaimerText = "";
            items.clear();
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }

        isLoading = true;

        // An empty location falls back to the first location name when the list has one; otherwise
        // the empty value is sent.
        String mLocationIdTemp = StringUtils2.isEmpty(location_id) && ListUtils.isNotEmpty(locationNames)
                ? locationNames.get(0) : location_id;

        // Offline, the counters are stepped back by one page, for example page 3 and offset 41
        // become page 2 and offset 21, and the paging flags are released so the next scroll can
        // retry.
        if (!((BaseActivity) this.activity).ensureOnline()) {
            pageNumber = pageNumber > 1 ? pageNumber - 1 : 1;
            itemOffsetCount = itemOffsetCount > 1 ? itemOffsetCount - 20 : 1;
            isRequestingPage = false;
            isLoading = false;
            progressLayout.setVisibility(View.GONE);
            return;
        }
        disclaimerText = "";

        CategoryService.getInstance().getCategoryProducts(collection_id, zipcode, "" + pageNumber, deliveryDate, sort_by, mLocationIdTemp,
            new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object object) {
                    try {
                        if (!CountryUtils.isFragmentActive(AllBirthdayFragment.this)) {
                            return;
                        }

                        CategoryProductDetail categoryProductDetail = (CategoryProductDetail) object;
                        // The first successful response starts the gift card's one-second
                        // slide-in; the kept animation keeps it from running again.
                        if (slideInAnimation == null) {
                            slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up);
                            slideInAnimation.setDuration(1000);
                            filterGiftView.startAnimation(slideInAnimation);
                        }

                        totalProductCount = categoryProductDetail.getTotalProductCount();
                        imocText.setVisibility(View.GONE);

                        String imocUrl = null;
                        String HeaderBannerText = null;
                        String BannerText = null;
                        boolean boolValue = false;
                        boolean guidedVisible = false;

                        // Only the first entry is read. Within it, each block with an IMOC group
                        // replaces the banner values from earlier blocks, so the last such block
                        // wins, and the same holds for the disclaimer.
                        if (categoryProductDetail.getEntryList().size() > 0) {
                            List<CategoryBlock> categoryBlockList = categoryProductDetail.getEntryList().get(0).getCategoryBlocks();
                            GuidedNav guidedNav = categoryProductDetail.getEntryList().get(0).getGuidedNav();
                            if (guidedNav != null)
                                guidedVisible = guidedNav.isShowGuidedNav();
                            if (ListUtils.isNotEmpty(categoryBlockList)) {
                                for (int i = 0; i < categoryBlockList.size(); i++) {
                                    ImocGroup contentImocGroupList = null;
                                    if (categoryBlockList.get(i).getImoc() != null && (categoryBlockList.get(i).getImoc().getImocGroup() != null && !categoryBlockList.get(i).getImoc().getImocGroup().isEmpty())) {
                                        contentImocGroupList = categoryBlockList.get(i).getImoc().getImocGroup().get(0);
                                        if (contentImocGroupList != null) {
                                            imocUrl = contentImocGroupList.getLegacyImage();
                                            HeaderBannerText = contentImocGroupList.getHeader();
                                            BannerText = contentImocGroupList.getCopy();
                                            boolValue = contentImocGroupList.isExposeCopy();
                                        }
                                    }

                                    if (categoryBlockList.get(i).getDisclaimer() != null) {
                                        disclaimerText = categoryBlockList.get(i).getDisclaimer().getCopy().trim();
                                    }
                                }
                            }
                        }
                        // A banner image comes first; a header text shows in its place only if
                        // there is no image; with neither, both are hidden.
                        if (!StringUtils2.isEmpty(imocUrl)) {
                            loadBanner(imocUrl);
                        } else if (!StringUtils2.isEmpty(HeaderBannerText)) {
                            if (useNewLayout) {
                                bannerText.setText(HeaderBannerText);
                                imocTextLayout.setVisibility(View.VISIBLE);
                                bannerImage.setVisibility(View.GONE);
                            } else {
                                topBannerText.setText(HeaderBannerText);
                                imocTextLayout.setVisibility(View.VISIBLE);
                                topBannerImage.setVisibility(View.GONE);
                            }
                        } else {
                            if (useNewLayout) {
                                bannerText.setVisibility(View.GONE);
                                bannerImage.setVisibility(View.GONE);
                            } else {
                                imocTextLayout.setVisibility(View.GONE);
                                topBannerImage.setVisibility(View.GONE);
                            }
                        }

                        // The copy appears only when there is no banner image; exposeCopy decides
                        // whether it starts expanded.
                        if (!StringUtils2.isEmpty(BannerText) && StringUtils2.isEmpty(imocUrl)) {
                            if (boolValue) {
                                readMoreText.setText(getString(R.string.close));
                                readMoreExpanded = false;
                                imocText.setVisibility(View.VISIBLE);
                            } else {
                                readMoreExpanded = true;
                                readMoreText.setText(getString(R.string.read_more));
                                imocText.setVisibility(View.GONE);
                            }
                            readMoreText.setVisibility(View.VISIBLE);
                            imocText.setText(HtmlTextUtils.fromHtml(activity, BannerText, ContextCompat.getColor(activity, R.color.black)));
                        }

                        // A visible not-found layout marks the list as fallback results for paging
                        // and for updateLoadingState.
                        if (type.equalsIgnoreCase(AppConstants.TYPE_PRODUCT_NOT_FOUND)) {
                            productNotFoundLayout.setVisibility(View.VISIBLE);
                        } else {
                            productNotFoundLayout.setVisibility(View.GONE);
                        }
                        if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryCode)) {
                            updateZipInputType(countryCode, guidedVisible);
                        }
                        isLoading = false;
                        // A sort reload clears the list once more here, so rows that arrived since
                        // the request was sent are dropped before the new page goes in.
                        if (type.equalsIgnoreCase("sort")) {
                            itemOffsetCount = 1;
                            pageNumber = 1;
                            items.clear();
                            if (productAdapter != null) {
                                productAdapter.notifyDataSetChanged();
                            }
                        }
                        // Fallback requests carry no zip, so the field zipCode is passed instead,
                        // and appendProducts stores the user's zip rather than a blank one.
                        if (zipcode.trim().length() == 0 && productNotFoundLayout.getVisibility() == View.VISIBLE) {
                            appendProducts(type, categoryProductDetail.getCategoryName(), categoryProductDetail.getProductList(), zipCode);
                        } else {
                            appendProducts(type, categoryProductDetail.getCategoryName(), categoryProductDetail.getProductList(), zipcode);
                        }
                        // A zip of five or more characters switches the zip row to its active
                        // form, which shows that zip.
                        if(!zipCode.isEmpty() && zipCode.length() >= 5){
                            inactiveLayout.setVisibility(View.GONE);
                            activeLayout.setVisibility(View.VISIBLE);
                            selectedZipText.setText(zipCode);
                        }
                        else {
                            inactiveLayout.setVisibility(View.VISIBLE);
                            activeLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        if (isAdded() && isVisible()) {
                            Logger.logException(e);
                            updateLoadingState(type, true);
                            isLoading = false;
                        }
                    }
                }

                @Override
                public void handleOnFailure(ServiceError error, Object object) {
                    if (!CountryUtils.isFragmentActive(AllBirthdayFragment.this)) {
                        return;
                    }
                    isRequestingPage = false;
                    pageNumber = pageNumber > 1 ? pageNumber - 1 : 1;
                    itemOffsetCount = itemOffsetCount > 1 ? itemOffsetCount - 20 : 1;
                    updateLoadingState(type, true);
                    ((BaseActivity) AllBirthdayFragment.this.activity).handleError(error, AllBirthdayFragment.this.activity);

                    String resultText = "0 Results";
                    resultCountText.setText(resultText);

                    if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryCode)) {
                        updateZipInputType(countryCode, false);
                    }

                    isLoading = false;
                }
            });
    }

    /**
     * Stores the zip, adds new rows ahead of the trailing rows, updates the paging flag and result
     * texts, and creates the adapter and grid when the first non-empty response arrives.
     */
    private void appendProducts(String type, String categoryName, List<Product> products, String zip) {
        AppPreferences.getInstance().setZipCode(countryCode, zip);
        int previousSize = items.size();
        int insertPosition;
        // For example, 20 products plus the three trailing rows give 23 items, so new products
        // start at index 20, just before the loading row.
        if (ListUtils.isNotEmpty(items)) {
            // New products go in front of the three trailing footer rows
            insertPosition = items.size() - 3;
        } else {
            insertPosition = -1;
        }
        List<BaseModel> newItems = new ArrayList<>(products);
        if (ListUtils.isNotEmpty(items)) {
            // Rows already in the list are dropped, which depends on the models' equals; the
            // stream below also drops anything that is not a Product.
            newItems.removeAll(items);
        }
        if (!newItems.isEmpty()) {
            // Products of brand 1022 are not listed here
            newItems = newItems.stream()
                    .filter(model -> model instanceof Product && !"1022".equalsIgnoreCase(((Product) model).getBrandId()))
                    .collect(Collectors.toList());
            if (insertPosition != -1) {
                items.addAll(insertPosition, newItems);
            } else {
                items.addAll(newItems);
            }
        }
        // For example, with 45 products: offset 1 gives 20 < 45, so there are more pages; offset
        // 21 gives 40 < 45, still more; offset 41 gives 60 >= 45, so there are no more pages.
        if (itemOffsetCount + 19 >= totalProductCount) {
            hasMorePages = false;
        } else {
            hasMorePages = true;
        }
        // The loading, disclaimer and need-help rows are added once, on a first page that has
        // products.
        if (pageNumber == 1 && insertPosition == -1 && ListUtils.isNotEmpty(items)) {
            items.add(new LoadingViewState(true, false, ""));
            items.add(new DisclaimerViewState(disclaimerText));
            items.add(new NeedHelpViewState(true));
        }
        // The adapter is built once, on the first non-empty response. Its Boolean comes from the
        // earliest-delivery switch in the first settings row.
        if (productAdapter == null && ListUtils.isNotEmpty(items)) {
            progressLayout.setVisibility(View.GONE);
            List<OtherSettingsModel> otherSettingsList = new OtherSettingsDao(DatabaseProvider.getDatabase()).getAll();
            if (otherSettingsList != null && otherSettingsList.size() > 0
                    && otherSettingsList.get(0).getEarliest_delivery_date_switch().equalsIgnoreCase("1")) {
                productAdapter = new ProductAdapter2(activity, items, true, collectionId, sourceScreen, countryName, countryCode, categoryName, false, contactName, extraCode, this);
            } else {
                productAdapter = new ProductAdapter2(activity, items, false, collectionId, sourceScreen, countryName, countryCode, categoryName, false, contactName, extraCode, this);
            }
            setupProductGrid();
            productAdapter.hideLoadingFooter();
            // Paging becomes possible from this point, since isRequestingPage starts out true.
            isRequestingPage = false;
        }
        if (ListUtils.isNotEmpty(items)) {
            if (collectionId.trim().equals(FR_CUSTOM_DULICATE_PRODUCT_COLLECTION)) {
                additionalHeader.setVisibility(View.VISIBLE);
            }
            // With a zip, the results line uses the "results for" wording and the filter count is
            // refreshed; without a zip it uses the plain wording.
            if (!zipCode.equals("")) {
                resultCountText.setText(getString(R.string.results_product_count, totalProductCount, getString(R.string.results_for)));
                int activeFilters = countActiveFilters();
                if (activeFilters > 0) {
                    filterCountText.setText(getString(R.string.filter_count, getString(R.string.filter), activeFilters));
                } else {
                    filterCountText.setText(getString(R.string.filter));
                }
            } else {
                resultCountText.setText(getString(R.string.results_product_count, totalProductCount, getString(R.string.results)));
            }
            gridHeaderLayout.setVisibility(View.VISIBLE);
            if (progressLayout.getVisibility() == View.VISIBLE) {
                if (productAdapter != null) {
                    productAdapter.notifyItemRangeInserted(previousSize, newItems.size());
                    productAdapter.hideLoadingFooter();
                    progressLayout.setVisibility(View.GONE);
                    isRequestingPage = false;
                }
            } else {
                if (productAdapter != null) {
                    productAdapter.notifyItemRangeInserted(insertPosition, newItems.size());
                    productAdapter.hideLoadingFooter();
                }
                progressLayout.setVisibility(View.GONE);
                isRequestingPage = false;
            }
        } else {
            additionalHeader.setVisibility(View.GONE);
            gridHeaderLayout.setVisibility(View.GONE);
            resultCountText.setText(getString(R.string.results_product_count, 0, getString(R.string.results)));
        }
        // The response and the list are both empty: banners are hidden, the zip row goes inactive
        // and updateLoadingState decides whether to try the fallback collection. The progress
        // layout is made visible first, so any fallback request also starts from a cleared list.
        if (ListUtils.isEmpty(products) && ListUtils.isEmpty(items)) {
            if (bannerImage != null) {
                bannerImage.setVisibility(View.GONE);
            }
            topBannerImage.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
            inactiveLayout.setVisibility(View.VISIBLE);
            activeLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            updateLoadingState(type, false);
        }
    }

    /**
     * Two-column grid: product rows (view type 1) take one column, and view types 2, 3 and 4 span
     * both columns.
     */
    private void setupProductGrid() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        productList.setLayoutManager(gridLayoutManager);
        productList.setHasFixedSize(false);
        productList.setAdapter(productAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = productAdapter.getItemViewType(position);
                // Products take one column, the other rows span the full width
                if (itemViewType == 1) {
                    return 1;
                }
                if (itemViewType == 2 || itemViewType == 3 || itemViewType == 4) {
                    return 2;
                }
                return -1;
            }
        });
    }

    /**
     * New layout: the screen width minus two margins, divided by 4; for example, (1080 - 2 × 10) /
     * 4 = 265. Otherwise, a third of the width: 1080 / 3 = 360.
     */
    public int getBannerHeight(Activity activity, boolean newLayout) {
        if (newLayout) {
            float margin = activity.getResources().getDimension(R.dimen.margin_5);
            return (int) ((KeyboardUtils.getScreenWidth(activity) - margin * 2) / 4);
        } else {
            return KeyboardUtils.getScreenWidth(activity) / 3;
        }
    }

    /**
     * Checks a full-length zip from the TextWatcher. It shows the small progress bar, rejects the
     * literal "00000" without a network call, and updates the check mark, the Search button and
     * the error text from the result.
     */
    private void checkZipAvailability(String zipcode) {
        filterProgress.setVisibility(View.VISIBLE);

        if (zipcode.equalsIgnoreCase("00000")) {
            zipEditText.requestFocus();
            zipEditText.setError(activity.getResources().getString(R.string.alert_empty_zipcode));
            KeyboardUtils.showKeyboard(activity);
            filterProgress.setVisibility(View.GONE);
            searchButton.setEnabled(false);
            zipAvailable = false;
            return;
        }

        // The zip is upper-cased before the lookup, so lower-case letters typed in a Canadian code
        // match.
        new ZipCodeLookup().lookup((BaseActivity) activity, zipcode.toUpperCase(), new ZipLookupCallback() {
            @Override
            public void onResult(JSONObject mainResponse, JSONArray zipLookupObj) {
                if (zipLookupObj.length() > 0) {
                    zipAvailable = true;
                    filterProgress.setVisibility(View.GONE);
                    checkMark.setVisibility(View.VISIBLE);
                    searchButton.setEnabled(true);
                    zipEditText.setError(null);
                } else {
                    // A not-found result changes the views only while the fragment is resumed;
                    // otherwise the state, including the progress bar, is left as it is.
                    if (activity != null && isResumed()) {
                        zipAvailable = false;
                        zipEditText.setError(activity.getResources().getString(R.string.alert_zipcode_not_available));
                        filterProgress.setVisibility(View.GONE);
                        checkMark.setVisibility(View.GONE);
                        searchButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(ServiceError error, Object objects) {
                zipAvailable = false;
                zipEditText.setError(activity.getResources().getString(R.string.alert_enter_valid_zipcode));
                ((BaseActivity) activity).handleError(error, activity);
                checkMark.setVisibility(View.GONE);
                searchButton.setEnabled(false);
                filterProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs from the delivery date field: a blocking dialog is shown while the zip is looked up,
     * and a match opens the date picker. No match empties the zip field, and an error is passed to
     * the activity.
     */
    public void checkZipAndPick(String zipcode) {

        final LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
        if (zipcode.equalsIgnoreCase("00000")) {
            zipEditText.requestFocus();
            zipEditText.setError(activity.getResources().getString(R.string.alert_empty_zipcode));
            KeyboardUtils.showKeyboard(activity);
            dialog.dismiss();
            zipAvailable = false;
            return;
        }

        new ZipCodeLookup().lookup((BaseActivity) activity, zipcode, new ZipLookupCallback() {
            @Override
            public void onResult(JSONObject mainResponse, JSONArray zipLookupObj) {
                dialog.dismiss();
                if (zipLookupObj.length() > 0) {
                    openZipPicker();
                } else {
                    ToastUtils.showToast(activity, getResources().getString(R.string.alert_zipcode_not_available));
                    zipEditText.setText("");
                }
            }

            @Override
            public void onError(ServiceError error, Object responses) {
                dialog.dismiss();
                ((BaseActivity) activity).handleError(error, activity);
            }
        });
    }


    /**
     * Looks up the zip behind a blocking dialog before applying it. On a match, it stores the zip
     * and location name and reloads through applyFilterResult; on no match, it shows a toast and
     * empties the zip field.
     */
    public void validateAndApplyZip(String zipCode, String locationText, String locationIdTemp) {
        if (subCategoryAdapter != null)
        {
            throw null;
        }
        final LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCancelable(false);
        // An empty locationId takes the first location name when one exists; otherwise it takes
        // locationIdTemp.
        locationId = locationId.equalsIgnoreCase("") && !locationNames.isEmpty() ? locationNames.get(0) : locationIdTemp;
        pendingLocationName = locationText;
        dialog.show();

        new ZipCodeLookup().lookup((BaseActivity) activity, zipCode, new ZipLookupCallback() {
            @Override
            public void onResult(JSONObject mainResponse, JSONArray zipLookupObj) {
                dialog.dismiss();
                // The zip is stored before applyFilterResult runs, because the clear-all branch
                // and the sort sheet read it from AppPreferences.
                if (zipLookupObj.length() > 0) {
                    AppPreferences.getInstance().setZipCode(countryCode, zipCode);
                    AppPreferences.getInstance().setLocationName( locationEditText.getText().toString().trim());
                    applyFilterResult(false, zipCode);
                    zipEditText.setText(zipCode);
                } else {
                    ToastUtils.showToast(activity, getResources().getString(R.string.alert_zipcode_not_available));
                    zipEditText.setText("");
                }
            }

            @Override
            public void onError(ServiceError error, Object responses) {
                dialog.dismiss();
                if (!CountryUtils.isFragmentActive(AllBirthdayFragment.this)) {
                    return;
                }
                ((BaseActivity) activity).handleError(error, activity);
            }
        });
    }

    /**
     * Sets the popup's content for the chosen layout and makes it a full-width, top-anchored
     * window with 50% background dim that closes when touched outside.
     */
    private void configureFilterDialog(boolean newLayout) {
        // Window features must be requested before the content view is set, so this call comes
        // first.
        filterPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (newLayout) {
            filterPopup.setContentView(R.layout.activity_filtered_products);
        } else {
            filterPopup.setContentView(R.layout.activity_new_filtered_products);
        }

        WindowManager.LayoutParams layoutParams = filterPopup.getWindow().getAttributes();
        filterPopup.getWindow().setLayout(KeyboardUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.dimAmount = 0.50f;
        layoutParams.gravity = Gravity.TOP;
        filterPopup.getWindow().setAttributes(layoutParams);
        filterPopup.setCanceledOnTouchOutside(true);
    }

    /**
     * These clicks are handled by the switch in onClick.
     */
    private void bindClickListeners() {
        locationLayout.setOnClickListener(this);
        deliveryDateText.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    /**
     * Gives the location field a spoken label and a dropdown-list role.
     */
    private void setupLocationDropdown() {
        AccessibilityUtils.setLabelAndRole(locationEditText, getString(R.string.location_type), "Dropdown list");
    }

    /**
     * Failure of the location-type request: progress is hidden and the error is shown in a dialog.
     * No product load follows, so the user sees the error rather than an empty grid.
     */
    @Override
    public void handleOnFailure(ServiceError error, Object objects) {
        if (!CountryUtils.isFragmentActive(AllBirthdayFragment.this)) {
            return;
        }
        if (activity != null && activity instanceof BaseActivity) {
            progressLayout.setVisibility(View.GONE);
            ((BaseActivity) activity).handleError(error, activity);
            ((BaseActivity) activity).showErrorDialog(error, getResources().getString(R.string.app_name));
        }
    }

    /**
     * Success of the location-type request: the location lists are replaced, the spinner and the
     * guided-nav dialog get the new adapter, and the first product page is requested.
     */
    @Override
    public void handleOnSuccess(Object object) {
        try {
            if (!CountryUtils.isFragmentActive(AllBirthdayFragment.this)) {
                return;
            }

            LocationTypeByProductDetail locationTypeByProductDetail = (LocationTypeByProductDetail) object;
            locationIds.clear();
            locationNames.clear();
            locationIds.addAll(locationTypeByProductDetail.getLocationIdList());
            locationNames.addAll(locationTypeByProductDetail.getLocationNameList());
            if (locationNames.size() > 0) {
                locationAdapter = new LocationSpinnerAdapter(activity,
                        R.layout.adapter_location_spinner_item_right,
                        locationNames);
                locationSpinner.setAdapter(locationAdapter);

            }

            if (guidedNavDialog != null) {
                guidedNavDialog.setLocationAdapter(locationAdapter);
            }

            // First product load of the chain that loadInitialData started; it runs whether or not
            // any locations came back.
            loadProducts("", collectionId, locationId, deliveryDate, sortBy, zipCode, brandId);
        } catch (Exception e) {
            // Location types are optional; failures leave the list as it is
        }
    }


    /**
     * Session callbacks from the add-ons handler, registered only for layout type 1; they record
     * the session state in AppPreferences.
     */
    @Override
    public void onLoginStateChanged() {
        AppPreferences.getInstance().setSessionActive(true);
    }

    @Override
    public void onLogout() {
        AppPreferences.getInstance().setSessionActive(false);
    }


    /**
     * Clears the pending guided-nav flag and redraws the grid.
     */
    @Override
    public void onRefreshRequested() {
        ((FlowersApp) AnalyticsManager.getInstance().getApplication()).setGuidedNavPending(false);
        if(productAdapter != null){
            productAdapter.notifyDataSetChanged();
        }
        if(subCategoryAdapter != null){
            throw null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Layout callbacks from the add-ons handler. Each sets the flag and rebuilds the popup content
     * to match.
     */
    @Override
    public void onNewLayoutSelected() {
        useNewLayout = true;
        configureFilterDialog(true);
    }

    @Override
    public void onLegacyLayoutSelected() {
        useNewLayout = false;
        configureFilterDialog(false);
    }

    /**
     * Only product rows open the detail screen; loading and other rows ignore the tap.
     */
    @Override
    public void onItemClick(View view, int position) {
        BaseModel model = items.get(position);

        if (model instanceof Product) {
            openProductDetail((Product) model);
        } else if (model instanceof LoadState) {
            // Loading rows are not clickable
        }
    }

    /**
     * Opens the wheel date picker for a result handled in the requestWheelPicker branch of
     * onActivityResult, with a slide-up transition.
     */
    private void openZipPicker() {
        startActivityForResult(new Intent(activity, WheelPickerActivity.class), requestWheelPicker);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Stores the product's delivery message, or an empty one, in AppPreferences, then starts the
     * detail screen with the product, collection, country, contact and extra values.
     */
    private void openProductDetail(Product product) {
        String deliveryInfo = product.getAvailability().getDeliveryMessage();
        if (!StringUtils2.isEmpty(deliveryInfo)) {
            AppPreferences.getInstance().setDeliveryMessage(deliveryInfo);
        } else {
            AppPreferences.getInstance().setDeliveryMessage("");
        }

        Intent intent = new Intent(activity, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.KEY_PRODUCT, product);
        intent.putExtras(bundle);
        intent.putExtra(AppConstants.KEY_PRODUCT_DETAIL_EXTRA, "");
        String brand_code = product.getBrandId();
        intent.putExtra(AppConstants.KEY_BRAND_ID, brand_code);
        if (!StringUtils2.isEmpty(collectionId))
            intent.putExtra(AppConstants.KEY_COLLECTION_ID, collectionId);
        if (!StringUtils2.isEmpty(product.getId()))
            intent.putExtra(AppConstants.KEY_PRODUCT_ID, product.getId());
        intent.putExtra("collectionid", product.getId()); // the key the product page fetches the product by
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The zip is passed on only when it counts as available; otherwise an empty string is
        // sent.
        String zip = (zipAvailable) ? zipEditText.getText().toString().trim() : "";
        intent.putExtra(AppConstants.KEY_ZIP_CODE, zip);
        intent.putExtra("key_first_name", contactName);
        intent.putExtra(AppConstants.KEY_FROM, sourceScreen);
        intent.putExtra(AppConstants.KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(AppConstants.KEY_COUNTRY_NAME, countryName);
        intent.putExtra(AppConstants.KEY_IS_ZIPCODE, product.iszipcode());
        intent.putExtra(AppConstants.KEY_BRAND_ID, brand_code);
        intent.putExtra(AppConstants.KEY_EXTRA_PARAM, extraCode);


        activity.startActivity(intent);
    }


    /**
     * Asks for the location types of this brand and routes the result to this fragment's
     * handleOnSuccess or handleOnFailure. An exception while building the request is only logged,
     * and no product load follows.
     */
    private void loadLocationTypes(String brandCode) {
        try {
            String url = AppContainer.getInstance(activity).getUrlProvider().getLocationTypeUrl(brandCode);
            CheckoutService.getInstance().getLocationTypesByProduct(url, null, this);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Opens the spinner's own dropdown by clicking it in code.
     */
    private void showLocationPickerSpinner() {
        locationSpinner.performClick();
    }
}
