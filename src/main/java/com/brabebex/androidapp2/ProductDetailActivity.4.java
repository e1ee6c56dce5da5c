package com.brabebex.androidapp2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.WebViewCompat;
import com.brabebex.androidapp2.adapter.ProductGalleryAdapter;
import com.brabebex.androidapp2.adapter.ProductTabsPagerAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.CollectionUtils;
import com.brabebex.androidapp2.utils.LayoutAnimator;
import com.brabebex.androidapp2.utils.SkuPriceFormatter;
import com.brabebex.androidapp2.utils.TextViewWithClickableSpans;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.ViewPagerForHorizentalScroll;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.productdetails.AxisAsset;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.Price;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.bean.subscription.SubscriptionCombination;
import com.cyvavia.bean.subscription.SubscriptionDetail;
import com.cyvavia.bean.subscription.SubscriptionDetailState;
import com.cyvavia.bean.subscription.SubscriptionNoDataEmptyState;
import com.cyvavia.bean.subscription.SubscriptionTermsAndConditionState;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.network.responses.FindAltCalendarResponse;
import com.cyvavia.service.AltCalendarService;
import com.cyvavia.service.ApiClient;
import com.cyvavia.service.ApiClient2;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.LinePageIndicator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, AddOnsEventHandler.ProductActionListener, AddOnsEventHandler.AddOnsActionListener, TabLayout.OnTabSelectedListener, ResponseCallback {

    private ViewStub webViewStub;
    private WebView webView;
    private ReconnectReceiver mReconnectReceiver;
    public ArrayList<ProductSku> skuList;
    private ImageView cross_passport;
    private AppCompatImageView termsInfoIcon;
    private ImageView mExpandIcon;
    private ImageView axisAssetIcon;
    private boolean isExpressDelivery;
    private CustomProgressBar mDialog;
    private ProgressBar pbLoadAxisAsset;
    private String brandCode, collectionId;
    private boolean mHasZipCode;
    private LinePageIndicator linePageIndicator;
    private String cardMessage;
    private ProductCheckoutModel checkoutModel;
    private RelativeLayout bannerSwipeLayout, relativelayout_passport, location_layout;
    private ProductGalleryAdapter productGalleryAdapter;
    public List<ProductSku> skuList2;
    public int mSelectedSkuIndex;
    private TextViewWithClickableSpans viewWithDifferentClickableSpans;
    private CardView cardViewHoliday;
    private boolean isCardMessageEnabled;
    private ViewPager viewpager1;
    private ArrayList<String> imagesUrls;
    private LinearLayout featuredTab;
    private LinearLayout featuredLayout;
    private ViewPagerForHorizentalScroll viewPagerForHorizentalScroll;
    private TabLayout tabLayout;
    private ProductTabsPagerAdapter mPagerAdpater;
    private int currentTab;
    private AppContainer appContainer;
    private OtherSettingsDao otherSettingsDao;
    private FindAltCalendarResponse.AltCalendar altCalendar;


    /**
     * The 3D asset is appended as the last gallery page (see loadAxisAssets). Selecting that page
     * refreshes the product list, and any other page refreshes the parallax gallery. This only
     * applies when 3D is enabled and the first asset has a GLB.
     */
    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            linePageIndicator.setCurrentItem(position);
            if (product.is3dEnabled()) {
                if (axisAssets != null && axisAssets.size() > 0) {
                    if (axisAssets.get(0).getGlb() != null) {
                        // Assumes the GLB is still the last item in the adapter. Anything added to
                        // imagesUrls after it would shift this check.
                        if (position == viewpager1.getAdapter().getCount() - 1) {
                            refreshProductList();
                        } else {
                            refreshParallaxGallery();
                        }
                    }
                }
            }
        }
    }

    private ImageView smileGuaranteeBannerIcon;
    private String locationId;
    private TextView mCityTextView;
    private EditText mInLayNote;
    private CustomeSpinner mCitySpinner;
    private ArrayList<String> locationCode;
    private ArrayList<AxisAsset> axisAssets;
    public AppCompatCheckBox parallaxcheckboxnew;
    private boolean isFetchingProductSKU;
    private AppCompatImageView subscriptionInfoIcon;
    private LinearLayout actionLayout;
    private RadioButton[] radiobuttons;
    private Map<SubscriptionCombination, SubscriptionDetail> mSubscriptionDetailMap;
    private TextView subscriptionEnd, mSubscriptionFrequency, mExpressPrice;
    private CustomProgressBar termsAndConditionLoader;
    private ProductSku selectedSku;
    private boolean hasPendingUpdate;
    private String mSubscriptionTerms;

    // Reloads the city list once connectivity comes back
    class ReconnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isOnline()) {
                if (mCityList == null || mCityList.size() == 0) {
                    loadCities();
                }
            }
        }
    }

    private void registerConnectivityReceiver() {
        // The receiver is kept in a field so it can be unregistered later. A failed registration
        // is logged and not rethrown, so the screen still works without auto-reload.
        ReconnectReceiver receiver = mReconnectReceiver = new ReconnectReceiver();
        try {
            registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void shareSmartGift(View view) {
        Calendar calendar = Calendar.getInstance();
        // Current epoch millis plus a random 0–999 gives a per-share number that is very unlikely
        // to repeat between two taps.
        long diff = new Random().nextInt(1000) + Math.abs(calendar.getTime().getTime());
        // Reads only the first settings row and throws if the settings list is empty. The link is
        // trimmed because stray whitespace would end up inside the built URL.
        String production_link = otherSettingsDao.getOtherSettings().get(0).getSend_with_smartgift_link_on_pdp();
        production_link = production_link.trim();
        Uri uri = Uri.parse(getResources().getString(R.string.smartgift_url, checkoutModel.getProductSKU(), checkoutModel.getSkuCatentryId(), Long.toString(diff), production_link));
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(in);
    }

    private void resetOptionsState() {
        // Session mode 1 wires this activity into the product handler before initialize and the
        // fetches run, so their results reach the listener.
        if (AppPreferences.getInstance().getSessionMode() == 1) {
            appContainer.getProductHandler().addListener(this);
            appContainer.getProductHandler().initialize();
            appContainer.getProductHandler().addCartListener(this);
            appContainer.getProductHandler().fetchProductInfo();
            appContainer.getProductHandler().fetchAddOns();
        } else {
            currentTab = 0;
            AppPreferences.getInstance().setSessionFlag(true);
            ContextCompat.getDrawable(hostActivity, R.drawable.ic_down_arrow);

            if (webView != null) {
                webView.setTag(Boolean.FALSE);
            } else if (webViewStub.getParent() != null) {
                if (WebViewCompat.getCurrentWebViewPackage(hostActivity) != null) {
                    inflateWebView(false, "");
                }
            }
        }
    }

    private void hideLoadingIndicators2() {
        pbLoadAxisAsset.setVisibility(View.GONE);
        mExpandIcon.setAlpha(1.0f);
        axisAssetIcon.setAlpha(1.0f);
        mExpandIcon.setEnabled(true);
        axisAssetIcon.setEnabled(true);
    }

    private void setupPagerAdapter() {
        mPagerAdpater = new ProductTabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPagerForHorizentalScroll.setAdapter(mPagerAdpater);
        // A limit of 3 keeps all product tabs alive, so their loaded lists are not rebuilt when
        // swiping between them.
        viewPagerForHorizentalScroll.setOffscreenPageLimit(3);
        viewPagerForHorizentalScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (position == 0) {
                        // Tabs 0 and 1 load only while their list view is absent, so revisiting
                        // them does not refetch. Tab 2 (recent) reloads on every selection.
                        if (findViewById(R.id.productdetail_layout_moreproductList) == null) {
                            // The first argument is the product count, as in the trending call
                            // below. Here it is 8 products from the current collection and brand.
                            loadCategoryProducts("8", collectionId, brandCode, 0);
                        }
                    }
                    if (position == 1) {
                        if (findViewById(R.id.productdetail_layout_trendingproductList) == null) {
                            loadCategoryProducts(String.valueOf(appContainer.getTrendingSettings().getNumberOfProductsToShow()), appContainer.getTrendingSettings().getCategoryIdOrIdentifier(), CheckoutConstant.primaryBrand, 1);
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
     * Animates a view open from nearly zero height up to its measured natural height. The view is
     * made VISIBLE here, so callers may pass a GONE view.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int mTargetHeight = v.getMeasuredHeight();
        // Start at 1 pixel rather than 0 so the view takes part in layout from the first animation
        // frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT, so the view can still
                // resize with its content after the animation ends.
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
        // Duration is 1 ms per dp of target height. For example, 300 px at density 2.0 gives 150
        // dp, which is 150 ms.
        a.setDuration((int) (mTargetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

    }

    private void loadPaymentOptions() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            checkSession(true, "payment", new AccountCallback() {
                @Override
                public void onError(Exception error) {
                    if (error != null && error instanceof ServiceError) {
                        // Error code 10000 for a user who is not logged in is reported as offline.
                        // Every other outcome clears the SKU-fetch flag and resets the
                        // subscription section.
                        if (((ServiceError) error).getErrorCode() == 10000L && !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                            handleCartError(new ServiceError(10000L, "You are currently offline. Some content may be unavailable or out of date."));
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
                    refreshSubscriptionStatus();
                }
            });
        } else {
            handleCartError(new ServiceError(10000L, "You are currently offline. Some content may be unavailable or out of date."));
        }
    }

    private void toggleDetailsPanel(View v) {
        // The icon and its content description describe the action the next tap will perform, so
        // they are set opposite to the state being left.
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

    private void loadProductSkus() {
        if (isNetworkConnected() && isActivityAlive()) {
            // Set before the request so updatePriceFromSku does not start loadPaymentOptions while
            // SKUs are still loading. Both callbacks clear it again.
            isFetchingProductSKU = true;
            showProgressSafely();
            if (ListUtils.isNotEmpty(skuList)) {
                // Forces the checkbox on before the SKUs are refetched.
                if (parallaxcheckboxnew != null && !parallaxcheckboxnew.isChecked()) {
                    parallaxcheckboxnew.setChecked(true);
                }

                ApiClient2.getInstance().fetchSkus(skuList, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        // Callbacks can arrive after the activity is gone. Each returns early in
                        // that case, before touching views or the dialog.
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
            handleCartError(new ServiceError(10000L, "You are currently offline. Some content may be unavailable or out of date."));
        }
    }

    private void loadAltCalendar() {
        AltCalendarService.Companion.fetchAltCalendar(new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                // The date is validated whether or not the fetch succeeds. On failure the previous
                // altCalendar is kept; on success any unexpected payload clears it to null.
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

    private boolean onEditTextTouch(View v, MotionEvent e) {
        boolean out = false;
        // Past 100 characters the note may scroll internally, so the parent is told not to steal
        // the drag. ACTION_UP hands touch control back.
        if (mInLayNote.getText().length() > 100) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // ACTION_MASK strips the pointer-index bits, so multi-touch up events still match.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Always returns false, so the EditText still handles the touch itself.
        return out;
    }

    private void applyProductPageSettings() {
        try {
            if (pageSettings.getProduct_page().getGlobal_message_bar_status().equalsIgnoreCase("1") && !StringUtils2.isEmpty(pageSettings.getProduct_page().getGlobal_message_text())) {
                // Messages longer than 30 characters are cut to 30 and get "..." plus a "Shop Now"
                // label. A 45-character message, for example, shows its first 30 characters.
                // Shorter messages show in full with no label.
                if (pageSettings.getProduct_page().getGlobal_message_text().length() > 30) {
                    setBannerText(pageSettings.getProduct_page().getGlobal_message_text().substring(0, 30) + "...", "Shop Now");
                } else {
                    setBannerText(pageSettings.getProduct_page().getGlobal_message_text(), "");
                }
            } else {
                hideBannerTab();
            }
            if (appContainer.getProductHandler().isLocationEnabled()) {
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
                    // If the "productBase" extra is present, the "collectionid" extra below
                    // replaces this value.
                    collectionId = getIntent().getStringExtra(AppConstants.COLLECTION_ID);
                } catch (Exception e) {
                    Logger.logException(e);
                    // The featured views are made visible only when reading the extra throws.
                    // Otherwise their visibility is left as it was.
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

    private void selectSpinnerItem() {
        if (StringUtils2.isEmpty(locationId)) {
            return;
        }
        if (locationCode == null || locationCode.isEmpty()) {
            return;
        }
        // An unknown location id leaves the spinner as it is. Passing false to setSelection
        // selects the item without animating.
        int index = locationCode.indexOf(locationId);
        if (index == -1) {
            return;
        }

        if (mCitySpinner != null && mCitySpinner.getAdapter() != null) {
            mCitySpinner.setSelection(index, false);
        }
    }

    private void loadSubscriptionDetail() {
        String combinationId = CollectionUtils.getCombinationType(false, parallaxcheckboxnew.isChecked(), selectedSku);
        // Cached details are keyed by combination type, end text and frequency text. Changing any
        // of the three views' text means a different cache entry.
        final SubscriptionCombination subscriptionCombination = new SubscriptionCombination(combinationId, subscriptionEnd.getText().toString(), mSubscriptionFrequency.getText().toString());
        if (mSubscriptionDetailMap.containsKey(subscriptionCombination)) {
            SubscriptionDetail subscriptionDetail = mSubscriptionDetailMap.get(subscriptionCombination);
            // A null cached value falls through to a fresh network fetch.
            if (subscriptionDetail != null) {
                showSubscriptionCopy(subscriptionDetail.getSingleLineLabel(), subscriptionDetail.getSingleLineCopy(), subscriptionDetail.getOfferCopy());
                return;
            }
        }
        if (isNetworkConnected() && isActivityAlive()) {
            mDialog.setVisibility(View.VISIBLE);
            subscriptionInfoIcon.setVisibility(View.GONE);
            ApiClient2.getInstance().fetchSubscriptionCopy("product_subscription_copy", subscriptionEnd.getText().toString(), mSubscriptionFrequency.getText().toString(), CollectionUtils.getCombinationType(false, parallaxcheckboxnew.isChecked(), selectedSku), new ResponseCallback() {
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
                        // Only real details are cached. An empty-state response is shown as blank
                        // copy and is fetched again next time.
                        mSubscriptionDetailMap.put(subscriptionCombination, subscriptionDetailState.getSubscriptionDetail());
                        showSubscriptionCopy(subscriptionDetailState.getSubscriptionDetail().getSingleLineLabel(), subscriptionDetailState.getSubscriptionDetail().getSingleLineCopy(), subscriptionDetailState.getSubscriptionDetail().getOfferCopy());
                    } else if (data instanceof SubscriptionNoDataEmptyState) {
                        showSubscriptionCopy("", "", "");
                    }

                }
            });
        } else {
            // With no network, only the section is shown again. No request is made.
            if (!NetworkUtils.isNetworkAvailable(hostActivity) && isActivityAlive()) {
                showSubscriptionSection();
            }
        }

    }

    private void onCardMessageToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            isCardMessageEnabled = true;
            LayoutAnimator.expandView(actionLayout, Boolean.TRUE);
        } else {
            isCardMessageEnabled = false;
            LayoutAnimator.collapseView(actionLayout, Boolean.TRUE);
            cardMessage = "";
            mInLayNote.setText("");
            if (checkoutModel != null) {
                checkoutModel.setCardMessage("");
            }
        }
    }

    private void updatePriceFromSku() {
        if (ListUtils.isNotEmpty(skuList2)) {
            // mSelectedSkuIndex must be within skuList2's bounds. Price fields are updated only
            // when a display price exists.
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
     * When bool is true the request is user-initiated, so the loader, error and terms dialogs are
     * shown. When false the terms are fetched quietly into mSubscriptionTerms. Nothing happens
     * while offline.
     */
    private void loadSubscriptionTerms(final boolean bool) {
        if (isNetworkConnected()) {
            if (bool && isActivityAlive()) {
                termsAndConditionLoader.setVisibility(View.VISIBLE);
                termsInfoIcon.setVisibility(View.GONE);
            }
            ApiClient2.getInstance().fetchConfiguration("brand_configuration", new ResponseCallback() {


                @Override
                public void handleOnFailure(ServiceError error, Object response) {

                    if (!isActivityAlive()) {
                        return;
                    }

                    if (parallaxcheckboxnew.isChecked()) {
                        termsInfoIcon.setVisibility(View.GONE);
                    } else {
                        termsInfoIcon.setVisibility(View.GONE);
                        viewWithDifferentClickableSpans.setVisibility(View.GONE);
                    }
                    if (bool) {
                        termsAndConditionLoader.setVisibility(View.GONE);
                        showTitledMessage(getString(R.string.alert), error.getErrorMessage());
                    }
                }

                @Override
                public void handleOnSuccess(Object response) {

                    if (!isActivityAlive()) {
                        return;
                    }

                    if (bool) {
                        termsAndConditionLoader.setVisibility(View.GONE);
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
                    // A 401 is shown with the generic processing message instead of the server's
                    // text.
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
                    if (appContainer.getProductHandler().isArViewEnabled()) {
                        hideLoadingIndicators2();
                    }
                    try {
                        axisAssets = (ArrayList<AxisAsset>) o;
                        if (axisAssets != null && axisAssets.size() > 0) {
                            if (axisAssets.get(0).getGlb() != null) {
                                // The GLB URL is appended after the existing images, which makes
                                // it the last gallery page. Each successful call appends again
                                // and, with more than one image, adds another page listener.
                                imagesUrls.add(axisAssets.get(0).getGlb());
                                productGalleryAdapter.notifyDataSetChanged();
                                linePageIndicator.notifyDataSetChanged();
                                if (imagesUrls.size() > 1) {
                                    // A limit of 10 keeps the gallery pages, including the 3D
                                    // page, from being recreated while swiping.
                                    viewpager1.setOffscreenPageLimit(10);
                                    linePageIndicator.setViewPager(viewpager1);
                                    viewpager1.addOnPageChangeListener(new PageChangeListener());
                                }
                                // On devices without AR support the indicators are cleared and a
                                // toast is shown, but only when AR view is enabled. The GLB still
                                // stays in the gallery.
                                if (!isArSupported()) {
                                    if (appContainer.getProductHandler().isArViewEnabled()) {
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
            // The progress indicator is shown after the request has been issued, and only when AR
            // view is enabled.
            if (appContainer.getProductHandler().isArViewEnabled()) {
                showProgress();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


}
