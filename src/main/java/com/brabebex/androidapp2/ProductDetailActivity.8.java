package com.brabebex.androidapp2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.transition.ChangeScroll;
import android.transition.TransitionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.activity.AddGiftMessageActivity;
import com.brabebex.androidapp2.activity.CartActivity;
import com.brabebex.androidapp2.activity.GiftMessageOccasionActivity;
import com.brabebex.androidapp2.activity.MyCartActivity;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.brabebex.androidapp2.activity.ShippingAddressActvity;
import com.brabebex.androidapp2.adapter.ProductAdapter;
import com.brabebex.androidapp2.dialog.AskQuestionDialogFragment;
import com.brabebex.androidapp2.dialog.WriteReviewDialogFragment;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.ViewPagerForHorizentalScroll;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.productdetails.AxisAsset;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Product detail screen. It handles header and body clicks, tab selection and add-on callbacks,
 * and it continues checkout or refreshes address, message and login state from the results of the
 * activities it launches.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, AddOnsEventHandler.ProductActionListener
        , AddOnsEventHandler.AddOnsActionListener, TabLayout.OnTabSelectedListener, ResponseCallback {
    private Button checkoutButton, todayButton, tomorrowButton, addCartButton, addToCartButton2;
    private TextView moreInCollectionTab, trendingTab, headerText, deliveryInfoText, loginPromptText, deliveryLocationText, descriptionView, messageLengthText;
    private TextView recentLink, hideText;
    private LinearLayout detailsLayout2;
    private LinearLayout deliveryMessageLayout, descriptionLayout;
    private RelativeLayout contentContainer, locationLayout, bannerLayout4;
    private WebView webView, descriptionWebView;
    private EditText cardMessageEdit, zipCodeEdit;
    private ViewPagerForHorizentalScroll horizontalPager;
    private LinearLayout featuredTabLayout, retryLayout;
    private ProgressBar progressBar, moreInCollectionProgress;
    private CheckBox giftBoxCheckBox;
    public AppCompatCheckBox subscriptionCheckBox2;
    private boolean isGiftSelected2, hasZipCode;
    private boolean isNewUser;
    private ResultRequestHelper sessionHelper;
    private CustomProgressBar loader;
    private ArrayList<Product> productList, relatedProducts, moreInCollectionProducts;
    private ProductAdapter adapter;
    private CustomeSpinner locationSpinner;
    private ArrayList<String> locationCodes, locationNames;
    private String pageName;
    private String brandCode;
    private boolean isIntentConsumed;
    private ProductCheckoutModel checkoutModel;
    private Product product;
    private String locationId, pdpZipCode, cardMessage;
    private String collectionId;
    private int activeTabIndex;
    private AppContainer appConfig;
    private ReconnectReceiver connectivityReceiver;
    private ViewPager imagePager;
    private List<PassportProductModel> passportProducts;
    public List<ProductSku> skuList2;
    public ArrayList<ProductSku> skuList;
    public int selectedSkuIndex;
    private ArrayList<AxisAsset> axisAssets;
    private final int pageSize2;
    private boolean hasPendingRequest;
    private boolean localOnly;
    private int deliveryOption;
    private String pendingFlexKey;

    /**
     * Set while subscription data is loading. While true, a variant tap shows a toast instead of
     * starting another load. replaceSkuList clears it.
     */
    private boolean isFetchingDetails;

    @Override
    public void onLoginStateCleared() {
        AppPreferences.getInstance().setLoginStateCleared(true);
    }

    /**
     * The list is cleared and refilled in place rather than reassigned, so every holder of the
     * skuList2 reference sees the new entries. The subscription state is refreshed before the
     * loading flag is cleared.
     */
    public void replaceSkuList(List<ProductSku> newList) {
        skuList2.clear();
        skuList2.addAll(newList);
        refreshSubscriptionState();
        isFetchingDetails = false;
    }

    /**
     * The one-time skuList is rebound only while the subscription box is unchecked. The adapter is
     * notified in both cases.
     */
    public void refreshVariants() {
        if (!subscriptionCheckBox2.isChecked()) {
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

        if (332 == requestCode && RESULT_OK == resultCode) {
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (13434 == requestCode && RESULT_OK == resultCode) {
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (resultCode == RESULT_OK && requestCode == sessionHelper.getRequestCode() && sessionHelper.shouldHandleResult()) {
            AppPreferences.getInstance().setCheckoutModel(checkoutModel);
            AppContainer.getInstance(this).getCheckoutHelper().startCheckout(this, checkoutModel);

        } else if (220 == requestCode) {
            if (RESULT_OK == resultCode && data != null && data.hasExtra("list")) {
                // A missing "isCityNotShown" extra is stored as 0.
                checkoutModel.setIsCityNotShown(data.hasExtra("isCityNotShown") ? data.getIntExtra("isCityNotShown", 0) : 0);

                final ShippingAddressModel shippingAddressModel = data.getParcelableExtra("list");

                appConfig.setShippingAddress(shippingAddressModel);
                appConfig.setProductSku(data.getStringExtra("product_sku"));
                appConfig.setLocationId(data.getStringExtra("location_id"));

                // The field is kept in step with appConfig so onSaveInstanceState writes the
                // chosen location.
                locationId = data.getStringExtra("location_id");
                String selection = BrandUtils.getLocationName(locationCodes, locationNames, locationId);
                appConfig.setLocationName(selection);

                // The spinner and label are synced only once the delivery location view exists.
                if (null != deliveryLocationText) {
                    selectSpinnerItem();
                    deliveryLocationText.setText(selection);
                }
                pdpZipCode = shippingAddressModel.getPostalCode();
                // A null or empty postal code leaves the zip field untouched and only shows a
                // toast.
                if (pdpZipCode != null && pdpZipCode.length() > 0) {
                    if (zipCodeEdit != null) {
                        String zipCode = StringUtils2.formatZipCode(pdpZipCode, true);
                        // The error is cleared only for a non-empty formatted zip, but the text is
                        // set in both cases.
                        if (!StringUtils2.isEmpty(zipCode)) {
                            zipCodeEdit.setError(null);
                        }
                        zipCodeEdit.setText(zipCode);
                    }
                } else {
                    ToastUtils.showToast(hostActivity, "Zipcode Not Available For Selected Contact");
                }
            }
        } else if (RESULT_OK == resultCode && AppConstants.REQUEST_CODE_ADD_MESSAGE == requestCode) {

            if (data != null) {
                cardMessage = data.getStringExtra(AppConstants.GIFT_MESSAGE);
                if (cardMessageEdit != null) {
                    cardMessageEdit.setText(cardMessage);
                    // Puts the cursor after the returned message.
                    cardMessageEdit.setSelection(cardMessageEdit.getText().length());
                }
            }

        } else if (requestCode == AppConstants.REQUEST_CODE_LOGIN_FROM_CHECKOUT && resultCode == RESULT_OK) {
            if (addToCartButton2 != null && loginPromptText != null) {
                // A stored "1" under "key_is_login" counts as logged in. The second add-to-cart
                // button is shown, then hidden again when the country is not USA.
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    addToCartButton2.setVisibility(View.VISIBLE);
                    if (!isUsa(checkoutModel.getCountryCode3()))
                        addToCartButton2.setVisibility(View.GONE);
                    loginPromptText.setVisibility(View.GONE);

                    // Checkout resumes after login only when the subscription box is checked.
                    if (subscriptionCheckBox2 != null && subscriptionCheckBox2.isChecked()) {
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
                    // A successful login from this path checks the subscription box and loads
                    // payment options.
                    if (subscriptionCheckBox2 != null) {
                        subscriptionCheckBox2.setChecked(true);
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
            showPersonalizationOrContinue();
        }
    }


    @Override
    public void onBackPressed() {
        // The back action is handed to super first. Home is opened only when arriving from search,
        // and the flag is reset so this happens once.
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
                // the user is not logged in. Otherwise it opens CartActivity.
                if (CartService2.Companion.getItemCount() > 0
                        || (AppPreferences.getInstance().hasGuestCart() && !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1"))) {
                    startActivity(new Intent(hostActivity, MyCartActivity.class));
                } else {
                    // When the check passes, the tracked current activity is finished before
                    // CartActivity starts.
                    if (isActivityDeclared(this.getClass().getPackage() + ".CartActivity"))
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
                // Each purchase button clears pendingFlexKey and sets deliveryOption before
                // addToCart: 0 for today, 1 for tomorrow, -1 for checkout.
                pendingFlexKey = "";
                deliveryOption = 0;
                addToCart();
                break;

            }
            case R.id.productdetail_tomorrow://tomorrow
            {
                // The same 2-second disable as the today button applies.
                tomorrowButton.setEnabled(false);
                tomorrowButton.postDelayed(() -> enableBuyButton(), 2000);
                pendingFlexKey = "";
                deliveryOption = 1;
                addToCart();
                break;

            }
            // Both checkout buttons share one path.
            case R.id.productdetail_next: //checkout
            case R.id.productdetail_nextLong://checkout long
                checkoutButton.setEnabled(false);
                checkoutButton.postDelayed(() -> enableCheckout(), 2000);
                pendingFlexKey = "";
                deliveryOption = -1;
                addToCart();
                break;

            case R.id.suggestion_text:
                startActivityForResult(new Intent(this, GiftMessageOccasionActivity.class), AppConstants.REQUEST_CODE_ADD_MESSAGE);
                break;
            case R.id.retryButton:
                // A reload runs only when ensureOnline() passes.
                if (ensureOnline())
                    loadProductDetails();
                break;
            case R.id.pdp_manage_address://manage address
                Intent intent = new Intent(hostActivity, ShippingAddressActvity.class);
                intent.putExtra(AppConstants.PAGE_NAME, pageName);
                intent.putExtra(ShippingAddressActvity.COUNTRY_CODE_KEY, checkoutModel.getCountryCode3());
                intent.putExtra(ShippingAddressActvity.PRODUCT_SKU_KEY, checkoutModel.getProductSKU());
                // The 220 result is handled in onActivityResult, which fills the zip and location.
                startActivityForResult(intent, 220);
                break;

            case R.id.zipLayout://account zip layout
                zipCodeEdit.requestFocus();
                // The field already has focus, so a failure to force the keyboard is only logged.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
                break;

            case R.id.productdetail_location:
                KeyboardUtils.hideKeyboard(hostActivity);
                // An empty name list means locations have not loaded yet, so the spinner is not
                // opened. ReconnectReceiver retries the load.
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
                subscriptionCheckBox2.setChecked(!subscriptionCheckBox2.isChecked());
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

                // Only the first asset's GLB file is used. The intent is limited to the ARCore
                // package and is started only when resolveActivity finds a match, so nothing
                // happens when none is installed.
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
                // localOnly is reset only when a gift is selected and a request is pending.
                if (isGiftSelected2 && hasPendingRequest) {
                    localOnly = false;
                }


                // The tag must be an Integer variant index, or the cast throws. The image pager
                // goes back to the first page before the variant changes.
                int position = (int) view.getTag();
                imagePager.setCurrentItem(0);
                // With the subscription box checked and no subscription SKUs yet, a tap either
                // reports the ongoing fetch or starts one, and no variant is selected.
                if (subscriptionCheckBox2.isChecked() && ListUtils.isEmpty(skuList2)) {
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
                // "Show more" swaps the short description for the full web view and reveals
                // "Hide". The change is animated on descriptionLayout.
                TransitionManager.beginDelayedTransition(descriptionLayout, new ChangeScroll());
                if (webView != null)
                    webView.setVisibility(View.VISIBLE);
                hideText.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);
                if (descriptionWebView != null)
                    descriptionWebView.setVisibility(View.GONE);

                break;
            case R.id.productdetail_txtHide:
                // "Hide" reverses "Show more".
                TransitionManager.beginDelayedTransition(descriptionLayout, new ChangeScroll());
                if (descriptionWebView != null)
                    descriptionWebView.setVisibility(View.VISIBLE);

                hideText.setVisibility(View.GONE);

                descriptionView.setVisibility(View.VISIBLE);
                if (webView != null)
                    webView.setVisibility(View.GONE);
                break;

            // Tab 0. Products are requested only while the cached list is empty. The spinner is
            // hidden right after the request starts. A cached list is shown through a post on
            // contentContainer.
            case R.id.productdetail_txtMoreinCollection:
                try {
                    featuredTabLayout.setVisibility(View.GONE);
                    detailsLayout2.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.GONE);
                    activeTabIndex = 0;
                    if (moreInCollectionProducts.size() == 0) {
                        if (NetworkUtils.isConnected(hostActivity)) {
                            // The first argument is the count, as in the trending call. The last
                            // argument equals the tab index set above.
                            loadCategoryProducts("8", collectionId, brandCode, 0);
                        } else {
                            showErrorMessage(new ServiceError(10000L, "You are currently offline. Some content may be unavailable or out of date.")
                                    , hostActivity.getResources().getString(R.string.app_name), "");
                        }
                        moreInCollectionProgress.setVisibility(View.GONE);

                    } else {
                        contentContainer.post(() -> showMoreInCollectionProducts());

                    }
                    // Any exception in this tab block is logged. The rest of the tab styling is
                    // then skipped.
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

                    // Tab 1. A category id of "0" or an empty id skips loading, but the tab is
                    // still highlighted. The configured count comes from the trending list.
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
                                showErrorMessage(new ServiceError(10000L, "You are currently offline. Some content may be unavailable or out of date.")
                                        , hostActivity.getResources().getString(R.string.app_name), "");
                            }
                            progressBar.setVisibility(View.GONE);

                        } else {
                            contentContainer.post(() -> showRelatedProducts());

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
                    featuredTabLayout.setVisibility(View.VISIBLE);
                    detailsLayout2.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.GONE);
                    // Tab 2. The product list and featured views are cleared, and nothing is
                    // loaded here.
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        setStatusBarColor(R.color.status_bar_color);
        appConfig = AppContainer.getInstance(this);
        // Saved state is restored after appConfig is set and before the session helper and header
        // views are set up.
        restoreInstanceState(savedInstanceState);
        sessionHelper = appConfig.getResultRequestHelper();
        AddOnsPreferences preferences = new AddOnsPreferences(DatabaseProvider.getDatabase());
        passportProducts = preferences.getPassportProducts();
        setupHeaderViews();


    }

    @Override
    protected void onDestroy() {
        // The progress dialog and keyboard are dismissed while the activity window still exists.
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
        // This pairs with registerConnectivityReceiver() in onResume. The null check covers a
        // pause with no receiver assigned.
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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
        // AddGiftMessageActivity.isActive is cleared whenever this screen returns to the front.
        AddGiftMessageActivity.isActive = false;

        registerConnectivityReceiver();
        // The receiver is registered before views are refreshed.
        refreshViews();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // An exception stops the remaining keys from being written. It is printed, not rethrown.
        try {
            if (appConfig != null)
                outState.putParcelable("trending_product_list", appConfig.getTrendingProductList());
            if (giftBoxCheckBox != null)
                outState.putBoolean("is_user_select_gift_box", giftBoxCheckBox.isChecked());
            outState.putString(AppConstants.GIFT_MESSAGE, cardMessage);
            if (zipCodeEdit != null)
                outState.putString("product_pdp_zip_code", zipCodeEdit.getText().toString());

            if (subscriptionCheckBox2 != null)
                outState.putBoolean("is_user_select_subscription", subscriptionCheckBox2.isChecked());

            outState.putString("location_id", locationId);
            outState.putBoolean("SAVED_INSTANCE_STATE_CONSUMED_INTENT", isIntentConsumed);
            // The selected variant index survives recreation along with the gift, subscription,
            // zip and location choices.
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
        // Tab positions map one-to-one to pager pages.
        horizontalPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Connectivity listener registered while resumed.
     */
    class ReconnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Locations are reloaded only when the network is up and the list is null or empty.
            if (isNetworkConnected() && (locationNames == null || locationNames.size() == 0)) {
                loadLocations();
            }
        }
    }

}
