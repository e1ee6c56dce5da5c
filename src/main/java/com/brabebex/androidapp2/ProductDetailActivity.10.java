package com.brabebex.androidapp2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.adapter.ProductGalleryAdapter;
import com.brabebex.androidapp2.adapter.ProgressItemView;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.listeners.ActionCallback;
import com.brabebex.androidapp2.utils.AnalyticsEvents;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.SkuPriceFormatter;
import com.cyvavia.bean.ReqParamSearchReview;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.product.ProductDetailNoDataEmptyState;
import com.cyvavia.bean.product.ProductDetailState;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.bean.response.pageByUrlResponse.ProductSku;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.ApiClient;
import com.cyvavia.service.CategoryService;
import com.cyvavia.network.CategoryService2;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.AddOnsActionListener, AddOnsEventHandler.AddOnsLoadListener,
        TabLayout.OnTabSelectedListener, ResponseCallback {

    public ArrayList<ProductSku> skuList;
    private ProductGalleryAdapter galleryAdapter;

    private int pageNumber;


    private ViewPager imagePager;
    public AppCompatCheckBox subscriptionCheckBox2;

    private TextView shippingView, bannerView, boughtCountView, deliveryView, descriptionView,
            deliveryInfoText;

    private boolean isGiftSelected2;

    private LinearLayout bannerContainer, optionsLayout, skuContainer, detailsLayout2;
    private CustomProgressBar loader;
    private LinearLayout retryLayout, featuredTabLayout, bottomLayout, actionLayout;

    private String productId, locationId, collectionId, cardMessage, occasionName, brandCode;
    private ProgressBar progressBar;
    private boolean localOnly;
    private ProductCheckoutModel checkoutModel;
    private AppContainer appConfig;


    private Product product;
    private String productBase;

    private ArrayList<String> imageUrls, imageNames;
    ArrayList<ReqParamSearchReview.SortBy> sortByList;

    private boolean hasPendingUpdate;
    private String type;

    private RelativeLayout contentContainer;
    private RadioButton[] skuRadioButtons;

    public int selectedSkuIndex;
    private ProductSku selectedSku;
    private boolean hasZipCode;

    private ImageView infoIcon, passportEligibleIcon;
    private CardView subscriptionCard;

    /**
     * Keeps the page indicator in step with the gallery. When a 3D model asset is present, landing
     * on the last page opens the axis viewer and any other page refreshes the parallax gallery.
     * Without such an asset, only the indicator moves.
     */
    private class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            pageIndicator.setCurrentItem(position);
            // The 3D model is shown on the last page of the gallery
            if (product.is3dEnabled() && axisAssets != null && axisAssets.size() > 0
                    && axisAssets.get(0).getGlb() != null) {
                if (position == imagePager.getAdapter().getCount() - 1) {
                    showAxisViewer();
                } else {
                    refreshParallaxGallery();
                }
            }
        }
    }

    /**
     * Fetches the product for collectionId and rebuilds the whole screen from the result. The
     * retry and empty-state views are hidden first so a reload starts from the loading state.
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
                // The response can arrive after the activity is gone, so nothing touches views
                // unless it is still alive.
                if (!isActivityAlive()) return;

                hideProgressBar();
                hideRetryScreen();
                // Only error code 10000 brings the retry screen back. Every failure still goes
                // through handleError and shows an error dialog.
                if (error.getErrorCode() == 10000L) {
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
                        // localOnly can only be switched off here, when the product's delivery
                        // type is not florist. A florist product leaves it as it was.
                        if (!productDeliveryType.equals(AppConstants.DELIVERY_TYPE_FLORIST) && localOnly)
                            localOnly = false;
                        updateDesignButton(productDeliveryType);
                        productId = product.getId();
                        productBase = product.getBaseCode();
                        checkoutModel.setCatentryId(productId);
                        // The sort list is cleared before the single review sort is added, so
                        // repeated loads never stack up sort entries.
                        sortByList.clear();
                        ReqParamSearchReview.SortBy sort = new ReqParamSearchReview.SortBy(AppConstants.REVIEW_SORT_FIELD, false);
                        sortByList.add(sort);
                        // Reviews start again from page 1, and only for a non-empty base code
                        // while online.
                        if (!productBase.isEmpty() && ensureOnline())
                        {
                            pageNumber = 1;
                            loadReviews(productBase, sortByList, pageNumber, true);
                        }
                        // With neither description, a placeholder is loaded and descriptionView is
                        // hidden. Otherwise the short description wins, with the long one used
                        // only when the short one is empty.
                        if (StringUtils2.isNullOrEmpty(product.getShortDescription())
                                && StringUtils2.isNullOrEmpty(product.getLongDescription())) {
                            String description = "<html><body><font size='2.9' color='#4D4F4F'>"
                                    + getString(R.string.no_description_available) + "</font></body></html>";
                            loadPwaContent(description);
                            descriptionView.setVisibility(View.GONE);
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
                            // The long description also feeds the checkout model and the fallback
                            // content. Without it, descriptionView is hidden even when a short
                            // description was shown.
                            if (!StringUtils2.isNullOrEmpty(product.getLongDescription())) {
                                checkoutModel.setLongDescription(product.getLongDescription());
                                description = "<html><body><font size='2.9' color='#4D4F4F'><strong>"
                                        + getResources().getString(R.string.product_details)
                                        + "</strong>" + product.getPartNumber() + "\n"
                                        + product.getLongDescription() + "</font></body></html>";
                                loadFallbackContent(description);
                            } else {
                                descriptionView.setVisibility(View.GONE);
                            }
                        }

                        // The total review count drives both the bought-count text and the
                        // checkout model's view count.
                        if (product.getReviews() != null) {
                            setHtmlText(boughtCountView, product.getReviews().getTotalReviews() +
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
                        // These product-level image, ship and price values are overwritten from
                        // the selected SKU further down when applySelectedSku() returns true.
                        checkoutModel.setProductImagePath(BrandUtils
                                .buildImageUrl(product.getImage().getPath(), product.getImage().getName()));
                        checkoutModel.setProdType(product.getAvailability().getProductDeliveryType());
                        checkoutModel.setShipAlone(product.getAvailability().getShipAlone());
                        checkoutModel.setShipNow(product.getAvailability().getShipNow());
                        checkoutModel.setPrice(StringUtils2.parsePrice(product.getMinSalePriceString()));
                        setHtmlText(deliveryInfoText, product.getName());

                        galleryAdapter = new ProductGalleryAdapter(ProductDetailActivity.this.hostActivity, imageUrls, 2, imageNames, product.is3dEnabled());
                        imagePager.setAdapter(galleryAdapter);

                        if (product.getProductSkus().size() > 0) {
                            // SKUs are sorted in place before skuList is copied and the rows are
                            // built. skuList, the radio button array and selectedSkuIndex
                            // therefore all use the same price order, and row i matches radio
                            // button i.
                            Collections.sort(product.getProductSkus(), new ProductDetailActivity.SkuPriceComparator());

                            skuList = new ArrayList<>(product.getProductSkus());

                            // One radio button slot per SKU. addSkuRow receives the index so each
                            // row can be tied back to its slot.
                            skuRadioButtons = new RadioButton[product.getProductSkus().size()];
                            for (int i = 0; i < product.getProductSkus().size(); i++) {
                                addSkuRow(product.getProductSkus().get(i), i);
                            }
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            // The extra layout is added after all SKU rows, with a 10 margin on
                            // the left, top and right and none at the bottom.
                            View view1 = inflater.inflate(R.layout.layout_klarna_osm, null);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(hostActivity.getResources().getDimensionPixelOffset(R.dimen.margin_10),
                                    hostActivity.getResources().getDimensionPixelOffset(R.dimen.margin_10),
                                    hostActivity.getResources().getDimensionPixelOffset(R.dimen.margin_10),
                                    0);
                            view1.setLayoutParams(params);
                            skuContainer.addView(view1);
                            galleryAdapter = new ProductGalleryAdapter(ProductDetailActivity.this.hostActivity, imageUrls, 2, imageNames, product.is3dEnabled());
                            imagePager.setAdapter(galleryAdapter);
                            selectVariant(selectedSkuIndex);
                        }
                        // With the subscription box ticked, prices come from updatePriceFromSku().
                        // Otherwise the selected SKU's list price is used with a "0.0" adjustment
                        // and no price rules.
                        if (subscriptionCheckBox2.isChecked()) {
                            updatePriceFromSku();
                        } else {
                            checkoutModel.setSkuListPrice(SkuPriceFormatter.getListPrice(product.getProductSkus().get(selectedSkuIndex)));
                            checkoutModel.setPriceAdjustments("0.0");
                            checkoutModel.setPriceRules(null);
                        }
                        // The passport icon shows only when the product is eligible and the app
                        // settings enable passport. The setting check runs last so it can override
                        // eligibility.
                        if (product.isIsPassportEligible()) {
                            passportEligibleIcon.setVisibility(View.VISIBLE);
                        } else {
                            passportEligibleIcon.setVisibility(View.GONE);
                        }
                        if (!appConfig.getAppSettings().isPassportEnabled())
                            passportEligibleIcon.setVisibility(View.GONE);

                        // A failure while loading the collection or related sections is only
                        // logged here. It does not reach the outer catch, which would close the
                        // screen.
                        try
                        {
                            loadCollection(collectionId, brandCode);
                            loadRelatedSections();
                            featuredTabLayout.setVisibility(View.GONE);
                            detailsLayout2.setVisibility(View.VISIBLE);
                            retryLayout.setVisibility(View.GONE);
                        }
                        catch (Exception e){
                            Logger.logException(e);
                        }

                        // Runs only when a SKU selection applies and there are images. It checks
                        // the radio button in skuContainer's second child, then refills SKU,
                        // price, image and ship flags from the SKU at selectedSkuIndex.
                        if (applySelectedSku() && imageUrls.size() > 0) {
                            RadioButton rb = skuContainer.getChildAt(1).findViewById(R.id.productdetail_chkboxlarge);
                            rb.setChecked(true);
                            checkoutModel.setProductBase(product.getBaseCode());
                            checkoutModel.setProductSKU(BrandUtils.formatPartNumber(product.getProductSkus().get(selectedSkuIndex).getPartNumber()));
                            checkoutModel.setPrice(StringUtils2.parsePrice(SkuPriceFormatter.getSalePrice(product.getProductSkus().get(selectedSkuIndex))));

                            if (subscriptionCheckBox2.isChecked()) {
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
                        configureFulfillment();
                        refreshParallaxGallery();

                        hideDivider();
                        // A delivery line is shown when there is a delivery message or the brand
                        // matches PRODUCT_BRAND_CODE_1010. Florist products turn checkout on only
                        // for a USA or Canada country that is not international. Gift box products
                        // turn it off.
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
                        // Recently viewed entries are keyed by collectionId, not by product id.
                        AppContainer.getInstance(hostActivity).getRecentlyViewedManager().addProduct(collectionId, product.getName());

                    } else if (data instanceof ProductDetailNoDataEmptyState) {
                        contentContainer.setVisibility(View.GONE);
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

                    // The page view is tracked after both success shapes. In the no-data case,
                    // productId is whatever it held before this response.
                    Map<String, Object> params = new HashMap<>();
                    params.put("page_view", AnalyticsEvents.PAGE_TYPE_PRODUCT);
                    params.put("product_id", productId);
                    appConfig.getAnalyticsManager().trackPageView(getApplicationContext(), params);
                    resetOptionsState();
                    // Subscription details are fetched only when binding the intervals left the
                    // card visible and the activity is still alive. With subscriptions disabled,
                    // the card is hidden.
                    if (appConfig.getAppSettings().isSubscriptionEnabled()) {
                        bindSubscriptionIntervals();
                        if (subscriptionCard.getVisibility() == View.VISIBLE && isActivityAlive()) {
                            loadSubscriptionDetail();
                        }
                    } else {
                        subscriptionCard.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    contentContainer.setVisibility(View.GONE);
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
     * Loads the products for a category. Whatever was in bannerContainer is replaced with a
     * progress row until a response arrives.
     */
    public void loadCategoryProducts(String categoryId, String uri, String sortBy, int pageNo) {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(new ProgressItemView(hostActivity).createView());
        }
        // A uri containing "/" counts as a path-style collection.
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
                        bindCollectionProducts(response.getCategoryName(), response.getProductList(),
                                findViewById(R.id.empty_text_collection));
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
        } else {
            // In this branch categoryId must be numeric text. Integer.parseInt throws before any
            // request is made when it is not.
            final String categoryUriIdentifier = AppContainer.getInstance(hostActivity).getCurrentCategory().getCategoryIdOrIdentifier();
            CategoryService2.Companion.fetchProductsByCategory(
                    categoryUriIdentifier,
                    Integer.parseInt(categoryId),
                    new ResponseCallback() {
                        @Override
                        public void handleOnFailure(ServiceError error, Object data) {
                            try {

                                // The alive check sits inside the try, so a failure after the
                                // screen is gone does nothing.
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
                                // Related products are always updated from this response. The
                                // category list itself is bound only for page 0 of a non-path uri.
                                // Path-style first pages are bound by the other branch.
                                updateRelatedProducts(response.getProductList(), response.getCategoryName(),
                                        categoryUriIdentifier, sortBy);

                                if (!is3DiUri && pageNo == 0) {
                                    bindCategoryProducts(response.getProductList(), response.getCategoryName(),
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

    /**
     * This screen sets up no toolbar and no bottom bar of its own.
     */
    @Override
    protected void initToolbar() {}

    @Override
    protected void initBottomBar() {}

    /**
     * Only tab selection matters to this screen, so reselect and unselect are ignored.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
}
