package com.brabebex.androidapp2;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.WebViewCompat;
import com.brabebex.androidapp2.adapters.BaseViewHolder;
import com.brabebex.androidapp2.adapter.ProgressItemView;
import com.brabebex.androidapp2.adapter.ProductListAdapter;
import com.brabebex.androidapp2.adapter.ProductDetailSectionAdapter;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.adapter.LayoutListAdapter;
import com.brabebex.androidapp2.callbacks.ZipLookupCallback;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.nestedListView.ParallaxScollListView;
import com.brabebex.androidapp2.utils.SkuPriceFormatter;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.MarkdownUtils;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.CustomCheckBox;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.bean.yotpo.QuestionResponse;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.service.ApiClient;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.ResponseStatus;
import com.cyvavia.executors.AppExecutors;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.network.responses.FindAltCalendarResponse;
import com.google.android.material.tabs.TabLayout;

import e.a.a.j_2;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that handles PDP funtionality of the application
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener,
        TabLayout.OnTabSelectedListener, ResponseCallback {

    private ViewStub webViewStub;
    private ParallaxScollListView parallaxListView;
    private OtherSettingsDao analyticsHelper;
    private CustomeSpinner locationSpinner;
    private ProductDetailSectionAdapter adapter;
    private LinearLayout skuContainer;
    private ProductByCategoryModel categoryModel;
    private CardView shippingCard;
    private CardView subscriptionCard;
    private ViewPager imagePager;
    private ProgressBar moreInCollectionProgress;
    private AppContainer appConfig;
    private ProgressBar progressBar;
    private TextView relatedTitle;
    private FindAltCalendarResponse.AltCalendar altCalendar;
    private boolean hasPendingRequest;
    protected String zipCodeHint;
    private TextView deliveryDateText;
    private RecyclerView reviewRecyclerView;
    private int currentTabIndex;
    private TextView moreInCollectionTab;
    private TextView deliveryLocationText;
    private TabLayout tabLayout2;
    private String brandCode;
    private EditText zipCodeEdit;
    private View addOnView;
    RecyclerView categoryRecycler;
    private View subscriptionSection;
    private Button checkoutButton;
    RecyclerView relatedRecycler;
    private Button addToCartButton2;
    private Button todayButton;
    private Button tomorrowButton;
    private String selectedCity;
    private ArrayList<String> selectionLabels;
    private Button addCartButton;
    private RelativeLayout bannerLayout2;
    private CustomCheckBox subscriptionCheckBox;
    public AppCompatCheckBox subscriptionCheckBox2;
    private RadioButton[] skuRadioButtons;
    private WebView webView;
    private boolean hasPendingUpdate;
    private boolean isLocationSelected;
    private boolean hasZipCode;
    private boolean isExpressDelivery;
    private boolean isLocationInitialized;
    private String collectionId;
    private String locationId;
    private String brandCode2;
    private String zipCode;
    private String pdpZipCode;
    private String cardMessage;
    private String defaultZipCode;
    private String defaultLocationId;
    private ArrayList<String> locationNames;
    private ArrayList<String> locationCodes;
    private ArrayList<String> displayItems;
    private ArrayList<Product> products;
    private ArrayList<Product> relatedProducts;
    private ArrayList<String> cityNames;
    private ProductCheckoutModel checkoutModel;
    private final int pageSize2;
    private String pendingFlexKey;
    private String deliveryCode;
    private Product product;
    private ArrayList<DeliveryCalendarModel> deliveryCalendar;
    private ArrayList<QuestionResponse.Question> questions;
    private Map<Integer, String> integerLabels;
    private boolean isFetchingDetails;

    /**
     * Keeps the page indicator in sync and toggles the 3D model on the last image page
     */
    private class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            ProductDetailActivity.this.pageIndicator.setCurrentItem(position);
            // Only a 3D-enabled product whose first axis asset has a GLB toggles the model. For
            // other products, page changes only move the indicator.
            if (ProductDetailActivity.this.product.is3dEnabled() && ProductDetailActivity.this.axisAssets != null
                    && ProductDetailActivity.this.axisAssets.size() > 0
                    && ProductDetailActivity.this.axisAssets.get(0).getGlb() != null) {
                // The last pager page is the 3D slot. Selecting it shows the model, and moving to
                // any other page hides it again.
                if (position == ProductDetailActivity.this.imagePager.getAdapter().getCount() - 1) {
                    ProductDetailActivity.this.show3dModel();
                } else {
                    ProductDetailActivity.this.hide3dModel();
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
            // Refetches only while the screen is active and no location names are held. A
            // broadcast after a successful load therefore does not reset the spinner.
            if (ProductDetailActivity.this.isScreenActive()
                    && (ProductDetailActivity.this.locationNames == null
                    || ProductDetailActivity.this.locationNames.size() == 0)) {
                ProductDetailActivity.this.fetchLocationTypes();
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
            // Caps input at 10 characters. proceedToCheckout still requires at least 5 after
            // trimming and sanitising.
            InputFilter[] FilterArr = new InputFilter[1];
            FilterArr[0] = new InputFilter.LengthFilter(10);
            zipCodeEdit.setFilters(FilterArr);
            zipCodeEdit.setInputType(4208);
        } else if (isCanadaZipSet) {
            // International destinations other than Canada cannot be ordered here. Price and
            // add-to-cart are hidden and the method returns before the product-type checks. The
            // flags send proceedToCheckout to its location-selected branch, which keeps the zip
            // "00000" for international products.
            hidePriceSection();
            addToCartButton2.setVisibility(View.GONE);
            isLocationSelected = true;
            hasZipCode = false;
            isExpressDelivery = false;
            return;
        }
        // Restricted brands override every product type. Everything purchasable is hidden and all
        // three flags are cleared, so proceedToCheckout falls through to its final add-to-cart
        // branch.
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
            // The today, tomorrow and checkout buttons can appear only for US or Canada. For any
            // other country their visibility is left as it was.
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
        progressBar.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.VISIBLE);
        // The product count, category and title all come from the related-products config.
        ProductListAdapter productAdapter = new ProductListAdapter(hostActivity, this.checkoutModel.getProductName(), relatedProducts, appConfig.getRelatedProductsConfig().getNumberOfProductsToShow(), "ProductDetailActivity", appConfig.getRelatedProductsConfig().getCategoryIdOrIdentifier(), CheckoutConstant.primaryBrand, ProgressItemView.Style.DEFAULT, appConfig.getRelatedProductsConfig().getTitle(), "");
        setupThumbnailRecycler(categoryRecycler,productAdapter);
    }

    /**
     * Renders the markdown description
     * @param finalDescription : markdown text of the description
     * @return styled description
     */
    private Spanned proceedToDescription(String finalDescription) {
        return e.a.a.e_2.a(this.hostActivity)
                .b(new e.a.a.a() {
                    private void onLinkActionClicked(View view, String androidToApp) {
                        // Only links containing the subscription_link text are acted on; all
                        // others are ignored.
                        if (androidToApp.contains(ProductDetailActivity.this.getString(R.string.subscription_link))) {
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                // Runs on the main thread. With no city selected, the subscription
                                // terms are loaded with true. Otherwise the dialog is shown
                                // directly.
                                if (StringUtils2.isNullOrEmpty(ProductDetailActivity.this.selectedCity)) {
                                    loadSubscriptionTerms(true);
                                } else {
                                    showSubscriptionDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void a(@NonNull j_2.a registry) {
                        super.a(registry);
                    }

                    @Override
                    @NonNull
                    public String b(@NonNull String markdown) {
                        return super.b(markdown);
                    }

                    @Override
                    public void f(@NonNull e.a.a.g_2.b_2 markwon) {
                        markwon.i(this::onLinkActionClicked);
                    }

                    @Override
                    public void g(@NonNull e.a.a.v.c_2.a builder) {
                        builder.D(ContextCompat.getColor(hostActivity, R.color.black)).G(true)
                                .I(ContextCompat.getColor(hostActivity, R.color.gray_heading))
                                .B(KeyboardUtils.dpToPx(hostActivity, 4))
                                .F(new float[]{1.1F,1.1F,1.1F,1.1F,0.35F,0.38F}).E(0);
                    }
                    @Override
                    public void h(@NonNull e.a.a.l.b_2 builder) {
                        builder.b(new MarkdownUtils.SpanProvider());
                    }
                })
                .a()
                .c(finalDescription);
    }

    private void refreshSkuSectionAndSubscription() {
        refreshSkuSection();
        // The terms are loaded with false only while no city has been chosen.
        if (StringUtils2.isNullOrEmpty(selectedCity)) {
            loadSubscriptionTerms(false);
        }
    }

    /**
     * Load all questions for the prooduct
     * @param productCode : product code
     */
    private void loadQuestions(final String productCode) {
        ApiClient.INSTANCE.getQuestions(productCode, new ResponseCallback() {
            /**
             * Method to handle failure...
             * @param serviceMessage : Error returned by the service
             * @param bodyClass : Body Response class for the API
             */
            @Override
            public void handleOnFailure(ServiceError serviceMessage, Object bodyClass) {
                // The response can arrive after the activity is gone, so views are touched only
                // while it is alive.
                if (!isActivityAlive()){
                    return;
                }
                dismissProgressDialog();
                addCartButton.setText(R.string.be_a_first_question);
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
                // The cast expects the service to deliver an ArrayList of questions. Any other
                // type throws ClassCastException.
                ArrayList<QuestionResponse.Question> questionList = (ArrayList<QuestionResponse.Question>) object;
                if (questionList != null && !questionList.isEmpty()) {
                    showSearchResults(false);
                    // Results are appended to questions, which is never cleared here. A new
                    // adapter is set on each successful load.
                    questions.addAll(questionList);
                    RecyclerView.Adapter<BaseViewHolder> queAdapter = new LayoutListAdapter<>(R.layout.adapter_question, questions);
                    reviewRecyclerView.setAdapter(queAdapter);
                    queAdapter.notifyDataSetChanged();
                } else {
                    addCartButton.setText(R.string.be_a_first_question);
                    showSearchResults(true);
                }
            }
        });
    }

    /**
     * MEthod to enable Checkout button
     */
    private void enableCheckout() {
        this.checkoutButton.setEnabled(true);
    }

    /**
     * Method to update checkout visibility
     * @param isCheckoutVisible : true if it is visible
     */
    private void updateCheckoutVisibility(boolean isCheckoutVisible) {
        // Today, tomorrow and checkout are shown only when all three hold: the caller passes true,
        // the same-day flag is on, and now is strictly before getCutoffDate(). If any check fails,
        // including at the exact cutoff, the buttons are hidden and the banner is shown.
        if (this.appConfig.getFeatureFlags().isSameDayDeliveryEnabled() && Calendar.getInstance().compareTo(getCutoffDate()) < 0) {
            if (isCheckoutVisible) {
                this.tomorrowButton.setVisibility(View.VISIBLE);
                this.checkoutButton.setVisibility(View.VISIBLE);
                this.todayButton.setVisibility(View.VISIBLE);
                this.bannerLayout2.setVisibility(View.GONE);
                return;
            }
        }
        this.todayButton.setVisibility(View.GONE);
        this.tomorrowButton.setVisibility(View.GONE);
        this.checkoutButton.setVisibility(View.GONE);
        this.bannerLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddOnsShown() {
        // Marks the add-ons tab, index 1, as current.
        this.currentTabIndex = 1;
    }
    /**
     * Fetches the cities for the given zip code
     *
     * @param searchString : Zip code
     */
    public void fetchLocationsByZip(final String searchString) {
        showProgressSafely();
        // The zip is upper-cased for both the lookup and the saved value, so postal codes are
        // stored in one case.
        new ZipCodeLookup().lookupCities(this, searchString.toUpperCase(), new ZipLookupCallback() {
            /**
             * Handling of zip code success..
             * @param jSONObject
             * @param jSONArray
             */
            @Override
            public void onResult(JSONObject jSONObject, JSONArray jSONArray) {
                // An empty city list means the zip is not served. The progress is dismissed, a
                // toast is shown and all three zip fields are cleared.
                if (jSONArray.length() > 0) {
                    try {
                        // The city list is rebuilt from the response. A JSONException stops adding
                        // partway, but the flow continues with the cities already added.
                        ProductDetailActivity.this.cityNames.clear();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            ProductDetailActivity.this.addCityName(jSONArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (ensureOnline()) {
                        applyLocationZip(locationId, searchString);
                    }
                    ShippingAddressModel shippingAddressModel = AppPreferences.getInstance().getShippingAddress();
                    // A saved shipping address for a different postal code is dropped together
                    // with every stored delivery selection. This stops a date, charge or method
                    // chosen for another zip from reaching checkout. A matching or absent postal
                    // code leaves them intact.
                    if (!(shippingAddressModel == null || shippingAddressModel.getPostalCode() == null || shippingAddressModel.getPostalCode().equals(searchString))) {
                        AppPreferences.getInstance().setShippingAddress(null);
                        AppConstants.selectedDeliveryDate = "";
                        AppConstants.selectedDeliveryIndex = -1;
                        AppConstants.selectedDeliveryCharge = "";
                        AppConstants.selectedDeliveryMethod = "";
                        AppConstants.selectedDeliveryLabel = "";
                    }
                    // The zip is saved against the three-letter country code.
                    AppPreferences.getInstance().saveDeliveryZip(checkoutModel.getCountryCode3(), searchString.toUpperCase());
                    AppPreferences.getInstance().saveDeliveryLocation(deliveryLocationText.getText().toString().trim());
                    return;
                }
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
        displayItems.add("hii");
        this.parallaxListView = (ParallaxScollListView) findViewById(R.id.paralex_listview);
        integerLabels = BrandUtils.getIntervalMap(this.hostActivity, R.array.subscription_interval);
        this.parallaxListView = (ParallaxScollListView) findViewById(R.id.paralex_listview);
        this.adapter = new ProductDetailSectionAdapter(this, displayItems);
        this.parallaxListView.setAdapter(this.adapter);
        analyticsHelper = new OtherSettingsDao(DatabaseProvider.getDatabase());
    }

    /**
     * Method to proceedToCheckout
     */
    public void proceedToCheckout() {
        KeyboardUtils.hideKeyboard(this.hostActivity);
        // The default zip depends on the country. It is used only on the express and
        // location-selected paths, where no zip field is read.
        this.defaultZipCode = isCanada(this.checkoutModel.getCountryCode3()) ? "H4P1W9" : "94123";
        if (ensureOnline()) {
            // "00000" stays as the zip for international location-selected products, and it is
            // rejected when a user types it.
            String zipCode2 = "00000";
            if (this.hasZipCode) {
                // A typed zip is checked in this order: empty, shorter than 5 characters, no
                // location type chosen, then equal to "00000". Each zip failure focuses the field,
                // shows an error and opens the keyboard. A missing location type shows a toast
                // instead.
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
                    String str2 = this.locationId;
                    if (str2 == null || str2.length() <= 0) {
                        ToastUtils.show(this.hostActivity, getResources().getString(R.string.alert_select_location_type));
                    } else {
                        if (this.zipCode.equalsIgnoreCase(zipCode2)) {
                            this.zipCodeEdit.requestFocus();
                            this.zipCodeEdit.setError(getResources().getString(R.string.alert_empty_zipcode));
                            KeyboardUtils.showKeyboard(this);
                        } else {
                            // Canadian postal codes are reformatted only after validation, so the
                            // length check sees the sanitised value as typed.
                            if (this.checkoutModel.isInternational() && isCanada(this.checkoutModel.getCountryCode3())) {
                                this.zipCode = StringUtils2.formatPostalCode(this.zipCode);
                            }
                            // Express delivery skips the city lookup and loads the ship-now date
                            // directly. Every other product looks up cities for the zip first.
                            if (this.isExpressDelivery) {
                                loadShipNowDate();
                            } else {
                                fetchLocationsByZip(this.zipCode);
                            }
                        }
                    }
                }
            } else if (this.isExpressDelivery) {
                // Without a zip field, express delivery falls back to the default location and
                // zip.
                this.locationId = this.defaultLocationId;
                this.zipCode = this.defaultZipCode;
                if (ensureOnline()) {
                    loadShipNowDate();
                }
            } else if (this.isLocationSelected) {
                this.locationId = this.defaultLocationId;
                if (!this.checkoutModel.isInternational()) {
                    zipCode2 = this.defaultZipCode;
                }
                this.zipCode = zipCode2;
                // The location type name is looked up by locationId across the parallel code and
                // name lists.
                this.checkoutModel.setLocationType(BrandUtils.getLocationName(this.locationCodes, this.locationNames, this.locationId));
                AppContainer.getInstance(this).getProductService().openDeliveryCalendar(this, this.checkoutModel, this.collectionId, this.brandCode2, this.zipCode, this.locationId, this.deliveryCode, this.deliveryCalendar, this.altCalendar);
            } else {
                syncCheckoutLocation();
                // Goes through addToCartForDate(null) when the product has a subscription, when it
                // is a custom type with custom cart disabled, or when it is a partner type with
                // partner cart or partner checkout disabled. Every other product is added to the
                // cart directly.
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
        // An existing web view only has its tag reset to false. It is inflated only while the stub
        // still has a parent and a WebView provider package is installed.
        WebView webView3 = this.webView;
        if (webView3 != null) {
            webView3.setTag(false);
        } else if (this.webViewStub.getParent() != null && WebViewCompat.getCurrentWebViewPackage(this.hostActivity) != null) {
            inflateWebView(false, "");
        }
    }

    /**
     * Function to biding views with the Views
     */
    @Override
    protected void bindViews() {
        setupHeaderViews();
        hideSearchIcon();
        this.categoryModel = new ProductByCategoryModel();
    }

    /**
     * Function to set the shipping in case already input value in site.
     */
    public void prefillShippingAndCheckout() {
        try {
            ShippingAddressModel shippingAddressModel = AppPreferences.getInstance().getShippingAddress();
            if (shippingAddressModel != null) {
                // A first name equal to the lbl_relationship text, after trimming, is stored as
                // empty.
                this.checkoutModel.setFirstName(shippingAddressModel.getFirstName().trim().equals(this.hostActivity.getResources().getString(R.string.lbl_relationship)) ? "" : shippingAddressModel.getFirstName());
                this.checkoutModel.setLastName(shippingAddressModel.getLastName());
                this.checkoutModel.setAddressOne(shippingAddressModel.getLineOne());
                this.checkoutModel.setAddressTwo(shippingAddressModel.getLineTwo());
                this.checkoutModel.setCity(shippingAddressModel.getCity());
                // Set to 1 when the saved city, upper-cased, is not among the cities from the last
                // zip lookup, and to 0 otherwise.
                this.checkoutModel.setIsCityNotShown(!this.cityNames.contains(shippingAddressModel.getCity().toUpperCase()) ? 1 : 0);
                this.checkoutModel.setState(shippingAddressModel.getStateProvince());
                this.checkoutModel.setPhoneNumber(shippingAddressModel.getPhoneNumber());
                this.checkoutModel.setBusinessName(shippingAddressModel.getBusinessName());
                this.checkoutModel.setDeceasedName(shippingAddressModel.getDeceasedName());
                // The saved location id replaces the current one only when it is non-empty.
                if (!(shippingAddressModel.getLocationId() == null || shippingAddressModel.getLocationId().length() <= 0)) {
                    this.locationId = shippingAddressModel.getLocationId();
                }
            }
            syncCheckoutLocation();
            this.checkoutModel.setLocationType(BrandUtils.getLocationName(this.locationCodes, this.locationNames, this.locationId));
            // Without a pending flex key, the delivery calendar opens. With a key, the model is
            // filled and stored in preferences, then added to the cart without the calendar.
            // Subscription products go through addToCartForDate instead.
            if (this.pendingFlexKey.isEmpty()) {
                AppContainer.getInstance(this).getProductService().openDeliveryCalendar(this, this.checkoutModel, this.collectionId, this.brandCode2, this.zipCode, this.locationId, this.deliveryCode, this.deliveryCalendar, this.altCalendar);
                return;
            }
            this.checkoutModel.setCountryCode(this.checkoutModel.getCountryCode3());
            this.checkoutModel.setZipCode(String.valueOf(this.zipCode));
            this.checkoutModel.setLocationId(this.locationId);
            // Quantity is always 1 on this path.
            this.checkoutModel.setQuantity(1);
            this.checkoutModel.setFlexOptionKey(AppPreferences.getInstance().getFlexOptionKey());
            this.checkoutModel.setFlexVariantId(AppPreferences.getInstance().getFlexVariantId());
            this.checkoutModel.setForceFlex(AppPreferences.getInstance().getForceFlex());
            AppPreferences.getInstance().setCheckoutModel(this.checkoutModel);
            if (!this.checkoutModel.getHasSubscription()) {
                addToCartWithFlexKey(this.pendingFlexKey);
            } else {
                addToCartForDate(this.pendingFlexKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addCityName(String cityName) {
        // New cities are inserted at the front, so the last city in the response ends up first.
        // Duplicates are skipped, and city_not_shown is appended once and stays last.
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
        // The fetching flag and subscription state are reset before any dialog. Error code 10000
        // shows the subscription price error, Unauthorized shows the session dialog, and anything
        // else, including a null error, shows the generic dialog. handleError always runs
        // afterwards.
        this.isFetchingDetails = false;
        resetSubscription();
        if (error!=null && error.getErrorCode() == 10000L){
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
        // The views are stored before the request so the response handler can fill them.
        this.moreInCollectionProgress=moreInCollectionProgress;
        this.relatedRecycler = rvProductListView;
        this.relatedTitle = relatedTitle;
        loadCategoryProducts("8", this.collectionId, this.brandCode,0);
    }

    public void setCustomerDob(String customerDob) {
        this.checkoutModel.setCustomerDOB(customerDob);
    }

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
        // locationCodes and locationNames are parallel lists looked up by index. They are cleared
        // and refilled together so they stay aligned. The response replaces the old lists and is
        // never merged with them.
        if (this.locationNames.size() > 0) {
            this.locationNames.clear();
            this.locationCodes.clear();
        }
        this.locationCodes.addAll(detail.getLocationIdList());
        this.locationNames.addAll(detail.getLocationNameList());
        // If the response holds no names, the lists stay empty and the views are not touched.
        if (this.locationNames.size() > 0) {
            TextView locationText = this.deliveryLocationText;
            if (locationText != null) {
                locationText.setText(BrandUtils.getLocationName(this.locationCodes, this.locationNames, this.locationId));
            }
            this.isLocationInitialized = false;
            Spinner spinner = this.locationSpinner;
            if (spinner != null) {
                spinner.setAdapter(new LocationSpinnerAdapter(this.hostActivity, R.layout.adapter_location_spinner_item_right, this.locationNames));
            }
            onLocationsLoaded();
        }
    }

    /**
     * Copies the checked SKU into the checkout model
     * @return true if no SKU is checked
     */
    public boolean updateSelectedSku() {
        // Child 0 of skuContainer is not a SKU row, so row i maps to getProductSkus().get(i - 1).
        // For example, the third child (i = 2) is the second SKU. The first checked row wins and
        // the loop stops there.
        for (int i = 1; i < this.skuContainer.getChildCount(); i++) {
            if (((RadioButton) this.skuContainer.getChildAt(i).findViewById(R.id.productdetail_chkboxlarge)).isChecked()) {
                this.imagePager.setCurrentItem(0);
                Product product = this.product;
                ProductSku sku = product.getProductSkus().get(i - 1);
                this.checkoutModel.setProductBase(product.getBaseCode());
                if (sku != null) {
                    this.checkoutModel.setProductSKU(BrandUtils.formatPartNumber(sku.getPartNumber()));
                    this.checkoutModel.setPrice(StringUtils2.parsePrice(SkuPriceFormatter.getSalePrice(sku)));
                    // With the subscription box checked, price details come from
                    // applySubscriptionPrice. Otherwise the list price is used, adjustments are
                    // reset to "0.0" and the price rules are cleared.
                    if (this.subscriptionCheckBox2.isChecked()) {
                        applySubscriptionPrice();
                    } else {
                        this.checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(sku));
                        this.checkoutModel.setPriceAdjustments("0.0");
                        this.checkoutModel.setPriceRules(null);
                    }
                    this.checkoutModel.setProductImagePath(BrandUtils.buildImageUrl(sku.getImage().getPath(), sku.getImage().getName()));
                    this.checkoutModel.setShipAlone(sku.getAvailability().getShipAlone());
                    this.checkoutModel.setShipNow(sku.getAvailability().getShipNow());
                }
                // Returns false as soon as a checked row is found, even when its SKU is null and
                // only the base code was copied. True means no row was checked.
                return false;
            }
        }
        return true;
    }
}
