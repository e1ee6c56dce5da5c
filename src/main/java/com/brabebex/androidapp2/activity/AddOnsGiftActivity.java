/*
 * Shows the add-on products a shopper can attach to an order and passes the chosen ones on to
 * checkout. bindViews reads the stored checkout model and any add-on list passed in the intent. If
 * that list is non-empty and the first stored settings row has its wrap-up switch at "1",
 * loadAddOnProduct fetches three more products one at a time and appends each to addOnsList. The
 * adapter is built once that queue empties or a fetch fails. Picking an item opens a detail screen
 * whose result stores the chosen SKU on that list entry. The button, some activity results and a
 * completed gift message then send getSelectedAddOns() to the navigator.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.AddOnsFallbackAdapter;
import com.brabebex.androidapp2.callbacks.AddOnsUiCallback;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.AddOnsSelectionHandler;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.product.AddOnsSKUModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Activity that lists add-on products which can be added to the order before checkout.
 * </p>
 */
public class AddOnsGiftActivity extends BaseActivity implements View.OnClickListener, AddOnsEventHandler.AddOnsActionListener, AddOnsUiCallback {


    /**
     * Stays null until the list is final, which is why onActivityResult checks it before
     * notifying.
     */
    protected AddOnsFallbackAdapter addOnAdapter;
    private RecyclerView addOnsRecyclerView;
    /**
     * Read from the AppConstants.EXTRA_PRODUCT_ID intent extra in bindViews and handed to
     * startCheckout.
     */
    private String wrapUpProductId;
    /**
     * The list the adapter displays. bindViews replaces it with the intent's "list" extra when one
     * is present, fetched products are appended to it, and entries gain a selected SKU in
     * onActivityResult.
     */
    private ArrayList<AddOnsModel> addOnsList = new ArrayList<>();
    private TextView headerTextOne;
    private TextView headerTextTwo;
    private TextView headerTextThree;
    private RelativeLayout toolbarLayout;
    private Button skipButton;
    /**
     * Queue of product ids fetched in order. The head is the request in flight, and it is removed
     * only after its response succeeds.
     */
    ArrayList<String> pendingProductIds = new ArrayList<>();
    private ProductCheckoutModel checkoutModel;
    /**
     * Set to 0 or 1 by setupContent and the wrap-up callbacks, then passed as the first argument
     * to startCheckout.
     */
    private int selectionMode ;

    private String locationId, zipCode, deliverZipCode, productBase, catentryId;
    private ProductCheckoutModel cartModel = new ProductCheckoutModel();
    /**
     * Obtained in onCreate and compared against incoming request codes in onActivityResult.
     */
    private ResultRequestHelper pendingRequestHelper;
    private String prodType;
    /**
     * Updated from the detail screen's result even when that result carries no valid position.
     */
    private String deliveryDate="";

    /**
     * The label switches to "CHECKOUT" as soon as one entry has a selected SKU. This count
     * includes entries whose addonIsProduct flag is false, which getSelectedAddOns leaves out.
     */
    private void updateCheckoutButton() {
        boolean isSelected = false;

        for (int i = 0; i < addOnsList.size(); i++) {
            if (addOnsList.get(i).getSelectedSku() != null) {
                isSelected = true;
                break;
            }
        }

        if (isSelected) {
            skipButton.setText("CHECKOUT");
        } else {
            skipButton.setText(getResources().getString(R.string.continue_caps));
        }
    }


    /**
     * The 23434 passed here twice is the same request code that onActivityResult checks to open
     * checkout.
     */
    private void proceedToCheckout() {

        ArrayList<AddOnsModel> list = getSelectedAddOns();
        AppContainer.getInstance(AddOnsGiftActivity.this).getNavigator().startCheckout(selectionMode, "3", this,
                checkoutModel,wrapUpProductId, 23434, 23434, list);
    }

    /**
     * Fetches page 1 of results for one product id at zipCode and turns the first product of the
     * first group into an AddOnsModel with a single SKU. It then advances the pendingProductIds
     * chain.
     */
    private void loadAddOnProduct(final String product) {

        new ZipCodeLookup().loadProducts(this, 1, product, "", "", "", "", zipCode, new CollectionResponseListener() {
            @Override
            public void onResponse(ProductByCategoryGuidedNavResponse response) {
                try {
                    // on success


                    Logger.debug(String.valueOf(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().size()));
                    // An empty first group ends the chain and shows what has been collected so
                    // far. The remaining queued ids are not fetched.
                    if (response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().size() > 0) {
                        final ArrayList<AddOnsModel> ta = new ArrayList<>();
                        AddOnsModel addonModel = new AddOnsModel();
                        // Entries built here start with the product flag false, so
                        // getSelectedAddOns skips them while the flag stays false.
                        addonModel.setAddonIsProduct(false);
                        addonModel.setZipCode(checkoutModel.getZipCode());
                        addonModel.setCountryCode(checkoutModel.getCountryCode3());
                        addonModel.setCatentryId(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getCatentryId());
                        addonModel.setPartNumber(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getPartnumber());
                        addonModel.setBaseCode(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductBase());
                        // Overwrites the zip code set a few lines above with the zipCode field,
                        // which bindViews read from the same checkout model.
                        addonModel.setZipCode(zipCode);


                        addonModel.setProductImageName(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductImagePath());
                        addonModel.setProductImagePath(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductImagePath());
                        addonModel.setProductName(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductname());
                        // The brand code is the part number up to its first "-". For example,
                        // "AB-1234" gives "AB", and a part number with no dash is kept whole.
                        addonModel.setBrandCode(addonModel.getPartNumber().split("-")[0]);
                        ArrayList<AddOnsSKUModel> list = new ArrayList<>();
                        AddOnsSKUModel addOnsSKUModel = new AddOnsSKUModel();
                        addOnsSKUModel.setCatentryId(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getCatentryId());
                        addOnsSKUModel.setSkuCode(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductBase());
                        addOnsSKUModel.setAddon(false);
                        addOnsSKUModel.setProductType(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProdType());
                        addOnsSKUModel.setSkuImageName(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductimagename());
                        addOnsSKUModel.setSkuName(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getProductname());
                        addOnsSKUModel.setSkuOfferPrice(response.getGetGuidedNavResponse().getGetGuidedNavResult().getProducts().get(0).getProduct().get(0).getDefaultSKUPrice());
                        list.add(addOnsSKUModel);
                        addonModel.setSkuList(list);
                        // Products whose base code is either of these two values are dropped. The
                        // queue still advances past them.
                        if (!addonModel.getBaseCode().equals("16920") ) {
                            if (!addonModel.getBaseCode().equals("16397")) {
                                ta.add(addonModel);
                            }
                        }


                        // Adding and removing here keeps the calls sequential: each next id is
                        // requested only from inside the previous response. When the last id is
                        // removed, the adapter is built once over everything gathered.
                        if (pendingProductIds.size() != 0) {
                            addOnsList.addAll(ta);
                            pendingProductIds.remove(0);
                            if (pendingProductIds.size() == 0) {
                                hideProgressBar();
                                addOnAdapter = new AddOnsFallbackAdapter(hostActivity, prodType, addOnsList, AddOnsGiftActivity.this);
                                addOnsRecyclerView.setAdapter(addOnAdapter);
                            } else {
                                loadAddOnProduct(pendingProductIds.get(0));
                            }
                        }
                    } else {
                        hideProgressBar();
                        addOnAdapter = new AddOnsFallbackAdapter(hostActivity, prodType, addOnsList, AddOnsGiftActivity.this);
                        addOnsRecyclerView.setAdapter(addOnAdapter);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    hideProgressBar();
                    addOnAdapter = new AddOnsFallbackAdapter(hostActivity, prodType, addOnsList, AddOnsGiftActivity.this);
                    addOnsRecyclerView.setAdapter(addOnAdapter);
                }
            }

            @Override
            public void onError(ServiceError error, Object callingObject) {
                hideProgressBar();
                addOnAdapter = new AddOnsFallbackAdapter(hostActivity, prodType, addOnsList, AddOnsGiftActivity.this);
                addOnsRecyclerView.setAdapter(addOnAdapter);
                if (error.getErrorCode() == 401) {
                    error.setErrorMessage(hostActivity.getResources().getString(R.string.alert_error_processing));
                }

                hostActivity.handleError(error, hostActivity);

            }
        });
    }


    @Override
    public void markAddOnsReady() {
        // 1 marks wrap-up as enabled for the checkout call; markAddOnsNotReady resets it to 0.
        selectionMode = 1;

    }


    /**
     * Returns a new list holding only the entries that have a selected SKU and whose
     * addonIsProduct flag is true. It is empty when nothing qualifies.
     */
    public ArrayList<AddOnsModel> getSelectedAddOns() {
        ArrayList<AddOnsModel> list = new ArrayList<>();
        for (int i = 0; i < this.addOnsList.size(); i++) {
            if (this.addOnsList.get(i).getSelectedSku() != null) {
                if (this.addOnsList.get(i).isAddonIsProduct()) {
                    list.add(this.addOnsList.get(i));
                }
            }
        }
        return list;
    }


    /**
     * Wires up the toolbar, hides the three right-hand header views, and gives the list a vertical
     * layout manager. setupContent must run before bindViews and refreshContent, because they use
     * skipButton, addOnsRecyclerView and toolbarLayout.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        getBackTextView();
        toolbarLayout = getBackLayout();

        headerTextOne = getRightLeftTextView();
        headerTextTwo = getRightMiddleTextView();
        headerTextThree = getRightMostTextView();

        headerTextOne.setVisibility(View.GONE);
        headerTextTwo.setVisibility(View.GONE);
        headerTextThree.setVisibility(View.GONE);

        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2(getResources().getString(R.string.add_on));
        addOnsRecyclerView = findViewById(R.id.addonsList);
        addOnsRecyclerView.setHasFixedSize(true);
        skipButton = findViewById(R.id.addone_skip);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        addOnsRecyclerView.setLayoutManager(layoutManager);


        lockDrawer();

        // Registering before fetchWrapUpStatus lets the manager's reply reach markAddOnsReady or
        // markAddOnsNotReady.
        AppContainer.getInstance(getApplicationContext()).getWrapUpManager().setCallback(this);
        // With wrap-up status 1, selectionMode is set later by markAddOnsReady or markAddOnsNotReady
        // once the manager replies. Until then it keeps its default of 0.
        if (AppPreferences.getInstance().getWrapUpStatus() == 1) {
            AppContainer.getInstance(getApplicationContext()).getWrapUpManager().fetchWrapUpStatus();
        } else {
            selectionMode = 0;
        }
    }


    /**
     * Tapping the toolbar back layout closes the screen.
     */
    @Override
    protected void refreshContent() {
        toolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Seeds the fetch queue, reads the checkout context, and decides whether to fetch extra
     * products, show the passed list directly, or show nothing.
     */
    @Override
    protected void bindViews() {
        showProgressBar();
        // Three product ids, fetched in this order by loadAddOnProduct.
        pendingProductIds.add("400077495");
        pendingProductIds.add("400077497");
        pendingProductIds.add("400077496");

        if (getIntent().hasExtra("list")) {
            addOnsList = getIntent().getParcelableArrayListExtra("list");
        }

        // The stored checkout model supplies the zip code used for fetching and the prodType given
        // to the adapter.
        checkoutModel = AppPreferences.getInstance().getProductCheckoutModel();
        locationId = checkoutModel.getLocationId();
        zipCode = checkoutModel.getZipCode();
        deliverZipCode = checkoutModel.getDeliverZipCode();
        productBase = checkoutModel.getProductBase();
        catentryId = checkoutModel.getCatentryId();
        prodType = checkoutModel.getProdType();
        wrapUpProductId = getIntent().getExtras().getString(AppConstants.EXTRA_PRODUCT_ID);

        skipButton.setOnClickListener(this);
        if (addOnsList != null && addOnsList.size() > 0) {

            OtherSettingsDao otherSettingsDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
            List<OtherSettingsModel> otherModel = otherSettingsDao.getAll();
            // Only the first settings row is consulted, and the switch is compared ignoring case.
            // Any other value shows the intent's list without fetching.
            if (otherModel.get(0).getWrap_up_product_switch().equalsIgnoreCase("1"))
                loadAddOnProduct(pendingProductIds.get(0));
            else {
                hideProgressBar();
                addOnAdapter = new AddOnsFallbackAdapter(hostActivity, prodType, addOnsList, AddOnsGiftActivity.this);
                addOnsRecyclerView.setAdapter(addOnAdapter);
            }
        } else {
            // With no passed list, the progress bar is hidden and no adapter is set, so the list
            // stays empty.
            hideProgressBar();
            if (ensureOnline()) {
                // A null id skips the check. Otherwise, a match against any id in this fixed set,
                // ignoring case, replaces catentryId.
                if (wrapUpProductId!=null&&(wrapUpProductId.equalsIgnoreCase("10373") ||
                        wrapUpProductId.equalsIgnoreCase("400186003") || wrapUpProductId.equalsIgnoreCase("400190987")
                || wrapUpProductId.equalsIgnoreCase("400186000") ||
                        wrapUpProductId.equalsIgnoreCase("400186004") || wrapUpProductId.equalsIgnoreCase("12395")
                        || wrapUpProductId.equalsIgnoreCase("400186005") || wrapUpProductId.equalsIgnoreCase("400190500") || wrapUpProductId.equalsIgnoreCase("400202996")
                || wrapUpProductId.equalsIgnoreCase("400190992") || wrapUpProductId.equalsIgnoreCase("400190993")  || wrapUpProductId.equalsIgnoreCase("14397")
                || wrapUpProductId.equalsIgnoreCase("10871") || wrapUpProductId.equalsIgnoreCase("400186002")  || wrapUpProductId.equalsIgnoreCase("400202995")
                || wrapUpProductId.equalsIgnoreCase("10621") || wrapUpProductId.equalsIgnoreCase("12960")  || wrapUpProductId.equalsIgnoreCase("400186006")
                || wrapUpProductId.equalsIgnoreCase("400187992")))  {

                    catentryId = "400211021";
                }
            }
        }
    }

    /**
     * Does nothing; the loading work starts in bindViews.
     */
    @Override
    protected void loadData() {

    }

    /**
     * The position travels to the detail screen and comes back in its result, so the chosen SKU
     * can be stored on the matching entry.
     */
    @Override
    public void onAddOnSelected(AddOnsModel model, int position) {

        try {
            final String addonName = model.getProductName();

            AppContainer.getInstance(this).getNavigator().openAddOnDetails(this, model, position, prodType);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Three result codes lead here: an add-on detail pick, the helper's pending request, and the
     * 23434 code sent by proceedToCheckout. The last two both open checkout with the selected
     * add-ons.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing "position" extra gives -1. In that case no entry is changed, but the button
        // label is still refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == AddOnsSelectionHandler.REQUEST_ADD_ON_DETAILS) {
            int pos = data.getIntExtra("position", -1);
            final AddOnsSKUModel model = (AddOnsSKUModel) data.getSerializableExtra("sku");
            deliveryDate = data.getStringExtra("deliveryDate");
            if (pos != -1) {
                addOnsList.get(pos).setSelectedSku(model);

                if (addOnAdapter != null)
                    addOnAdapter.notifyDataSetChanged();

            }
            updateCheckoutButton();

        }
        else if (resultCode == Activity.RESULT_OK && requestCode == pendingRequestHelper.getRequestCode() && pendingRequestHelper.isActive()) {

            // Handled only while the helper reports itself active. pendingRequestHelper is queried
            // only when the detail-result branch did not match.
            final ArrayList<AddOnsModel> list = getSelectedAddOns();
            int count= list.size();


            AppContainer.getInstance(this).getNavigator().openCheckout(AddOnsGiftActivity.this, list);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 23434) {
               // Matches the request code proceedToCheckout passed to startCheckout.
               final ArrayList<AddOnsModel> list = getSelectedAddOns();
               AppContainer.getInstance(this).getNavigator().openCheckout(AddOnsGiftActivity.this, list);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the skip button is handled. It goes to checkout whether its label reads "CHECKOUT" or
     * the continue text.
     */
    @Override
    public void onClick(View view) {
        if (skipButton == view) {
            proceedToCheckout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ons_gift);
        // The helper is fetched here, before any result can arrive, because onActivityResult reads
        // its request code.
        pendingRequestHelper = AppContainer.getInstance(hostActivity).getResultRequestHelper();
        reportToCrittercism("add on page");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static flag owned by AddGiftMessageActivity. This class never clears it, so each
        // resume while the flag is true opens checkout again.
        if(AddGiftMessageActivity.giftMessageCompleted)
        {
            final ArrayList<AddOnsModel> list = getSelectedAddOns();
            AppContainer.getInstance(this).getNavigator().openCheckout(AddOnsGiftActivity.this, list);
        }
    }

    @Override
    public void markAddOnsNotReady() {
        selectionMode = 0;
    }
}
