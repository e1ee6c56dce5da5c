/*
 * Shows one gift add-on, passed in the launching intent as an AddOnsModel, with its name, image
 * and description and one checkbox row per SKU. Product details are fetched first to learn the SKU
 * code. Ticking a row for an add-on that is not itself a product starts a delivery-date lookup
 * that fills a ProductCheckoutModel. The add-to-gift button's tag holds a Boolean flag read by the
 * button, back and toolbar handlers, which pass the checked SKU to the AppContainer's add-ons
 * selection handler. setupContent must run before bindViews, because bindViews uses the views it
 * finds.
 */
package com.brabebex.androidapp2.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.CallbackUtils;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.product.AddOnsSKUModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.productdetails.ProductDetailsSKUModel;
import com.cyvavia.bean.response.productdetails.ProductDetailProductResponse;
import com.cyvavia.bean.response.productdetails.ProductDetailResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.Logger;

import java.util.ArrayList;

public class AddToGiftActivity extends BaseActivity {

    private Button addToGiftButton;
    private Button skipButton;
    private TextView priceTextView;
    private TextView titleTextView;
    private TextView subtitleTextView;

    private ImageView productImageView;
    private TextView descriptionTextView;
    private LinearLayout skuLayout;
    private LinearLayout progressLayout;
    /**
     * Replaced in bindViews by the add-on's own SKU list; each row's checkbox tag is an index into
     * this list.
     */
    private ArrayList<AddOnsSKUModel> skuList = new ArrayList<>();
    /**
     * Filled in the same order as skuList, so box i carries tag i and the two lists stay
     * index-aligned.
     */
    private ArrayList<CheckBox> skuCheckBoxes = new ArrayList<>();

    private LayoutInflater layoutInflater;

    private AppContainer appConfig;
    private AddOnsModel addOnsModel;
    private ImageLoader imageLoader;
    private ProductDetailResponse productDetailResponse;
    private ProductDetailProductResponse productDetailProduct;
    /**
     * Read from the "mProductType" extra and used in bindViews to pick the description text.
     */
    private String productType = "";
    private ArrayList<DeliveryCalendarModel> deliveryDates;
    private String giftMessage = "";
    /**
     * Gets its SKU from loadProductDetails and the rest of its fields from a successful
     * delivery-date lookup.
     */
    private ProductCheckoutModel checkoutModel = new ProductCheckoutModel();
    /**
     * Stays empty until product details arrive; it is the SKU code sent with the delivery-date
     * request.
     */
    private String productSkuCode = "";


    /**
     * Besides the colour, the Boolean stored in the tag is the state the click, back and toolbar
     * handlers test, so both must change together.
     */
    private void setAddToGiftEnabled(boolean enabled) {
        if (enabled)
            addToGiftButton.setBackgroundColor(getResources().getColor(R.color.green_new));
        else
            addToGiftButton.setBackgroundColor(getResources().getColor(R.color.grey_disable_calendar_text_color));
        addToGiftButton.setTag(enabled);
    }

    /**
     * Shows the spinner and requests delivery dates for productSkuCode at the add-on's zip and
     * brand, using a fixed "Residence" address type in "USA". Every path ends by hiding the
     * spinner. Success leaves the box checked and the button enabled. A failure or any exception
     * unchecks the box and disables the button.
     */
    private void loadDeliveryCalendar(final CheckBox checkBox) {
        progressLayout.setVisibility(View.VISIBLE);
        boolean isLoggedIn = appConfig.getSession().isLoggedIn();
        ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
        zipCodeLookup.fetchDeliveryDates(this, AddToGiftActivity.this, isLoggedIn, productSkuCode, addOnsModel.getZipCode(),
                addOnsModel.getBrandCode(), "Residence", "USA", "", "", true,
                "", "", checkoutModel.getSubscriptionType(), new DataCallback() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        try {
                            deliveryDates = new ArrayList<>();
                            deliveryDates = (ArrayList<DeliveryCalendarModel>) responseObject;
                            // If product details have not arrived yet, productDetailProduct is
                            // null here, so this path ends in the catch and the row is unchecked.
                            checkoutModel.setProductBase(productDetailProduct.getProductBase());
                            // An empty SKU list or an empty date list throws inside this block,
                            // which the catch then handles as a failed lookup.
                            checkoutModel.setProductSKU(productDetailProduct.getSkuList().getSku().get(0).getProductSku());
                            // Price, list price and shipping flags all come from the first SKU of
                            // the fetched product, not from the row that was ticked.
                            checkoutModel.setPrice(StringUtils2.parsePrice(productDetailProduct.getSkuList().getSku().get(0).getSkuOfferPrice()));
                            checkoutModel.setSkuListPrice(productDetailProduct.getSkuList().getSku().get(0).getSkuListPrice());
                            checkoutModel.setShipAlone(productDetailProduct.getSkuList().getSku().get(0).getShipAlone());
                            checkoutModel.setShipNow(productDetailProduct.getSkuList().getSku().get(0).getShipNow());
                            checkoutModel.setBrandCode(addOnsModel.getBrandCode());
                            checkoutModel.setZipCode(addOnsModel.getZipCode());
                            checkoutModel.setProductName(addOnsModel.getProductName());
                            checkoutModel.setProductImagePath(addOnsModel.getProductImageName());
                            checkoutModel.setCountryCode3(addOnsModel.getCountryCode());
                            checkoutModel.setCountryCode(addOnsModel.getCountryCode());
                            checkoutModel.setCatentryId(addOnsModel.getCatentryId());
                            // Location id, quantity and the ignore-card-message flag are fixed
                            // values for every add-on added this way.
                            checkoutModel.setLocationId("1");
                            checkoutModel.setQuantity(1);
                            checkoutModel.setIgnoreCardMessage(true);
                            // Only the first returned date is used; an empty list throws and is
                            // handled by the catch below.
                            checkoutModel.setDeliveryDate(deliveryDates.get(0).getDeliveryDate());
                            // The product type comes from the add-on's first SKU entry, whichever
                            // row was ticked.
                            checkoutModel.setProdType(addOnsModel.getSkuList().get(0).getProductType());
                            checkBox.setChecked(true);
                            setAddToGiftEnabled(true);
                            progressLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            setAddToGiftEnabled(false);
                            checkBox.setChecked(false);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error, Object responseDate) {
                        setAddToGiftEnabled(false);
                        checkBox.setChecked(false);
                        progressLayout.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Returns the SKU for the first checked box by turning its Integer tag back into a skuList
     * index; returns null when no box is checked.
     */
    private AddOnsSKUModel getSelectedSku() {
        for (int i = 0; i < skuCheckBoxes.size(); i++) {
            if (skuCheckBoxes.get(i).isChecked()) {
                int selection = (int) skuCheckBoxes.get(i).getTag();
                return skuList.get(selection);
            }
        }
        return null;
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        imageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage, R.drawable.ic_loading_small);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        priceTextView = getRightLeftTextView();
        titleTextView = getRightMiddleTextView();
        subtitleTextView = getRightMostTextView();
        priceTextView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
        subtitleTextView.setVisibility(View.GONE);
        addToGiftButton = (Button) findViewById(R.id.addToGift);
        // Sets the tag to false before any click so the Boolean cast at the button listener and
        // the equals checks in the back handlers never meet a null tag.
        addToGiftButton.setTag(false);
        skipButton = (Button) findViewById(R.id.addonedetail_skip);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        productImageView = (ImageView) findViewById(R.id.addToGiftImage);
        progressLayout = (LinearLayout) findViewById(R.id.centerProgressbarGift);
        descriptionTextView = (TextView) findViewById(R.id.addToGiftDescription);
        skuLayout = (LinearLayout) findViewById(R.id.skuLayout);
        lockDrawer();

    }

    /**
     * Checks the session, then runs ProductDetailTask for the add-on's base code, brand, primary
     * store and zip code.
     */
    public void loadProductDetails() {
        showProgressBar();
        checkSession(false, "account", new AccountCallback() {
            @Override
            public void onSuccess() {
                new com.cyvavia.callback.service.product.ProductDetailTask(
                        "", addOnsModel.getBaseCode(), addOnsModel.getBrandCode(), CheckoutConstant.primaryStoreId, "", "", "",
                        addOnsModel.getZipCode(),
                        new ResponseCallback() {
                            @Override
                            public void handleOnSuccess(Object response) {
                                // The progress bar is hidden before parsing, so it is hidden on
                                // both the success and the error path.
                                hideProgressBar();
                                try {
                                    productDetailResponse = (ProductDetailResponse) response;
                                    productDetailProduct = productDetailResponse.getGetProductDetailResponse().getGetProductDetailResult().getProduct();
                                    // The first SKU's code is kept only when the product has a
                                    // non-empty base and at least one SKU. Errors are logged, and
                                    // productSkuCode stays "".
                                    if (!StringUtils2.isEmpty(productDetailProduct.getProductBase())) {
                                        try {
                                            if (productDetailProduct.getSkuList().getSku().size() > 0) {
                                                checkoutModel.setProductSKU(productDetailProduct.getSkuList().getSku().get(0).getProductSku());
                                                productSkuCode = productDetailProduct.getSkuList().getSku().get(0).getProductSku();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Logger.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }

                            }

                            @Override
                            public void handleOnFailure(ServiceError error, Object responseData) {
                                // A failed fetch is only logged, so later delivery lookups run
                                // with an empty SKU code.
                                hideProgressBar();
                                Logger.debug("error_code", "error_code---" + error.getErrorCode());
                            }
                        }).execute();
            }

            @Override
            public void onError(Exception exception) {
                // Session errors go to CallbackUtils, and the product fetch is not started.
                CallbackUtils.handleError(this, exception);
            }
        });

    }

    @Override
    protected void refreshContent() {
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("Selected SKU >>>" + getSelectedSku());
                // A false tag passes the current getSelectedSku result, which can be null, to the
                // selection handler with the "position" extra (-1 if absent). A true tag sets
                // RESULT_CANCELED and closes the screen.
                if (addToGiftButton.getTag().equals(Boolean.FALSE)) {
                    AppContainer.getInstance(AddToGiftActivity.this).getAddOnsSelectionHandler().onAddOnSelected(AddToGiftActivity.this,
                            getIntent().getIntExtra("position", -1), getSelectedSku(), giftMessage);
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        // The "data" extra supplies the add-on; product details are requested before the rows are
        // built, so the fetch runs while the user reads the screen.
        addOnsModel = getIntent().getParcelableExtra("data");
        productType = getIntent().getStringExtra("mProductType");
        Logger.log("data>>>" + addOnsModel);
        loadProductDetails();
        if (addOnsModel != null)
            skuList = addOnsModel.getSkuList();
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addToGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag decides whether the click counts; a disabled button ignores taps instead
                // of being setEnabled(false).
                boolean enabled = (boolean) v.getTag();
                if (enabled) {
                    AppContainer.getInstance(AddToGiftActivity.this).getAddOnsSelectionHandler().onAddOnSelected(AddToGiftActivity.this,
                            getIntent().getIntExtra("position", -1), getSelectedSku(), giftMessage);
                }
            }
        });
        setTitle2(addOnsModel.getProductName());
        if (addOnsModel.getProductImagePath().startsWith("https://")) {
            imageLoader.displayImage(addOnsModel.getProductImagePath(), productImageView);
        } else if (addOnsModel.getProductImagePath().startsWith("http://")) {
            imageLoader.displayImage("https" + addOnsModel.getProductImagePath().substring(4), productImageView);
        } else {
            imageLoader.displayImage("https://" + addOnsModel.getProductImagePath(), productImageView);
        }
        // An empty product type shows the add-on's long description, "FTP" shows the
        // separate-shipping text, and any other type shows the free-shipping text.
        if (productType.equalsIgnoreCase("")) {
            setHtmlText(descriptionTextView, addOnsModel.getLongDescription());
        } else if (productType.equalsIgnoreCase("FTP")) {
            String description = " Shipped Separately, free of charge";
            setHtmlText(descriptionTextView, description);
        } else {
            String description = "Add to Your Gift and We'll Ship it For Free!";
            setHtmlText(descriptionTextView, description);
        }
        // Builds one inflated row per SKU showing its name and "$" plus its offer price, then
        // appends it to skuLayout.
        for (int i = 0; i < skuList.size(); i++) {
            View v = layoutInflater.inflate(R.layout.item_sku_layout, null);
            TextView quantity = (TextView) v.findViewById(R.id.addToGift_txtlarge);
            TextView price = (TextView) v.findViewById(R.id.addToGift_txtlargeprice);
            CheckBox selection = (CheckBox) v.findViewById(R.id.addToGift_chkboxlarge);

            quantity.setText(skuList.get(i).getSkuName());
            price.setText("$" + skuList.get(i).getSkuOfferPrice());

            skuCheckBoxes.add(selection);
            // The tag is the row index that getSelectedSku uses to map a checked box back to its
            // SKU.
            selection.setTag(i);

            // Re-checks the row whose SKU code matches a previous selection and enables the
            // button, with no delivery lookup for it.
            if (addOnsModel.getSelectedSku() != null && addOnsModel.getSelectedSku().getSkuCode().equals(skuList.get(i).getSkuCode())) {
                selection.setChecked(true);
                setAddToGiftEnabled(true);
            }

            // Only one SKU can be selected; clicking the selected one clears it
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the checkbox inside the tapped row view, so a tap anywhere on the row
                    // counts.
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.addToGift_chkboxlarge);
                    boolean isAlreadyChecked = checkBox.isChecked();
                    Logger.log("clicking>>>>>>" + checkBox + ",isAlreadyChecked>" + isAlreadyChecked);
                    boolean oneChecked = false;
                    // Each box ends checked only if it is the tapped one and was unchecked before.
                    // With three rows and row 1 checked, tapping row 1 clears all three, and
                    // tapping row 2 checks only row 2.
                    for (int i = 0; i < skuCheckBoxes.size(); i++) {
                        CheckBox checkBox1 = skuCheckBoxes.get(i);
                        boolean checked = (checkBox1.equals(checkBox)) && (!isAlreadyChecked);
                        if (checked) {
                            // The lookup runs asynchronously. Its callback can later uncheck this
                            // box and disable the button, overriding the enabled state set just
                            // below.
                            if (!addOnsModel.isAddonIsProduct()) {
                                loadDeliveryCalendar(checkBox1);
                            }
                            oneChecked = true;
                        }
                        checkBox1.setChecked(checked);
                        Logger.log("clicking>>>>>>" + (checkBox1.equals(checkBox) && !isAlreadyChecked));
                    }
                    // Enables the button exactly when the tap left a box checked.
                    setAddToGiftEnabled(oneChecked);
                }
            });

            skuLayout.addView(v);
        }

    }

    @Override
    public void onBackPressed() {
        Logger.log("Selected SKU >>>" + getSelectedSku());
        // Same branch as the toolbar handler: a disabled button reports the selection, an enabled
        // one sets RESULT_CANCELED. super.onBackPressed then runs in both cases.
        if (addToGiftButton.getTag().equals(Boolean.FALSE)) {
            AppContainer.getInstance(AddToGiftActivity.this).getAddOnsSelectionHandler().onAddOnSelected(AddToGiftActivity.this,
                    getIntent().getIntExtra("position", -1), getSelectedSku(), giftMessage);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_gift);
        // appConfig is read by loadDeliveryCalendar to check whether the session is logged in.
        appConfig = AppContainer.getInstance(this);
    }
}
