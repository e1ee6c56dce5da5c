package com.brabebex.androidapp2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.brabebex.androidapp2.adapter.ProgressItemView;
import com.brabebex.androidapp2.adapter.ProductListAdapter;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.dialog.AskQuestionDialogFragment;
import com.brabebex.androidapp2.dialog.WriteReviewDialogFragment;
import com.brabebex.androidapp2.dialog.ProductInfoDialog;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.DeliveryDateHelper;
import com.brabebex.androidapp2.utils.BrandCodeResolver;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.CustomCheckBox;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.network.CartService2;
import com.cyvavia.service.ApiClient;
import com.cyvavia.service.CategoryService;
import com.cyvavia.service.AddOnsService;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.executor.TaskRunner;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.Logger;
import com.cyvavia.network.requests.PassportRequest;
import com.cyvavia.network.responses.GetMyCartResponse;
import com.cyvavia.network.responses.cart.CartResponse;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import calls.Cancelable;

/**
 * Product detail screen. It also acts as the listener for add-on actions, tab selection and
 * service responses.
 */
public class ProductDetailActivity extends com.brabebex.androidapp2.BaseActivity implements View.OnClickListener, com.brabebex.androidapp2.handlers.AddOnsEventHandler.ProductActionListener, com.brabebex.androidapp2.handlers.AddOnsEventHandler.AddOnsActionListener, TabLayout.OnTabSelectedListener, ResponseCallback {

    RecyclerView collectionRecyclerView;
    private AppContainer appConfig;
    private Button checkoutButton;
    private ArrayList<ProductCheckoutModel> checkoutModels;
    private ProductCheckoutModel checkoutModel;
    private Product product;
    private ArrayList<Product> moreInCollectionProducts;
    private ProgressBar moreInCollectionProgress;
    private Button addCartButton;
    private String pageTitle;
    private CustomCheckBox subscriptionCheckBox;
    public AppCompatCheckBox subscriptionCheckBox2;
    private Map<Integer, String> integerLabels;
    private ArrayList<String> locationNames, imageUrls;
    private ArrayList<String> locationCodes;
    private boolean isPendingRefresh;
    private TabLayout tabLayout2;
    /**
     * Page size handed to the product list adapters.
     */
    private final int pageSize2 = 20;
    private String brandCode, zipCode, pdpZipCode;
    private ImageView checkMarkIcon, passportEligibleIcon;
    private ViewFlipper detailFlipper;
    private CardView subscriptionCard;
    private RadioButton[] skuRadioButtons;
    private AppCompatImageView infoIcon;
    private RelativeLayout bannerLayout2;
    private List<PassportProductModel> passports;
    private TextView everyWeekText, continueText, frequencyText, loginPromptText, deliveryLocationText, deliveryDateText;
    private String collectionId, brandCode2;
    private AppCompatSpinner deliveryDateSpinner;
    private ArrayList<DeliveryCalendarModel> deliveryCalendar;
    private ProductSku sku;
    private boolean hasZipCode, isPendingRefresh2;
    private Button todayButton;
    private String productId, locationId;
    private String cardMessage, productBase;
    private String deliveryCode;
    private LinePageIndicator pageIndicator;

    /**
     * Shows or hides the subscription section to match the checkbox.
     */
    private void onSubscriptionToggled(CompoundButton buttonView, boolean isChecked) {
        setSubscriptionVisible(isChecked);
    }

    /**
     * The subscription checkbox is hidden while the cart loads and shown again whether the call
     * succeeds or fails. When offline, nothing happens.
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
     * Uses the first calendar entry whose delivery date equals dateText exactly. deliveryCalendar
     * must already be loaded, because streaming a null list throws. Only an entry with a non-empty
     * list of flex options opens the flex calendar. Its result comes back under request code
     * 12543. Any other date goes straight to personalization or continue.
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
     * Records the cart item id of the first item whose product code equals the first passport's
     * SKU. If no item matches, the stored passport cart item id is left unchanged. passports must
     * be non-empty whenever the response has items.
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
     * The dialog content depends on the product type, so checkoutModel must be set.
     */
    private void showProductInfoDialog(View v) {
        final Dialog dialog = new ProductInfoDialog(hostActivity, checkoutModel.getProdType());
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * With flag true and at least one passport, the first passport's fields are copied into
     * preferences. In every other case the stored passport fields are cleared, but flag is still
     * stored as given. The price must be a decimal string such as "29.99", which gives 29.99f; any
     * other text makes parseFloat throw.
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
     * Loads only the first page (page "1", 20 items), and only when online and collectionId is
     * non-empty.
     */
    private void loadCategoryDetails(String collectionId, String brandCode) {
        try {
            if (ensureOnline() && !StringUtils2.isEmpty(collectionId)) {
                CategoryService.getInstance().getCategoryProducts(collectionId, "1", "20", true, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object obj) {
                        // Both callbacks return early once the activity is gone, so no views or
                        // dialogs are touched after it finishes.
                        if (!isActivityAlive()) return;

                        hideProgressBar();
                        handleError(error, ProductDetailActivity.this);
                        showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    }

                    @Override
                    public void handleOnSuccess(Object obj) {
                        if (!isActivityAlive()) return;

                        hideProgressBar();
                        try {
                            // The category name becomes the first tab's title in upper case and is
                            // stored on the checkout model. The category id saved is the
                            // activity's collectionId field, not the method's parameter.
                            brandCode2 = ((CategoryProductDetail) obj).getCategoryName();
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
     * The button shows "Today" on one line and the device's current date as MM/dd on the next. The
     * label is formatted before the date config adjustment is applied. The adjusted calendar is
     * returned.
     */
    private Calendar updateTodayButton() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Calendar calendar = Calendar.getInstance();
        todayButton.setText(String.format("%s\n%s", getString(R.string.today), sdf.format(calendar.getTime())));
        return DateUtils.adjustDate(calendar, appConfig.getDateConfig());
    }

    /**
     * Spinner position 0 opens the review dialog and position 1 the question dialog. Any other
     * position does nothing. The product is passed under the key "product".
     */
    private void showReviewOrQuestionDialog(View view) {

        // Get the selected position
        int selectedPosition = deliveryDateSpinner.getSelectedItemPosition();

        switch (selectedPosition) {
            case 0:
                WriteReviewDialogFragment writeReviewDialog = new WriteReviewDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", product);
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
     * A failed add-ons lookup still adds the item to the cart for the chosen date, so add-ons
     * never block the purchase.
     */
    private void loadAddOns(final String deliveryDate) {
        showProgressSafely();
        AppContainer container = AppContainer.getInstance(getApplicationContext());
        String brandName = container.getBrandCodeResolver().resolveBrandName(checkoutModel.getBrandCode());
        final Cancelable productDetailPageRequest = AddOnsService.INSTANCE.getAddOns("12345", checkoutModel.getCatentryId(), zipCode, locationId, deliveryDate, checkoutModel.getBrandCode(), brandName,
                checkoutModel.getProductBase(), checkoutModel.getProdType(), checkoutModel.getPartNumber(), new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object obj) {
                        if (!isActivityAlive()) return;

                        dismissProgressDialog();
                        handleError(error, ProductDetailActivity.this);
                        addToCartForDate(deliveryDate);

                    }

                    @Override
                    public void handleOnSuccess(Object obj) {
                        if (!isActivityAlive()) return;

                        ArrayList addonWrappers = (ArrayList) obj;

                        dismissProgressDialog();
                        // Primary products show add-ons only when add-ons or personalized add-ons
                        // are enabled in config. Secondary products show them whenever the list is
                        // non-empty. Everything else goes straight to the cart.
                        if (ListUtils.isNotEmpty(addonWrappers) && AppConstants.PRODUCT_TYPE_PRIMARY.equals(checkoutModel.getProdType()) && (appConfig.getConfig().isAddOnsEnabled() || appConfig.getConfig().isPersonalizedAddOnsEnabled())) {
                            AppContainer.getInstance(ProductDetailActivity.this).getAddOnsSelectionHandler().showAddOns(ProductDetailActivity.this, checkoutModel, deliveryDate, addonWrappers, zipCode, locationId, collectionId, deliveryCode);
                        } else if (ListUtils.isNotEmpty(addonWrappers) && AppConstants.PRODUCT_TYPE_SECONDARY.equals(checkoutModel.getProdType())) {
                            AppContainer.getInstance(ProductDetailActivity.this).getAddOnsSelectionHandler().showAddOns(ProductDetailActivity.this, checkoutModel, deliveryDate, addonWrappers, zipCode, locationId, collectionId, deliveryCode);
                        } else {
                            addToCartForDate(deliveryDate);
                        }
                    }
                });

        // Cancelling the progress dialog cancels the add-ons request.
        progressDialog.setOnCancelListener(dialogInterface -> productDetailPageRequest.cancel());
    }

    /**
     * The subscription type sent depends on whether subscriptionCheckBox2 is checked.
     */
    private void loadDeliveryCalendar(String location, String zipCode) {
        boolean isInternational = appConfig.getConfig().isInternationalDeliveryEnabled();
        ZipCodeLookup lookup = new ZipCodeLookup();
        lookup.fetchDeliveryDates(this, this, isInternational, checkoutModel.getProductSKU(), zipCode, checkoutModel.getBrandCode(),
                BrandUtils.getLocationCode(locationCodes, locationNames, location),
                checkoutModel.getCountryCode3(), collectionId,
                brandCode2, checkoutModel.isInternational(), "", "", CollectionUtils.getSubscriptionType(true, subscriptionCheckBox2.isChecked(), sku),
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

                    // On failure only the progress dialog is dismissed. deliveryCalendar keeps its
                    // previous value, which may be null.
                    @Override
                    public void onFailure(ServiceError error, Object response) {
                        dismissProgressDialog();
                    }
                });
    }

    private void clearSubscriptionCheckbox(View v) {
        subscriptionCheckBox.setChecked(false);
    }

    /**
     * Pattern: two-digit day, short month name in the default locale, two-digit year.
     */
    private String formatDeliveryDate(Calendar calendar) {
        return new SimpleDateFormat("dd-MMM-yy").format(calendar.getTime());
    }

    private void bindSubscriptionDescription(String baseSku, String shortDescription, String longDescription) {
        // The "every week" label is shown only when the short description is non-empty and not the
        // "not available" text, compared ignoring case.
        if (!StringUtils2.isEmpty(shortDescription) && (StringUtils2.isEmpty(shortDescription) || !shortDescription.equalsIgnoreCase(getString(R.string.subscription_short_description_not_available)))) {
            everyWeekText.setVisibility(View.VISIBLE);
        } else {
            everyWeekText.setVisibility(View.GONE);
        }

        // The detail is built by the first lambda, and the result is handed to
        // bindSubscriptionDetail.
        TaskRunner.getInstance().execute(() -> buildSubscriptionDetail(baseSku, shortDescription, longDescription),
                down -> bindSubscriptionDetail(down));
    }

    /**
     * A null checkoutModel sends a null brand code to the resolver. This activity receives the
     * checkout response.
     */
    private void fetchCheckoutSession() {
        BrandCodeResolver resolver = AppContainer.getInstance(getApplicationContext()).getBrandCodeResolver();
        String brand = resolver.resolveBrandName((checkoutModel != null) ? checkoutModel.getBrandCode() : null);
        CheckoutService.getInstance().getLocationTypesByProduct(brand, checkoutModel, this);
    }

    /**
     * Handles the passport checkbox. Checking it adds the first passport SKU to the cart, and
     * unchecking it removes the cart item. When the user is logged in ("key_is_login" is "1") and
     * is already a passport member, checking only clears the stored passport fields and makes no
     * cart call. When the user is not a member and there are no passports, nothing happens and the
     * box stays checked.
     */
    private void onSubscriptionCheckChanged(Animation rotateAnimation, CompoundButton buttonView, boolean checked) {

        if (checked) {
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && AppPreferences.getInstance().isPassportMember()) {
                storeSubscriptionPrefs(false);
            } else if (ListUtils.isNotEmpty(passports)) {
                if (ensureOnline()) {
                    final PassportRequest addToCartRequestPass = new PassportRequest(passports.get(0).getProductSKU(), AppPreferences.getInstance().isPassportMember() ? "true" : "false", CheckoutConstant.primaryBrand);
                    showProgressSafely();
                    // Child 1 of the flipper is the in-progress state. Both the failure path and
                    // the offline path put the box back in its previous state, so it stays in step
                    // with the cart.
                    detailFlipper.setDisplayedChild(1);
                    checkMarkIcon.startAnimation(rotateAnimation);
                    ApiClient.INSTANCE.addPassportToCart(addToCartRequestPass, getFlowerCategoryId(), new ResponseCallback() {
                        @Override
                        public void handleOnFailure(ServiceError error, Object result) {
                            dismissProgressDialog();
                            subscriptionCheckBox.setChecked(false, false);
                            detailFlipper.setDisplayedChild(0);
                            // A 401 from this call is shown with the generic processing message
                            // instead of the server's text.
                            if (error.getErrorCode() == 401L) {
                                error.setErrorMessage(hostActivity.getResources().getString(R.string.alert_error_processing));
                            }
                            showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                        }

                        @Override
                        public void handleOnSuccess(Object obj) {

                            CartResponse response = (CartResponse) obj;
                            dismissProgressDialog();
                            // The cart id and passport cart item id are stored before the passport
                            // fields, so the later delete can find the item.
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
            // Offline unchecking re-checks the box, because the passport is still in the cart.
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
        if (subscriptionCheckBox2.isChecked() && subscriptionCard.getVisibility() == View.VISIBLE) {
            String frequency = "";
            // The interval is the map key whose label matches the shown frequency, ignoring case.
            // For example, a label under key 2 gives "2". The interval stays "" when no label
            // matches.
            for (Integer key : integerLabels.keySet()) {
                String value = integerLabels.get(key);
                if (!StringUtils2.isEmpty(value) && value.equalsIgnoreCase(frequencyText.getText().toString().trim())) {
                    frequency = key.toString().trim();
                    break;
                }
            }
            checkoutModel.setHasSubscription(true);
            // The first type in the SKU's subscription list is used, so that list must be
            // non-empty here.
            checkoutModel.setSubscriptionType(StringUtils2.toSubscriptionType((String) sku.getSubscriptionsList().getType().get(0)));
            checkoutModel.setSubscriptionInterval(frequency);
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
     * Replaces the shown products and drops the current product so it isn't recommended to itself.
     * Ids are compared ignoring case.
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
            // The loop walks a copy but removes from the live list. The indexes still agree
            // because the loop stops at the first removal.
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
        // An empty result shows the empty-collection message, but the list view is still made
        // visible below it.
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
     * Same filtering as populateCollectionProducts, with the first tab titled for trending items.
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
     * Shows the current list as it is, with no self-filtering. It passes the raw brand code and
     * uses brandCode2 as the tag.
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
        bannerLayout2.setContentDescription(getString(R.string.add_to_cart) + getString(R.string.symbol_comma) + "Button");
        AccessibilityUtils.setImageDescription(passportEligibleIcon, getString(R.string.lbl_empty_space), getString(R.string.accessibility_content_description_passport_eligible));
        AccessibilityUtils.setRole(loginPromptText, "Link");
        AccessibilityUtils.setLabeledRole(deliveryLocationText, getString(R.string.location_type), "Dropdown list");
        AccessibilityUtils.setTabAccessibility(tabLayout2);
    }

    /**
     * Builds the label as the icon, then a half-size tab, then the label at normal size. For
     * "Roses" the text is " \tRoses", with the icon drawn over index 0.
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
        // The image span must cover exactly the single placeholder character it replaces.
        iconSpannable.setSpan(iconSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Concatenate the icon, tab, and label
        return new SpannableString(TextUtils.concat(iconSpannable, spaceSpannable, labelSpannable));
    }
}
