/*
 * Shows the add-on products offered with the product being checked out, lets the user choose SKUs
 * for them, then adds the product to the cart and opens checkout. The rows come from the launching
 * intent, from the add-ons service, or from the wrap-ups service, which can add up to three wrap
 * rows. Selection state lives on the AddOnsModel rows shared between addOnsList and the adapter.
 * proceedToCheckout reads those rows, saves them on the stored checkout model and calls the
 * selection handler, which may route through login first. onActivityResult and onResume can reopen
 * checkout when another screen returns. bindViews relies on setupContent having created the
 * recycler and skip button.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.AddOnsFallbackAdapter;
import com.brabebex.androidapp2.adapter.AddOnsListAdapter;
import com.brabebex.androidapp2.callbacks.AddOnsUiCallback;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.AddOnsSelectionHandler;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.product.AddOnsSKUModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.findwrapupsbykey.FindWrapUpsByKeyItem;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.AddOnsService;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddOnsNewActivity extends BaseActivity implements View.OnClickListener,
        AddOnsEventHandler.AddOnsActionListener, AddOnsUiCallback {
    /**
     * Rows on screen. The adapter is built over this list or over the same row objects, so SKU
     * flags set through the adapter show up here when getSelectedAddOns scans it.
     */
    private ArrayList<AddOnsModel> addOnsList = new ArrayList<>();
    /**
     * Its label changes between the continue text and CHECKOUT, but a click always runs
     * proceedToCheckout.
     */
    private Button skipButton;
    protected AddOnsListAdapter adapter;
    private RecyclerView addOnsRecycler;
    /**
     * Copied from the stored checkout model in bindViews. catentryId may be replaced by a fixed id
     * before add-ons are fetched.
     */
    private String deliveryDate, catentryId, locationId, zipCode, productBase,
            prodType, deliverZipCode, preselectedId;
    private ArrayList<AddOnsSKUModel> skuModels = new ArrayList<>();
    /**
     * Obtained in onCreate and used in onActivityResult to match a pending request code.
     */
    private ResultRequestHelper resultHelper;
    ArrayList<String> addOnIds = new ArrayList<String>();
    private AddOnsPreferences preferences;
    /**
     * Toolbar text views, all hidden in setupContent.
     */
    private TextView headerText, footerText, summaryText;
    /**
     * Loaded from preferences in bindViews. It supplies the fetch parameters and the zip and
     * country codes copied onto wrap rows.
     */
    private ProductCheckoutModel checkoutModel;
    // Cart model passed on to checkout (kept separate from checkoutModel)
    private ProductCheckoutModel cartModel = new ProductCheckoutModel();
    /**
     * Selection captured by the last proceedToCheckout call. The login result (request 1234)
     * reuses it instead of scanning the rows again.
     */
    private ArrayList<AddOnsModel> selectedAddOns;
    /**
     * Set from the delivery date returned by the add-on details screen.
     */
    private String selectedDeliveryDate = "";
    /**
     * First name, last name or both joined by a space. Passed to every list adapter.
     */
    private String customerName = "";
    /**
     * App container that holds the add-ons config, whose flags decide whether wrap-ups are loaded.
     */
    private AppContainer featureFlags;
    /**
     * The same list is handed to each list adapter and to addProductToCart.
     */
    private ArrayList<ProductCheckoutModel> checkoutModels = new ArrayList<>();
    private LoadingDialog progressView;
    /**
     * 1 after the add-ons config reports ready, 0 when it reports not ready or when no fetch is
     * started in setupContent.
     */
    private int addOnsState = 0;
    /**
     * Called by the add-ons config, which receives this activity as its callback in setupContent.
     */
    @Override
    public void markAddOnsReady() {
        addOnsState = 1;
    }

    @Override
    public void markAddOnsNotReady() {
        addOnsState = 0;
    }

    /**
     * Uses CHECKOUT if any row has a selected SKU, otherwise the continue text. For example, three
     * rows where only the second has a selected SKU give CHECKOUT.
     */
    private void updateCheckoutButton() {
        boolean hasSelectedSku = false;

        for (int i = 0; i < addOnsList.size(); i++) {
            if (addOnsList.get(i).getSelectedSku() != null) {
                hasSelectedSku = true;
                break;
            }
        }

        if (hasSelectedSku) {
            skipButton.setText("CHECKOUT");
        } else {
            skipButton.setText(getResources().getString(R.string.continue_caps));
        }
    }
    /**
     * Builds the views bindViews needs, hides the toolbar text views, locks the drawer and
     * registers for add-ons config callbacks.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        setTitle2(getResources().getString(R.string.add_on));
        addOnsRecycler = findViewById(R.id.add_ons_recycler);
        // Dialog used by the progress helpers during checkout.
        progressView = new LoadingDialog(hostActivity);
        addOnsRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        addOnsRecycler.setLayoutManager(layoutManager1);
        // The button's own listener handles clicks, so the activity's onClick override stays
        // empty.
        skipButton = findViewById(R.id.addone_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToCheckout();
            }
        });
        headerText = getRightLeftTextView();
        footerText = getRightMiddleTextView();
        summaryText = getRightMostTextView();

        headerText.setVisibility(View.GONE);
        footerText.setVisibility(View.GONE);
        summaryText.setVisibility(View.GONE);
        lockDrawer();

        // Register for add-ons config callbacks
        AppContainer.getInstance(getApplicationContext()).getAddOnsConfig().setAddOnsCallback(this);
        // The config is fetched only when the stored config state is 1. In every other state the
        // screen is marked not ready without a fetch.
        if (AppPreferences.getInstance().getAddOnsConfigState() == 1)
            AppContainer.getInstance(getApplicationContext()).getAddOnsConfig().fetchAddOnsConfig();
        else addOnsState = 0;
    }

    @Override
    protected void bindViews() {
        // Hidden again by showAddOnsList or by the add-ons fetch callbacks.
        showProgressBar();
        // A list passed by the caller replaces the default empty list, and then no add-ons fetch
        // happens.
        if (getIntent().hasExtra("list")) {
            addOnsList = (ArrayList<AddOnsModel>) getIntent().getSerializableExtra("list");
        }
        featureFlags = AppContainer.getInstance(this);

        // The stored checkout model must exist, because every field below is read from it.
        checkoutModel = AppPreferences.getInstance().getProductCheckoutModel();

        locationId = checkoutModel.getLocationId();
        zipCode = checkoutModel.getZipCode();
        deliveryDate = checkoutModel.getDeliveryDate();
        deliverZipCode = checkoutModel.getDeliverZipCode();
        productBase = checkoutModel.getProductBase();
        catentryId = checkoutModel.getCatentryId();
        prodType = checkoutModel.getProdType();
        // With first name A and last name B this gives "A B". With only last name B it gives " B",
        // with a leading space.
        if (checkoutModel.getFirstName() != null && !checkoutModel.getFirstName().isEmpty()) {
            customerName = checkoutModel.getFirstName();
        }
        if (checkoutModel.getLastName() != null && !checkoutModel.getLastName().isEmpty()) {
            customerName = customerName + " " + checkoutModel.getLastName();
        }

        // The preselected id is read only when the intent carries extras and the extra is not
        // null.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra(AppConstants.EXTRA_PRESELECTED_ID) != null) {
                preselectedId = getIntent().getStringExtra(AppConstants.EXTRA_PRESELECTED_ID);
            }
        }
        // A non-empty list from the intent is shown as it is, or first extended with wrap-ups.
        // Wrap-ups load when the product type is standard wrap with standard wrap-ups enabled, or
        // exclusive wrap with exclusive wrap-ups enabled.
        if (ListUtils.isNotEmpty(addOnsList)) {
            if ((AppConstants.PROD_TYPE_STANDARD_WRAP.equals(prodType) && featureFlags.getAddOnsConfig().isStandardWrapUpsEnabled()) ||
                    (AppConstants.PROD_TYPE_EXCLUSIVE_WRAP.equals(prodType) && featureFlags.getAddOnsConfig().isExclusiveWrapUpsEnabled())) {
                loadWrapUps();
            } else {
                showAddOnsList();
            }
        } else {
            // With an empty list the add-ons are fetched when online. When offline the empty list
            // is shown.
            if (isNetworkConnected()) {
                // These products look up add-ons under a fixed catentry id
                if (preselectedId != null) {
                    // The match ignores case. Any other id keeps the catentry id taken from the
                    // checkout model.
                    if (preselectedId.equalsIgnoreCase("10373")
                            || preselectedId.equalsIgnoreCase("400186003")
                            || preselectedId.equalsIgnoreCase("400190987")
                            || preselectedId.equalsIgnoreCase("400186000")
                            || preselectedId.equalsIgnoreCase("400186004") || preselectedId.equalsIgnoreCase("12395")
                            || preselectedId.equalsIgnoreCase("400186005") || preselectedId.equalsIgnoreCase("400190500") ||
                            preselectedId.equalsIgnoreCase("400202996") || preselectedId.equalsIgnoreCase("400190992")
                            || preselectedId.equalsIgnoreCase("400190993") || preselectedId.equalsIgnoreCase("14397")
                            || preselectedId.equalsIgnoreCase("10871") || preselectedId.equalsIgnoreCase("400186002")
                            || preselectedId.equalsIgnoreCase("400202995") || preselectedId.equalsIgnoreCase("10621")
                            || preselectedId.equalsIgnoreCase("12960") || preselectedId.equalsIgnoreCase("400186006")
                            || preselectedId.equalsIgnoreCase("400187992")) {
                        catentryId = "400211021";
                    }
                }
                showProgressBar();
                loadAddOns();
            } else {
                showAddOnsList();
            }
        }
    }

    /** Hides the progress bar and shows addOnsList as it stands. */
    private void showAddOnsList() {
        hideProgressBar();
        // A new adapter is built over addOnsList itself on every call, so rows added before the
        // call appear in the list.
        adapter = new AddOnsListAdapter(this, prodType, addOnsList, deliveryDate, this, customerName, checkoutModels);
        addOnsRecycler.setAdapter(adapter);
    }

    /**
     * For exclusive wraps the existing add-ons are cleared unless the config keeps them, so the
     * wraps replace the add-ons instead of being appended. When offline, the current list is shown.
     */
    private void loadWrapUps() {
        // Offline, the current rows are shown and no request is sent.
        if (isNetworkConnected()) {
            if (AppConstants.PROD_TYPE_EXCLUSIVE_WRAP.equals(prodType)) {
                if (!featureFlags.getAddOnsConfig().keepAddOnsWithWrapUps()) {
                    addOnsList.clear();
                }
            }
            // The request passes no product parameters. The response is cast to a list of wrap
            // items.
            AddOnsService.INSTANCE.findWrapUps(new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object serviceResponse) {
                    try {
                        List<FindWrapUpsByKeyItem> findWrapUpsByKeyItems =
                                (List<FindWrapUpsByKeyItem>) serviceResponse;
                        // The label becomes skip only when there are no wraps and no existing
                        // rows.
                        if (findWrapUpsByKeyItems.isEmpty() && addOnsList.isEmpty()) {
                            skipButton.setText(getString(R.string.skip));
                        }
                        // At most three wraps are used. For example, five returned items become
                        // the first three.
                        if (findWrapUpsByKeyItems.size() > 3) {
                            findWrapUpsByKeyItems = findWrapUpsByKeyItems.subList(0, 3);
                        }
                        // Each wrap becomes a row with one SKU, an empty catentry id and
                        // addonIsProduct false. getSelectedAddOns leaves such rows out of the
                        // checkout selection.
                        for (FindWrapUpsByKeyItem wrap : findWrapUpsByKeyItems) {
                            AddOnsModel addOnsModel = new AddOnsModel();
                            addOnsModel.setAddonIsProduct(false);
                            addOnsModel.setZipCode(checkoutModel.getZipCode());
                            addOnsModel.setCountryCode(checkoutModel.getCountryCode3());
                            addOnsModel.setCatentryId("");
                            addOnsModel.setPartNumber(wrap.getSku().getPartNumber());
                            addOnsModel.setProductImageName(BrandUtils.buildImageUrl(wrap.getSku().getImage().getPath(), wrap.getSku().getImage().getName()));
                            addOnsModel.setProductImagePath(BrandUtils.buildImageUrl(wrap.getSku().getImage().getPath(), wrap.getSku().getImage().getName()));
                            addOnsModel.setProductName(wrap.getSku().getName());
                            // The same base code, taken from the wrap's part number, is set on the
                            // row and on its SKU.
                            addOnsModel.setBaseCode(StringUtils2.getBaseCode(addOnsModel.getPartNumber()));
                            addOnsModel.setBrandCode(wrap.getSku().getBrandId());
                            ArrayList<AddOnsSKUModel> skuModelArrayList = new ArrayList<>();
                            AddOnsSKUModel addOnsSKUModel = new AddOnsSKUModel();
                            addOnsSKUModel.setCatentryId("");
                            addOnsSKUModel.setSkuCode(StringUtils2.getBaseCode(addOnsModel.getPartNumber()));
                            addOnsSKUModel.setAddon(false);
                            addOnsSKUModel.setPartNumber(wrap.getSku().getPartNumber());
                            addOnsSKUModel.setProductType(wrap.getSku().getAvailability().getProductDeliveryType());
                            addOnsSKUModel.setSkuImageName(wrap.getSku().getImage().getName());
                            addOnsSKUModel.setSkuName(wrap.getSku().getName());
                            // The offer price string is the display price computed from the wrap's
                            // price data.
                            addOnsSKUModel.setSkuOfferPrice(String.valueOf(BrandUtils.getDisplayPrice(wrap.getSku().getPrices(), hostActivity)));
                            addOnsSKUModel.setAvailability(wrap.getSku().getAvailability());
                            addOnsSKUModel.setPrices(wrap.getSku().getPrices());
                            addOnsSKUModel.setBaseCode(StringUtils2.getBaseCode(addOnsModel.getPartNumber()));
                            skuModelArrayList.add(addOnsSKUModel);
                            addOnsModel.setSkuList(skuModelArrayList);
                            addOnsList.add(addOnsModel);
                        }

                        showAddOnsList();
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                        showAddOnsList();
                    }
                }

                @Override
                public void handleOnFailure(ServiceError serviceError, Object failureResponse) {

                    // A 401 gets the generic processing error text before the error is handled.
                    if (serviceError.getErrorCode() == 401) {
                        serviceError.setErrorMessage(hostActivity.getResources().getString(R.string.alert_error_processing));
                    }
                    hostActivity.handleError(serviceError, hostActivity);
                    // The list is shown after a failure too, so the progress bar is hidden.
                    showAddOnsList();
                }
            });
        } else {
            showAddOnsList();
        }
    }

    /**
     * Fetches add-ons for the current catentry id, which may be the fixed id chosen in bindViews.
     * The brand key is looked up from checkoutModel's brand code, and the brand code sent also
     * comes from checkoutModel.
     */
    private void loadAddOns() {
        // The brand key is looked up from the checkout model's brand code. Both values are sent
        // with the request.
        String brandKey = AppContainer.getInstance(getApplicationContext()).getBrandCodeMapper().getBrandKey(checkoutModel.getBrandCode());
        AddOnsService.INSTANCE.getAddOns(
                "12345", catentryId, zipCode, locationId, deliveryDate, checkoutModel.getBrandCode(),
                brandKey, productBase,
                checkoutModel.getProdType(), checkoutModel.getPartNumber(),
                new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object serviceResponse) {
                        ArrayList<AddOnsModel> addOnsModels = (ArrayList<AddOnsModel>) serviceResponse;
                        hideProgressBar();
                        if (ListUtils.isNotEmpty(addOnsModels)) {
                            // addOnsList is refilled with the same row objects the new adapter
                            // gets, so selections made in the adapter reach getSelectedAddOns.
                            AddOnsNewActivity.this.addOnsList.clear();
                            AddOnsNewActivity.this.addOnsList.addAll(addOnsModels);
                            adapter = new AddOnsListAdapter(hostActivity, prodType,
                                    addOnsModels, deliveryDate, AddOnsNewActivity.this, customerName, checkoutModels);
                            addOnsRecycler.setAdapter(adapter);
                        } else {
                            // An empty result shows the fallback adapter, and addOnsList keeps its
                            // earlier rows.
                            AddOnsFallbackAdapter fallbackAdapter = new AddOnsFallbackAdapter(hostActivity, prodType, new ArrayList<>(), AddOnsNewActivity.this);
                            addOnsRecycler.setAdapter(fallbackAdapter);
                        }
                        // Wrap-ups load after the add-ons, and showAddOnsList then replaces this
                        // adapter. For exclusive wraps the fetched add-ons may be cleared first,
                        // depending on the config.
                        if ((AppConstants.PROD_TYPE_STANDARD_WRAP.equals(prodType) && featureFlags.getAddOnsConfig().isStandardWrapUpsEnabled()) ||
                                (AppConstants.PROD_TYPE_EXCLUSIVE_WRAP.equals(prodType) && featureFlags.getAddOnsConfig().isExclusiveWrapUpsEnabled())) {
                            showProgressBar();
                            loadWrapUps();
                        }
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object failureResponse) {
                        // Wrap-ups are still loaded on failure, and then a no-add-ons toast, the
                        // error handler and an error dialog follow.
                        hideProgressBar();
                        if ((AppConstants.PROD_TYPE_STANDARD_WRAP.equals(prodType) && featureFlags.getAddOnsConfig().isStandardWrapUpsEnabled()) ||
                                (AppConstants.PROD_TYPE_EXCLUSIVE_WRAP.equals(prodType) && featureFlags.getAddOnsConfig().isExclusiveWrapUpsEnabled())) {
                            loadWrapUps();
                        }
                        ToastUtils.show(hostActivity, getResources().getString(R.string.alert_noAddOns));

                        try {
                            // The failure response's string form becomes the error message, or an
                            // empty string when the response is null. Any exception from this step
                            // is ignored.
                            error.setErrorMessage(String.valueOf(failureResponse == null ? "" : failureResponse));
                        } catch (Exception exception) {
                        }
                        AddOnsNewActivity.this.handleError(error, AddOnsNewActivity.this);
                        AddOnsNewActivity.this.showErrorDialog(error, hostActivity.getResources().getString(com.brabebex.androidapp2.R.string.app_name));
                    }
                });
    }
    /**
     * Selections are gathered first because getSelectedAddOns also writes each row's selected SKU.
     * The checkout model is then reloaded from preferences. Add-ons are attached only when at
     * least one is selected; an empty selection clears any earlier add-ons on the model. The
     * model is saved back before the handler adds it to the cart.
     */
    private void proceedToCheckout() {
        // Gather currently selected add ons
        selectedAddOns = getSelectedAddOns();

        // The model is read fresh from preferences instead of reusing checkoutModel from
        // bindViews.
        cartModel = AppPreferences.getInstance().getProductCheckoutModel();

        if (selectedAddOns != null && selectedAddOns.size() > 0) {
            cartModel.setAddOnsModels(selectedAddOns);
        } else {
            cartModel.setAddOnsModels(new ArrayList<AddOnsModel>());
        }

        // Saved before the cart call so the stored model already holds the selected add-ons.
        AppPreferences.getInstance().setProductCheckoutModel(cartModel);

        showProgressSafely();
        AppContainer.getInstance(this).getAddOnsSelectionHandler().addProductToCart(AddOnsNewActivity.this,
                cartModel,
                featureFlags,
                preferences,
                checkoutModels,
                new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object serviceResponse) {
                        // Login opens only when login is required, the stored login flag is not
                        // "1" and the user is not a guest. Its result comes back as request 1234.
                        if (AppPreferences.getInstance().isLoginRequired() &&
                                !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")
                                && !AppPreferences.getInstance().isGuestUser()
                        ) {
                            dismissProgressDialog();
                            Intent intent = new Intent(AddOnsNewActivity.this, LoginActivity.class);
                            intent.putExtra("isFrom", AddOnsNewActivity.class.getSimpleName());
                            startActivityForResult(intent, 1234);
                        } else {
                            // The cart is refreshed before checkout opens. If the refresh fails,
                            // the dialog is dismissed and an error is shown on this screen.
                            CartService2.Companion.fetchCart(new ResponseCallback() {
                                @Override
                                public void handleOnSuccess(Object serviceResponse) {
                                    dismissProgressDialog();
                                    AppContainer.getInstance(
                                            AddOnsNewActivity.this).getAddOnsSelectionHandler().openCheckout(
                                            AddOnsNewActivity.this,
                                            selectedAddOns
                                    );

                                }

                                @Override
                                public void handleOnFailure(ServiceError serviceError, Object failureResponse) {
                                    dismissProgressDialog();
                                    showErrorDialog(serviceError, hostActivity.getResources().getString(com.brabebex.androidapp2.R.string.app_name));
                                }
                            });
                        }
                    }

                    @Override
                    public void handleOnFailure(ServiceError serviceError, Object failureResponse) {
                        dismissProgressDialog();
                        showErrorDialog(serviceError, hostActivity.getResources().getString(com.brabebex.androidapp2.R.string.app_name));
                    }
                });
    }


    @Override
    protected void refreshContent() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Clicks on the skip button go to its own listener from setupContent, so nothing is handled
     * here.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The first pass marks, for each row, the first SKU flagged as added as the selected SKU. Rows
     * with no added SKU keep their earlier selected SKU, such as one returned from the details
     * screen. For example, SKUs [not added, added, added] select the second one. The second pass
     * keeps rows that have a selected SKU and are flagged as products.
     */
    public ArrayList<AddOnsModel> getSelectedAddOns() {
        ArrayList<AddOnsModel> selectedItemList = new ArrayList<>();

        for (int i = 0; i < addOnsList.size(); i++) {
            for (int k = 0; k < addOnsList.get(i).getSkuList().size(); k++) {
                if (addOnsList.get(i).getSkuList().get(k).isAdded()) {
                    addOnsList.get(i).setSelectedSku(addOnsList.get(i).getSkuList().get(k));
                    break;
                }
            }
        }
        for (int i = 0; i < addOnsList.size(); i++) {
            if (addOnsList.get(i).getSelectedSku() != null && addOnsList.get(i).isAddonIsProduct()) {
                selectedItemList.add(addOnsList.get(i));
            }
        }
        return selectedItemList;
    }

    /**
     * The selection handler opens the details screen for the row at this position. Any exception
     * is printed and not rethrown.
     */
    @Override
    public void onAddOnSelected(AddOnsModel addOnsModel, int position) {
        try {
            addOnsModel.getProductName();
            AppContainer.getInstance(this).getAddOnsSelectionHandler().openAddOnDetails(
                    this,
                    addOnsModel,
                    position,
                    prodType
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Add-on details return the row position, the chosen SKU and a delivery date. A position of
        // -1 means no row is updated, but the button label is still recomputed.
        if (resultCode == Activity.RESULT_OK && requestCode == AddOnsSelectionHandler.REQUEST_ADD_ON_DETAILS) {
            int itemPosition = data.getIntExtra("position", -1);
            AddOnsSKUModel addOnsSKUModel = (AddOnsSKUModel) data.getSerializableExtra("sku");
            selectedDeliveryDate = data.getStringExtra("deliveryDate");

            if (itemPosition != -1) {
                // The position must be a valid index into addOnsList. The adapter is refreshed
                // only after it has been created.
                addOnsList.get(itemPosition).setSelectedSku(addOnsSKUModel);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            updateCheckoutButton();

        } else if (resultCode == Activity.RESULT_OK && requestCode == resultHelper.getRequestCode()
                && resultHelper.isRequestPending()) {
            ArrayList<AddOnsModel> selectedItems = getSelectedAddOns();
            AppContainer.getInstance(this).getAddOnsSelectionHandler().openCheckout(this, selectedItems);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 23434) {
            ArrayList<AddOnsModel> selectedItems = getSelectedAddOns();
            AppContainer.getInstance(this).getAddOnsSelectionHandler().openCheckout(this, selectedItems);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
            AppContainer.getInstance(this).getAddOnsSelectionHandler().openCheckout(this, selectedAddOns);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The layout is set before the helper is fetched, and the helper is ready before any result
     * can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_ons_activity);
        resultHelper = AppContainer.getInstance(hostActivity).getResultRequestHelper();
        reportToCrittercism("add on page");
        hideBottomBar();
        hideSearchIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the gift message screen's static flag is set, returning here opens checkout with
        // the current selection. The flag is read but not changed here.
        if (AddGiftMessageActivity.shouldProceedToCheckout) {
            ArrayList<AddOnsModel> selectedItems = getSelectedAddOns();
            AppContainer.getInstance(this).getAddOnsSelectionHandler().openCheckout(this, selectedItems);
    }
  }
}
