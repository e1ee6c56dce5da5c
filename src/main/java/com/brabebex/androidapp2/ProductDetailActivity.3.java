package com.brabebex.androidapp2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.brabebex.androidapp2.adapter.ProductDetailAdapter;
import com.brabebex.androidapp2.dialog.DatePickerHostDialog;
import com.brabebex.androidapp2.dialog.PersonalizationDialog;
import com.brabebex.androidapp2.dialog.TermsDialog;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.AddOnsSelectionHandler;
import com.brabebex.androidapp2.nestedListView.ParallaxScollListView;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.KlarnaHelper;
import com.brabebex.androidapp2.utils.SkuPriceFormatter;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.brabebex.androidapp2.widget.CustomCheckBox;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.cyvavia.bean.ReqParamSearchReview;
import com.cyvavia.bean.cms.home.TrendingProducts;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.Personalization;
import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.bean.yotpo.ReviewResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.network.requests.DeleteCartItemRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.ar.core.ArCoreApk;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener, TabLayout.OnTabSelectedListener, ResponseCallback {
    private WebView descriptionWebView;
    private TextView emptyText;
    private ParallaxScollListView parallaxListView;
    private AppCompatSpinner sortSpinner;
    private AppCompatEditText searchEditText;
    private LinearLayout optionsLayout;
    private List<PassportProductModel> passportProducts;
    private ProductDetailAdapter adapter;
    private AppCompatButton bottomButton;
    private LinearLayout skuContainer;
    private ProductByCategoryModel categoryModel;
    private ProductCheckoutModel checkoutModel;
    private TextViewWithClickableSpans termsTextView;
    private CardView subscriptionCard;
    private AppContainer appConfig;
    private TextView relatedTitle;
    private RelativeLayout detailsPanel;
    private ImageView expandButton;
    private ImageView infoIcon;
    private ProgressBar axisProgressBar;
    private RecyclerView reviewRecyclerView;
    private ProductSku selectedSku;
    private TextView deliveryDateText;
    private EditText cardMessageEdit;
    private Button checkoutButton;
    private Button todayButton;
    private CheckBox giftBoxCheckBox;
    private Button deliveryDesignButton;
    private Button addCartButton;
    private CustomCheckBox subscriptionCheckBox;
    public AppCompatCheckBox subscriptionCheckBox2;
    private RadioButton[] skuRadioButtons;
    private ViewFlipper detailFlipper;
    private ArrayList<ProductCheckoutModel> checkoutModels;
    private WebView webView;
    private AddOnsPreferences cartManager;
    private KlarnaOSMView klarnaView;
    private boolean isPendingRefresh;
    private boolean hasPendingUpdate;
    private boolean hasZipCode;
    private boolean isExpressDelivery;
    private String locationId;
    private String zipCode;
    private String pdpZipCode;
    private String cardMessage;
    private String productBase;
    private ArrayList<String> locationNames;
    private ArrayList<String> locationCodes;
    private CustomeSpinner freqTypeSpinner;
    public int selectedSkuIndex;
    private int deliveryOption;
    private String pendingFlexKey;
    private String deliveryCode;
    private Product product;
    private ArrayList<DeliveryCalendarModel> deliveryCalendar;
    private int pageNumber;
    private ArrayList<ReviewResponse.ReviewData> reviewList;
    ArrayList<ReqParamSearchReview.SortBy> sortByList;
    private boolean isCardMessageEnabled;
    private boolean isSubscribed;
    private boolean isIntentConsumed;
    private final HashMap<String, String> reviewSortKeys;
    public List<ProductSku> skuList2;
    private boolean isFetchingDetails;

    private boolean checkArCoreAvailability() {
        // A transient result means ARCore has not finished checking. The method re-posts itself
        // every 200 ms until the state settles, but those later results are not returned. This
        // call answers only with the current availability, and a transient state is not reported
        // as supported.
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);
        if (availability.isTransient()) {
            // ARCore is still querying; check again shortly
            new Handler().postDelayed(() -> checkArCoreAvailability(), 200);
        }
        return availability.isSupported();
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // An empty query shows an error and returns false, so the keyboard action is not consumed.
        // Only IME_ACTION_DONE is handled and returns true.
        if (this.searchEditText.getText().toString().trim().isEmpty()) {
            this.searchEditText.setError(getString(R.string.enter_search_text));
            return false;
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            showProgressSafely();
            this.reviewList.clear();
            this.sortByList.clear();
            // The spinner label maps to a sort key through reviewSortKeys; a label not in the map
            // yields a null key.
            this.sortByList.add(new ReqParamSearchReview.SortBy(this.reviewSortKeys.get(this.sortSpinner.getSelectedItem().toString()), false));
            if (ensureOnline()) {
                // A new search restarts paging at 1 after the old results have been cleared.
                this.pageNumber = 1;
                loadReviews(this.productBase, this.sortByList, 1, false);
            }
            return true;
        }
        return false;
    }

    private void resetSubscription() {
        // 8 is View.GONE.
        this.termsTextView.setVisibility(8);
        this.checkoutModel.setHasSubscription(false);
        this.subscriptionCheckBox2.setChecked(false);
        // Variants are refreshed after clearing the subscription so one-time prices replace
        // subscription ones.
        refreshVariants();
    }

    private void onSearchClicked(View v) {
        if (this.searchEditText.getText().toString().trim().isEmpty()) {
            this.searchEditText.setError(getString(R.string.enter_search_text));
            return;
        }
        // This does the same as the keyboard search, plus hiding the keyboard first.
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

    private void addToCart() {
        // Age-restricted products must be verified before checkout
        boolean age = false;
        // Age verification is required when the flag is "Y" or "true", in any case. A null SKU or
        // null flag skips verification.
        if (this.selectedSku != null && this.selectedSku.getAgeVerifyFlag() != null && (this.selectedSku).getAgeVerifyFlag().equalsIgnoreCase("Y")) {
            age = true;
        }
        if (!age && this.selectedSku != null && this.selectedSku.getAgeVerifyFlag() != null && (this.selectedSku).getAgeVerifyFlag().equalsIgnoreCase("true")) {
            age = true;
        }
        if (age) {
            new DatePickerHostDialog(this.hostActivity).show();
        } else {
            boolean cardmsg = false;
            // A card message is saved only when the trimmed text is non-blank and the gift box is
            // ticked. The stored text is the untrimmed original.
            if (!TextUtils.isEmpty(this.cardMessageEdit.getText().toString().trim()) && this.giftBoxCheckBox.isChecked()) {
                cardmsg = true;
            }
            if (cardmsg) {
                // The model is persisted before checkout so the message survives into the next
                // screen.
                this.checkoutModel.setCardMessage(this.cardMessageEdit.getText().toString());
                AppPreferences.getInstance().saveCheckoutModel(this.checkoutModel);
                AppContainer.getInstance(this.hostActivity).getCheckoutFlags().setCardMessageEmpty(false);
            } else {
                // The checkout flag is cleared explicitly when no message applies, so a value from
                // an earlier add does not linger.
                AppContainer.getInstance(this.hostActivity).getCheckoutFlags().setCardMessageEmpty(true);
            }
            proceedToCheckout();
        }
    }

    private void showSearchResults(boolean resultsMode) {
        this.emptyText.setVisibility(View.GONE);
        // resultsMode shows the add-to-cart button and hides the bottom button and the review
        // list. The opposite mode reverses all three.
        this.addCartButton.setVisibility(resultsMode ? View.VISIBLE : View.GONE);
        this.bottomButton.setVisibility(resultsMode ? View.GONE : View.VISIBLE);
        this.reviewRecyclerView.setVisibility(resultsMode ? View.GONE : View.VISIBLE);
    }

    private void inflateDescriptionWebView(boolean tag, String url, ViewStub stub, View inflatedView) {
        this.webView = inflatedView.findViewById(R.id.web_view_inflate);
        if (this.webView != null) {
            this.webView.setVisibility(View.GONE);
            // The tag stores the boolean passed in, so later code can tell this view apart from
            // the details view, whose tag is always true.
            this.webView.setTag(tag);
            if (!StringUtils2.isEmpty(url)) {
                // The HTML is loaded with pwa_url as its base, so relative links and assets
                // resolve against that address. An empty string loads nothing.
                this.webView.loadDataWithBaseURL(getResources().getString(R.string.pwa_url), url, "text/html", "utf-8", null);
            }
        }
    }

    private void setEmptyStateVisible(boolean isEmpty) {
        this.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The add-to-cart button is hidden in both the empty and the non-empty state.
        this.addCartButton.setVisibility(View.GONE);
        this.reviewRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void addSkuRow(ProductSku productSku, int position) {
        View skuRow = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_product_sku_row, null);
        RadioButton skuRadio = (RadioButton) skuRow.findViewById(R.id.productdetail_chkboxlarge);
        TextView priceText = (TextView) skuRow.findViewById(R.id.productdetail_txtlargeprice);
        TextView offerText = (TextView) skuRow.findViewById(R.id.productdetail_txtlargepriceOffer);
        RelativeLayout skuLayout = (RelativeLayout) skuRow.findViewById(R.id.productdetail_layoutlarge);
        TextView upsellMessage = (TextView) skuRow.findViewById(R.id.upsell_msg);
        skuLayout.setBackgroundResource(R.color.white);
        upsellMessage.setVisibility(View.GONE);
        // The row's tag holds its variant position, which the shared click listener reads back.
        skuRow.setTag(position);
        // skuRadioButtons must already be sized to hold every position passed in.
        this.skuRadioButtons[position] = skuRadio;
        skuRow.setOnClickListener(this);
        // Each call overwrites selectedSku, so after building all rows it refers to the last SKU
        // added.
        this.selectedSku = productSku;
        // A SKU without a name falls back to the product name.
        if (!StringUtils2.isEmpty(productSku.getName())) {
            setHtmlText(skuRadio, productSku.getName());
        } else {
            setHtmlText(skuRadio, this.product.getName());
        }
        if (productSku.getPrices() != null) {
            showPrices(productSku, priceText, offerText);
        }
        this.skuContainer.addView(skuRow);
        AccessibilityUtils.configure(skuRadio, null);
    }

    private void validateDeliveryDate() {
        String forTitle = "";
        dismissProgressDialog();
        this.pendingFlexKey = "";
        Calendar flexDate = Calendar.getInstance();
        // With no calendar data, date validation is skipped entirely and the flow goes straight to
        // personalization or checkout.
        if (!ListUtils.isNotEmpty(this.deliveryCalendar)) {
            showPersonalizationOrContinue();
            return;
        }
        // deliveryOption 0 means today and 1 means tomorrow. Any other value leaves pendingFlexKey
        // empty, so the availability check below is skipped.
        if (this.deliveryOption == 0) {
            this.pendingFlexKey = formatDate(flexDate).toUpperCase();
            this.checkoutModel.setDeliverySLA(this.deliveryCalendar.get(0).getDeliverySLA());
            forTitle = getString(R.string.today);
            setSelectedDate(DateUtils.format(DateUtils.convertTimeZone(flexDate, this.appConfig.getTimeZone()), "yyyy-MM-dd"));
        } else if (this.deliveryOption == 1) {
            flexDate.add(Calendar.DAY_OF_MONTH, 1);
            this.pendingFlexKey = formatDate(flexDate).toUpperCase();
            // The tomorrow SLA is set only when a second calendar entry exists; otherwise the
            // previous SLA stays on the model.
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
            this.pendingFlexKey = "";
            Toast.makeText(this, forTitle + " " + getString(R.string.day_not_available), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The model is always added with quantity 1 and is persisted before the network call, so saved
     * state matches what was sent.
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
            public void handleOnFailure(ServiceError serviceError, Object obj) {
                ProductDetailActivity.this.dismissProgressDialog();
                ProductDetailActivity productDetailActivity = ProductDetailActivity.this;
                productDetailActivity.showErrorDialog(serviceError, productDetailActivity.hostActivity.getResources().getString(R.string.app_name));
            }

            @Override
            public void handleOnSuccess(Object obj) {
                ProductDetailActivity.this.dismissProgressDialog();
                AddOnsSelectionHandler selectionHandler = AppContainer.getInstance(ProductDetailActivity.this).getAddOnsSelectionHandler();
                ProductDetailActivity productDetailActivity = ProductDetailActivity.this;
                // The success handler receives the deliveryDate argument captured here, not a
                // value read back from the model.
                selectionHandler.onProductAdded(productDetailActivity, productDetailActivity.checkoutModel, deliveryDate, ProductDetailActivity.this.isExpressDelivery, ProductDetailActivity.this.zipCode, ProductDetailActivity.this.locationId, true, ProductDetailActivity.this.deliveryCode);
            }
        });
    }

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

    private void selectVariant(int position) {
        // Child 0 of the container is not a SKU row, so row i holds variant i - 1
        for (int index = 1; index < this.skuContainer.getChildCount(); index++) {
            View skuRow = this.skuContainer.getChildAt(index);
            if (skuRow instanceof RelativeLayout) {
                RadioButton checkBox = (RadioButton) skuRow.findViewById(R.id.productdetail_chkboxlarge);
                RelativeLayout layout = (RelativeLayout) skuRow.findViewById(R.id.productdetail_layoutlarge);
                TextView upsellMessage = (TextView) skuRow.findViewById(R.id.upsell_msg);
                upsellMessage.setVisibility(View.GONE);
                layout.setBackgroundResource(R.color.white);
                // The checked row is the one at index position + 1, so position 0 checks the
                // second child of the container.
                if (index == position + 1) {
                    checkBox.setChecked(true);
                    Product product = this.product;
                    loadProductImages(product.getProductSkus().get(position).getImage(), position);
                    this.checkoutModel.setProductBase(product.getBaseCode());
                    this.checkoutModel.setProductSKU(BrandUtils.toSkuCode(product.getProductSkus().get(position).getPartNumber()));
                    String id = product.getId();
                    ProductCheckoutModel productCheckoutModel2 = this.checkoutModel;
                    if (id == null) {
                        id = "";
                    }
                    productCheckoutModel2.setCatentryId(id);
                    this.checkoutModel.setPartNumber(product.getPartNumber());
                    // The subscription branch runs only when the checkbox is ticked and
                    // selectedSku has non-empty type, duration and interval lists. Prices then
                    // come from skuList2 at the same position, not from product.getProductSkus().
                    if (this.subscriptionCheckBox2.isChecked() && ListUtils.isNotEmpty(this.selectedSku.getSubscriptionsList().getType()) && ListUtils.isNotEmpty(this.selectedSku.getSubscriptionsList().getDuration()) && ListUtils.isNotEmpty(this.selectedSku.getSubscriptionsList().getInterval())) {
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
                                // A variant with no subscription types falls back to "Basic".
                                // Otherwise the first type is capitalized and used.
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
                        // The one-time purchase path resets adjustments to "0.0" and clears rules
                        // and subscription type. It also unticks the subscription box, so a stale
                        // subscription price never carries over.
                        this.checkoutModel.setPrice(StringUtils2.toFloat(SkuPriceFormatter.getPriceValue(product.getProductSkus().get(position))));
                        this.checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(product.getProductSkus().get(position)));
                        this.checkoutModel.setPriceAdjustments("0.0");
                        this.checkoutModel.setPriceRules(null);
                        this.checkoutModel.setSubscriptionType(null);
                        this.subscriptionCheckBox2.setChecked(false);
                    }
                    this.checkoutModel.setProductImagePath(BrandUtils.buildImagePath(product.getProductSkus().get(position).getImage().getPath(), product.getProductSkus().get(position).getImage().getName()));
                    this.checkoutModel.setShipAlone(product.getProductSkus().get(position).getAvailability().getShipAlone());
                    this.checkoutModel.setShipNow(product.getProductSkus().get(position).getAvailability().getShipNow());
                    this.categoryModel.setCatentryId(product.getId());
                } else {
                    checkBox.setChecked(false);
                }
            }
            // Klarna rows are not RelativeLayouts, so they are only captured here.
            // updateKlarnaView after the loop then shows the price of the new selection.
            if (skuRow instanceof KlarnaOSMView) {
                this.klarnaView = skuRow.findViewById(R.id.klarnaOsmView);
            }
        }
        updateKlarnaView();
        // The frequency spinner goes back to its first entry only when the variant actually
        // changes. The false argument skips the selection animation.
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

    private void refreshProductList() {
        // The parallax header image is detached before the adapter redraws.
        this.parallaxListView.setParallaxImageView(null);
        this.adapter.notifyDataSetChanged();
    }

    private void updateDesignButton(String productSku) {
        this.deliveryDesignButton.setVisibility(View.VISIBLE);
        // productSku must be non-null; any value other than the FPT brand gets the GPT text and
        // icon.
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

    private void resetCart() {
        this.detailFlipper.setDisplayedChild(0);
        setLoading(false);
        // The badge is shown only for a positive count and hidden for zero.
        if (CartService2.Companion.getItemCount() > 0) {
            showCartCount(CartService2.Companion.getItemCount());
        } else {
            hideCartCount();
        }
        // Clearing the pending flag and refreshing Klarna restores the state shown for an
        // unchanged cart.
        this.isPendingRefresh = false;
        updateKlarnaView();
    }

    private boolean isArSupported() {
        // Devices below API 24 are always reported as unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        // The install check runs before the availability query so an absent ARCore never reaches
        // checkArCoreAvailability.
        if (!isArCoreInstalled()) {
            return false;
        }
        return checkArCoreAvailability();
    }

    private void restoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            // Any failure while reading the bundle is swallowed. Fields assigned before the
            // failure keep their restored values, and missing keys give false, 0 or null.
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

    private void showPersonalizationOrContinue() {
        dismissProgressDialog();
        Personalization personalization = this.selectedSku.getPersonalization();
        // When lines are present, the indicator must be non-null. An indicator of "0" or an empty
        // line list goes straight on to shipping and checkout without the dialog.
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

    private void launchSelectionActivity(View v) {
        startActivityForResult(new Intent(this, getLoginClass()), AppConstants.REQUEST_CODE_LOGIN);
    }

    private void showProgress() {
        this.axisProgressBar.setVisibility(View.VISIBLE);
        this.expandButton.setVisibility(View.VISIBLE);
        this.infoIcon.setVisibility(View.VISIBLE);
        // The controls stay visible but are dimmed to half opacity and disabled while loading.
        this.expandButton.setAlpha(0.5f);
        this.infoIcon.setAlpha(0.5f);
        this.expandButton.setEnabled(false);
        this.infoIcon.setEnabled(false);
    }

    private void deleteCartItem() {
        showProgressSafely();
        DeleteCartItemRequest deleteCartItemRequest = new DeleteCartItemRequest(Boolean.FALSE, AppPreferences.getInstance().getCartItemId());
        CartService2.Companion.deleteCartItem(AppPreferences.getInstance().getCartId(), deleteCartItemRequest, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object obj) {
                ProductDetailActivity.this.dismissProgressDialog();
                // Cart-item-not-found and cart-not-found are handled like success, because the
                // item is already gone either way.
                if (serviceError != null && serviceError.getErrorResponse() != null && ("ERROR_CARTITEM_NOT_FOUND".equalsIgnoreCase(serviceError.getErrorResponse().getErrorKey()) || "ERROR_CART_NOT_FOUND".equalsIgnoreCase(serviceError.getErrorResponse().getErrorKey()))) {
                    ProductDetailActivity.this.resetCart();
                } else if (serviceError != null && serviceError.getErrorResponse() != null && ListUtils.isNotEmpty(serviceError.getErrorResponse().getFieldErrors())) {
                    // On any other failure the subscription box is put back to checked and the
                    // first field error message is shown.
                    ProductDetailActivity.this.subscriptionCheckBox.setChecked(true, false);
                    ProductDetailActivity productDetailActivity = ProductDetailActivity.this;
                    productDetailActivity.showTitledMessage(productDetailActivity.getString(R.string.alert), serviceError.getErrorResponse().getFieldErrors().get(0).getDefaultMessage());
                } else {
                    ProductDetailActivity.this.subscriptionCheckBox.setChecked(true, false);
                    ProductDetailActivity productDetailActivity2 = ProductDetailActivity.this;
                    productDetailActivity2.showErrorDialog(serviceError, productDetailActivity2.getResources().getString(R.string.app_name));
                }
            }

            @Override
            public void handleOnSuccess(Object obj) {
                ProductDetailActivity.this.dismissProgressDialog();
                ProductDetailActivity.this.resetCart();
            }
        });
    }

    private void updateKlarnaView() {
        if (this.klarnaView != null) {
            if (this.appConfig.getFeatureFlags().isKlarnaEnabled() && !this.subscriptionCheckBox2.isChecked() && !CollectionUtils.isEmpty(this.checkoutModels) && (AppPreferences.getInstance().isKlarnaEligible() || !AppPreferences.getInstance().isLoggedIn())) {
                // Klarna appears only when the feature is on, no subscription is ticked and
                // checkoutModels is non-empty. The user must also be Klarna-eligible or logged
                // out.
                this.klarnaView.setVisibility(View.VISIBLE);
                // The placement uses the current model price, widened from float to double.
                KlarnaHelper.Companion.getInstance().showPlacement(this.hostActivity, this.klarnaView, AppConfig.KLARNA_CLIENT_ID, (double) this.checkoutModel.getPrice());
                return;
            }
            this.klarnaView.setVisibility(View.GONE);
        }
    }
}
