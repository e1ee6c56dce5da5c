/*
 * Shows the user's shipping addresses, lets them search, pick, edit or add one, and hands the pick
 * back to the calling screen through setResult. Logged-in users pass a session check and then
 * fetch the address book from a service, while guests read saved addresses from preferences.
 * Either way a non-empty list first triggers a location-type request, and its reply, in
 * handleOnSuccess, fills the parallel location name and id lists and shows the addresses. A pick
 * passes a country check and a completeness check, then a zip-code city lookup that sets
 * cityNotShownFlag. After that, product-page callers get the model itself in a "list" extra and
 * other callers get a flat bundle of fields. List positions index into filteredAddresses while a
 * search query is typed and into addresses otherwise, and the static needsReload flag makes
 * onResume reload.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.AddressListAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.CallbackUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.MessageDialog;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressActvity extends BaseActivity implements ResponseCallback {
    /**
     * Keys for the extras this screen reads from its caller and for the fields of the result
     * bundle it returns; the position, SKU and catentary id values are read in, passed on to the
     * add screen and echoed back unchanged.
     */
    public static String PRODUCT_MODEL_KEY = "product_model";
    public static String FIRST_NAME_KEY = "f_name";
    public static String MIDDLE_NAME_KEY = "m_name";
    public static String LAST_NAME_KEY = "l_name";
    public static String ADDRESS1_KEY = "address1";
    public static String ADDRESS2_KEY = "address2";
    public static String PRODUCT_SKU_KEY = "product_sku";
    public static String CITY_KEY = "city";
    public static String CITY_NOT_SHOWN_KEY = "city_not_shown";
    public static String STATE_KEY = "state";
    public static String ZIPCODE_KEY = "zipcode";
    public static String POSITION_KEY = "position";
    public static String CATENTARY_ID_KEY = "catentary_id";
    public static String COUNTRY_CODE_KEY = "countrycode";
    public static String PHONE_NUMBER_KEY = "phonenumber";
    public static String DEMOGRAPHICS_ID_KEY = "demographicsid";
    public static String BUSINESS_NAME_KEY = "business_name";
    public static String LOCATION_ID_KEY = "location_id";
    public static String DECEASED_NAME_KEY = "deceased_name";
    public static String SERVICE_TIME_KEY = "service_time";
    /**
     * Static, so code outside this instance can ask for a reload; onResume reloads while it is
     * true, and onCreate, the guest load and a handled address-book reply set it back to false.
     */
    public static boolean needsReload = false;
    public static boolean isLoadPending = false;
    private Button retryButton;
    /**
     * Replaced rather than refilled on each load, so the adapter is given the new list through
     * updateList in handleOnSuccess.
     */
    private ArrayList<ShippingAddressModel> addresses = new ArrayList<>();
    private MessageDialog messageDialog;
    /**
     * Search matches in display order; while the search query is non-empty, list positions index
     * into this list instead of addresses.
     */
    private ArrayList<ShippingAddressModel> filteredAddresses = new ArrayList<>();
    private ProductCheckoutModel productModel;
    private SearchView searchView;
    private RelativeLayout closeLayout;
    private TextView titleView;
    private TextView emptyStateLabel;
    private ListView addressListView;
    private AddressListAdapter addressAdapter;
    private String position = "";
    private String productSku = "";
    /**
     * 1 when the chosen address's city is absent from the zip-code lookup's city list, else 0; it
     * is sent back with the result.
     */
    private int cityNotShownFlag = 0;
    private String catentaryId = "";
    private String source = "";
    /**
     * Request code for the add-address screen; onActivityResult does not check it.
     */
    private int addAddressRequestCode = 1000;
    private TextView headerActionView;
    private TextView headerSecondaryView;
    private TextView addButton;
    /**
     * Set in onCreate and onResume and cleared in onPause; showAddAddress opens the add screen
     * only while it is true.
     */
    private boolean isResumed = false;
    /**
     * Parallel to locationIds: the id for locationNames.get(i) is locationIds.get(i). Both lists
     * are replaced on each location-type reply.
     */
    private ArrayList<String> locationNames = new ArrayList<>();
    private ArrayList<String> locationIds = new ArrayList<>();
    /**
     * City names from the latest zip-code lookup, newest first, with the city-not-shown entry
     * appended once at the end.
     */
    private ArrayList<String> cityOptions = new ArrayList<>();
    /**
     * Screen country, compared with each clicked address's country; it comes from the intent, or
     * from the product model's getCountryCode3 when the intent gives none.
     */
    private String countryCode = "";

    /**
     * Case-insensitive linear search of locationNames that returns the id at the first matching
     * index, or an empty string when nothing matches or no location reply has arrived yet.
     * Example: names [Home, Church], ids [11, 42] and the address type "church" give "42".
     */
    private String getLocationId(String address) {
        String locationId = "";
        for (int index = 0; index < locationNames.size(); index++) {
            if (locationNames.get(index).equalsIgnoreCase(address)) {
                locationId = locationIds.get(index);
                break;
            }
        }
        return locationId;
    }

    /**
     * First and last name, line one, city, postal code and state are checked with isEmpty; the
     * phone number alone is checked with isNullOrEmpty.
     */
    private boolean isAddressComplete(ShippingAddressModel address) {
        return !address.getFirstName().isEmpty() &&
            !address.getLastName().isEmpty() &&
            !address.getLineOne().isEmpty() &&
            !address.getCity().isEmpty() &&
            !address.getPostalCode().isEmpty() &&
            !address.getStateProvince().isEmpty() &&
            !StringUtils2.isNullOrEmpty(address.getPhoneNumber());
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Reloads only when ensureOnline reports a connection.
     */
    private void onRetryClick(View view) {
        if (ensureOnline()) {
            loadAddresses();
        }
    }

    /**
     * When this screen is opened from the account section the list is view-only, so clicks do
     * nothing.
     */
    private void onAddressItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (!StringUtils2.isNullOrEmpty(source) && source.equalsIgnoreCase(getString(R.string.account))) {
            return;
        }
        // While a search query is set, the list shows the filtered addresses
        ShippingAddressModel clickedAddress = !searchView.getQuery().toString().isEmpty()
                ? filteredAddresses.get(index) : addresses.get(index);
        // The address must fit the screen's country: both values must pass isUsa, or both must
        // pass isCanada; any other pairing only shows a toast.
        if (!(isUsa(countryCode) && isUsa(clickedAddress.getCountryCode()) ||
                isCanada(countryCode) && isCanada(clickedAddress.getCountryCode()))) {
            ToastUtils.showToast(hostActivity, R.string.no_product_available_for_address);
            return;
        }
        // An incomplete address opens a dialog whose Yes button opens the edit screen for the same
        // index.
        if (!isAddressComplete(clickedAddress)) {
            showIncompleteAddressDialog(index);
            return;
        }
        // With no source, logged-in users re-check the session before selecting, which leads
        // through handleAddressAction to the zip lookup and the flat result; guests go straight to
        // that lookup.
        if (StringUtils2.isNullOrEmpty(source)) {
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                if (ensureOnline()) {
                    checkSession(true, "account", new AccountCallback() {
                        @Override
                        public void onSuccess() {
                            selectAddressAt(index);
                        }

                        @Override
                        public void onError(Exception ex) {
                            CallbackUtils.handleError(this, ex);
                        }
                    });
                }
            } else if (AppPreferences.getInstance().isGuestUser()) {
                if (!searchView.getQuery().toString().isEmpty()) {
                    onAddressChosen(filteredAddresses.get(index));
                } else {
                    onAddressChosen(addresses.get(index));
                }
            }
        }
        // From the product page the city lookup runs first, then handleAddressAction returns the
        // model itself in the PDP result intent.
        if (source.length() > 0 && source.equalsIgnoreCase("PDP")) {
            if (!searchView.getQuery().toString().isEmpty()) {
                lookupCityThenSelect(filteredAddresses.get(index), index);
            } else {
                lookupCityThenSelect(addresses.get(index), index);
            }
        }
    }

    private void onAddClick(View view) {
        showAddAddress();
    }

    /**
     * Yes opens the edit screen (edit = true) for the clicked index.
     */
    private void onIncompleteConfirm(int index, View view) {
        handleAddressAction(index, true);
        messageDialog.hide();
    }

    private void onIncompleteCancel(View view) {
        messageDialog.hide();
    }

    /**
     * Logged-in users, with key_is_login equal to "1", go through checkSession before the address
     * book is fetched, while guests load from preferences synchronously. A user who is neither
     * gets no load.
     */
    private void loadAddresses() {
        hideRetryScreen();
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            checkSession(true, "account", new AccountCallback() {
                @Override
                public void onSuccess() {
                    fetchAddresses();
                }

                @Override
                public void onError(Exception ex) {
                    CallbackUtils.handleError(this, ex);
                }
            });
        } else if (AppPreferences.getInstance().isGuestUser()) {
            ShippingAddressActvity.needsReload = false;
            loadAddressesFromSession();
        }
    }

    /**
     * A non-empty saved list is not shown yet: the location-type request must answer first, and
     * handleOnSuccess then fills the location lists and shows the addresses. An empty list opens
     * the add screen and shows the empty label.
     */
    private void loadAddressesFromSession() {
        addresses.clear();
        addresses = AppPreferences.getInstance().getSavedAddresses();
        if (addresses.size() > 0) {
            showProgressBar();
            if (ensureOnline()) {
                // Guests use the primary brand constant, whereas fetchAddresses uses the product
                // model's brand code.
                String brand = AppContainer.get(ShippingAddressActvity.this).getBrandProvider()
                        .getBrandId(CheckoutConstant.primaryBrand);

                CheckoutService.getInstance().getLocationTypesByProduct(
                        brand, productModel, ShippingAddressActvity.this);
            }
        } else {
            if (addressAdapter != null) {
                addressAdapter.notifyDataSetChanged();
            }
            showAddAddress();
            emptyStateLabel.setVisibility(View.VISIBLE);
        }
        showContent();
    }

    /**
     * Builds the flat result used when the source is empty. Each address field is sanitized into
     * its key, the middle name is always empty, the location id is found from the address type,
     * and the pass-through values from the intent are echoed. The caller receives RESULT_OK and
     * this screen closes.
     */
    private void returnAddressResult(ShippingAddressModel address) {
        Bundle bundle = new Bundle();
        bundle.putString("address_id", address.getAddressId());
        bundle.putString(ShippingAddressActvity.FIRST_NAME_KEY, StringUtils2.sanitize(address.getFirstName(), false));
        bundle.putString(ShippingAddressActvity.MIDDLE_NAME_KEY, "");
        bundle.putString(ShippingAddressActvity.LAST_NAME_KEY, StringUtils2.sanitize(address.getLastName(), false));
        bundle.putString(ShippingAddressActvity.ADDRESS1_KEY, StringUtils2.sanitize(address.getLineOne(), false));
        bundle.putString(ShippingAddressActvity.ADDRESS2_KEY, StringUtils2.sanitize(address.getLineTwo(), false));
        bundle.putString(ShippingAddressActvity.CITY_KEY, StringUtils2.sanitize(address.getCity(), false));
        // Value set by the zip-code lookup that ran just before this call.
        bundle.putInt(ShippingAddressActvity.CITY_NOT_SHOWN_KEY, cityNotShownFlag);
        bundle.putString(ShippingAddressActvity.STATE_KEY, StringUtils2.sanitize(address.getStateProvince(), false));
        bundle.putString(ShippingAddressActvity.ZIPCODE_KEY, StringUtils2.sanitize(address.getPostalCode(), false));
        bundle.putString(ShippingAddressActvity.COUNTRY_CODE_KEY, StringUtils2.sanitize(address.getCountryCode(), false));
        bundle.putString(ShippingAddressActvity.BUSINESS_NAME_KEY,
                StringUtils2.sanitize(address.getBusinessName(), false));
        bundle.putString(ShippingAddressActvity.LOCATION_ID_KEY,
                getLocationId(StringUtils2.sanitize(address.getAddressType(), false)));
        bundle.putString(ShippingAddressActvity.POSITION_KEY, position);
        bundle.putString(ShippingAddressActvity.PRODUCT_SKU_KEY, productSku);
        bundle.putString(ShippingAddressActvity.CATENTARY_ID_KEY, catentaryId);
        bundle.putString(ShippingAddressActvity.DEMOGRAPHICS_ID_KEY, StringUtils2.sanitize(address.getAddressEntryId(), false));
        bundle.putString(ShippingAddressActvity.PHONE_NUMBER_KEY, StringUtils2.sanitize(address.getPhoneNumber(), false));
        bundle.putString(ShippingAddressActvity.DECEASED_NAME_KEY, StringUtils2.sanitize(address.getDeceasedName(), false));
        bundle.putString(ShippingAddressActvity.SERVICE_TIME_KEY, StringUtils2.sanitize(address.getServiceTime(), false));

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A new dialog is built on each incomplete click, and messageDialog keeps the latest one so
     * its button handlers can hide it.
     */
    private void showIncompleteAddressDialog(int index) {
        messageDialog = new MessageDialog(this);
        messageDialog.setTitleAndMessage(R.string.incomplete_address, R.string.incomplete_address_msg);

        messageDialog.positiveButton(R.string.yes).setOnClickListener(view -> onIncompleteConfirm(index, view));
        messageDialog.negativeButton(R.string.no).setOnClickListener(view -> onIncompleteCancel(view));
        messageDialog.show();
    }

    /**
     * Adds each new city at the front and keeps one city-not-shown entry at the end. Example:
     * adding A, B, A to an empty list gives [B, A, not shown]. A goes in and the entry is
     * appended, B is inserted before A, and the second A is already present.
     */
    public void addCityOption(String cityName) {
        if (cityOptions.size() == 0) {
            cityOptions.add(0, cityName);
        } else if (!cityOptions.contains(cityName)) {
            cityOptions.add(0, cityName);
        }

        if (!cityOptions.contains(getString(R.string.city_not_shown))) {
            cityOptions.add(getString(R.string.city_not_shown));
        }
    }

    /**
     * Resolves the position against filteredAddresses while a query is typed, else against
     * addresses, the same rule the click handler uses. With edit set, it opens the edit screen
     * with the model under "list" through startActivity, so that screen's result does not come
     * back here. From PDP, the model, cityNotShownFlag, SKU and location id go back in a RESULT_OK
     * intent; otherwise the pick goes through onAddressChosen. Any exception, such as an index
     * outside the chosen list, is only logged.
     */
    public void handleAddressAction(int position, boolean edit) {
        try {
            if (!searchView.getQuery().toString().isEmpty()) {
                if (filteredAddresses.get(position) instanceof ShippingAddressModel) {
                    ShippingAddressModel modelcall1 = filteredAddresses.get(position);
                    if (edit) {
                        Intent editIntent = new Intent(hostActivity, AddShippingAddressActivity.class);
                        editIntent.putExtra(AppConstants.EXTRA_TITLE, getResources().getString(R.string.edit_shipping_address));
                        editIntent.putExtra("list", modelcall1);
                        startActivity(editIntent);
                    } else if (source.length() > 0 && source.equalsIgnoreCase("PDP")) {
                        Intent intent = new Intent();
                        intent.putExtra("list", modelcall1);
                        intent.putExtra("isCityNotShown", cityNotShownFlag);
                        intent.putExtra("product_sku", productSku);
                        intent.putExtra("location_id", getLocationId(modelcall1.getAddressType()));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        onAddressChosen(modelcall1);
                    }
                } else {
                    showTitledMessage("Sorry no details found.", hostActivity.getResources().getString(R.string.app_name));

                }

            } else {
                if (addresses.get(position) instanceof ShippingAddressModel) {
                    ShippingAddressModel modelcall = addresses.get(position);
                    if (edit) {
                        Intent editIntent = new Intent(hostActivity, AddShippingAddressActivity.class);
                        editIntent.putExtra(AppConstants.EXTRA_TITLE, getResources().getString(R.string.edit_shipping_address));
                        editIntent.putExtra("list", modelcall);
                        startActivity(editIntent);
                    } else if (source.length() > 0 && source.equalsIgnoreCase("PDP")) {
                        Intent intent = new Intent();
                        intent.putExtra("list", modelcall);
                        intent.putExtra("isCityNotShown", cityNotShownFlag);
                        intent.putExtra("product_sku", productSku);
                        intent.putExtra("location_id", getLocationId(modelcall.getAddressType()));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        onAddressChosen(modelcall);
                    }
                } else {
                    showTitledMessage("Sorry no details found.", hostActivity.getResources().getString(R.string.app_name));
                }

            }
        } catch (Exception ex) {
            Logger.logException(ex);

        }

    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        addressListView = findViewById(R.id.shippingAddress_listAddress);
        retryButton = findViewById(R.id.retryButton);
        emptyStateLabel = findViewById(R.id.textViewLabelgeneral);
        searchView = findViewById(R.id.searchAddress);
        titleView = getBackTextView();
        hideRetryScreen();
        closeLayout = this.getBackLayout();
        headerActionView = this.getRightLeftTextView();
        headerSecondaryView = this.getRightMiddleTextView();
        addButton = this.getRightMostTextView();
        addButton.setContentDescription(getString(R.string.lbl_add));

        setBackBackground(ContextCompat.getDrawable(ShippingAddressActvity.this, R.drawable.ic_back_black));

        setTitle2(getResources().getString(R.string.shipping_addresses));
        headerActionView.setVisibility(View.GONE);
        headerSecondaryView.setVisibility(View.INVISIBLE);
        addButton.setVisibility(View.VISIBLE);
        setRightmostBackground(ContextCompat.getDrawable(ShippingAddressActvity.this, R.drawable.ic_plus));

        // These may be null if the caller left them out; they are only passed on to the add screen
        // and echoed in the result.
        position = getIntent().getStringExtra(POSITION_KEY);
        productSku = getIntent().getStringExtra(PRODUCT_SKU_KEY);
        catentaryId = getIntent().getStringExtra(CATENTARY_ID_KEY);
        // Loading starts before the adapter is built. The guest path fills addresses
        // synchronously, so the adapter below wraps that list, while the address-book path hands
        // its list over later through updateList.
        if (ensureOnline()) {
            loadAddresses();
        } else {
            showRetryScreen();
        }
        addressAdapter = new AddressListAdapter(hostActivity, addresses, this);
        addressListView.setAdapter(addressAdapter);
        lockDrawer();
        // Filtering is case-insensitive substring matching on each name, both address lines, city,
        // state, postal code and the joined "first last" name. Example: "john s" matches John
        // Smith only through the joined name.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchString) {
                searchString = searchString.toLowerCase();
                if (!searchString.isEmpty()) {
                    // The matches are rebuilt from scratch on every change of the query.
                    filteredAddresses.clear();
                    addressAdapter.notifyDataSetChanged();
                    for (int addressIndex = 0; addressIndex < addresses.size(); addressIndex++) {

                        if (addresses.get(addressIndex).getFirstName().toLowerCase().contains(searchString)

                                || addresses.get(addressIndex).getLastName().toLowerCase().contains(searchString)
                                || addresses.get(addressIndex).getLineOne().toLowerCase().contains(searchString)
                                || addresses.get(addressIndex).getLineTwo().toLowerCase().contains(searchString)
                                || addresses.get(addressIndex).getCity().toLowerCase().contains(searchString)
                                || addresses.get(addressIndex).getStateProvince().toLowerCase().contains(searchString)
                                || addresses.get(addressIndex).getPostalCode().toLowerCase().contains(searchString)
                                || (addresses.get(addressIndex).getFirstName().toLowerCase() + " " +
                                addresses.get(addressIndex).getLastName().toLowerCase()).contains(searchString)) {
                            filteredAddresses.add(addresses.get(addressIndex));
                            // The adapter is pointed at filteredAddresses on each match, so with
                            // no match it keeps its previous list while the list view is hidden.
                            addressAdapter.updateList(filteredAddresses);

                        }
                    }
                    if (filteredAddresses.size() > 0) {
                        emptyStateLabel.setVisibility(View.GONE);
                        addressListView.setVisibility(View.VISIBLE);

                    } else {
                        emptyStateLabel.setVisibility(View.VISIBLE);
                        addressListView.setVisibility(View.GONE);
                    }

                } else {
                    // An empty query clears the matches and puts the full list back into the
                    // adapter.
                    emptyStateLabel.setVisibility(View.GONE);
                    addressListView.setVisibility(View.VISIBLE);
                    filteredAddresses.clear();
                    addressAdapter.updateList(addresses);

                }

                // Returning false lets the SearchView carry out its default handling.
                return false;
            }
        });


    }

    /**
     * Requests the logged-in user's address book. A non-empty list triggers the location-type
     * request with the product model's brand code, or with an empty code when no product model was
     * passed, and that reply lands in this activity's handleOnSuccess or handleOnFailure. An empty
     * or non-list reply opens the add screen, and a failure shows the error, the empty label and a
     * toast.
     */
    public void fetchAddresses() {

        showContent();
        showProgressBar();
        setRightmostBackground(ContextCompat.getDrawable(ShippingAddressActvity.this, R.drawable.ic_plus));
        addButton.setVisibility(View.VISIBLE);
        com.cyvavia.network.service.AddressRequestService.INSTANCE.getAddressBook(new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object result) {
                hideProgressBar();
                Logger.debug("address data>>>" + result.toString());
                addresses.clear();
                try {
                    if (result instanceof ArrayList<?>) {
                        // Unchecked cast: the elements are taken to be ShippingAddressModel.
                        addresses = (ArrayList<ShippingAddressModel>) result;
                        if (addresses.size() > 0) {
                            // Progress stays up until the location-type reply arrives.
                            showProgressBar();
                            String brandCode = "";
                            if (productModel != null)
                                brandCode = productModel.getBrandCode();

                            if (ensureOnline()) {
                                String brand = AppContainer.get(ShippingAddressActvity.this).getBrandProvider()
                                        .getBrandId(brandCode);

                                CheckoutService.getInstance().getLocationTypesByProduct(brand, productModel,
                                        ShippingAddressActvity.this);
                            }

                        } else {
                            showAddAddress();
                            emptyStateLabel.setVisibility(View.VISIBLE);

                        }
                    } else {
                        emptyStateLabel.setVisibility(View.VISIBLE);
                        showAddAddress();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                    if (addressAdapter != null) {
                        addressAdapter.notifyDataSetChanged();
                    }
                    emptyStateLabel.setVisibility(View.VISIBLE);
                    ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_no_address_found));
                }


                // Cleared only on the reply path; handleOnFailure leaves needsReload as it was.
                needsReload = false;
            }

            @Override
            public void handleOnFailure(ServiceError error, Object response) {
                hideProgressBar();
                showAddAddress();
                handleError(error, ShippingAddressActvity.this);
                emptyStateLabel.setVisibility(View.VISIBLE);
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_no_address_found));
            }
        });
    }

    /**
     * Looks up cities for the address's postal code and sets cityNotShownFlag by whether the
     * upper-cased city is among them, then returns the flat result. Example: the city "Austin"
     * becomes "AUSTIN", and the flag is 0 if the list holds AUSTIN, else 1. When no cities come
     * back nothing is returned and the screen stays open.
     */
    public void lookupCityThenReturn(ShippingAddressModel address) {
        showProgressBar();

        ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
        zipCodeLookup.lookup(ShippingAddressActvity.this, address.getPostalCode(),
                new com.brabebex.androidapp2.callbacks.JsonResponseCallback() {
                    @Override
                    public void onResponse(JSONObject responseObject, JSONArray dataArray) {
                        try {
                            cityOptions.clear();
                            if (dataArray.length() > 0) {
                                for (int cityIndex = 0; cityIndex < dataArray.length(); cityIndex++) {
                                    addCityOption(dataArray.getString(cityIndex));
                                }
                                StringUtils2.sortList(cityOptions, getString(R.string.city_not_shown));
                                // Only the address city is upper-cased (English locale), so list
                                // entries match only when they are upper case; a null city is
                                // compared as an empty string.
                                if (!cityOptions.contains((address.getCity() != null) ?
                                        (address.getCity()).toUpperCase(Locale.ENGLISH) : "")) {
                                    cityNotShownFlag = 1;
                                } else {
                                    cityNotShownFlag = 0;
                                }

                                returnAddressResult(address);
                            } else {
                                cityOptions.clear();
                            }
                            hideProgressBar();
                        } catch (JSONException ex) {
                            Logger.logException(ex);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error, Object pogObj) {
                        // The error is shown only while the progress dialog is visible; in every
                        // case the progress bar is then hidden.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            handleError(error, ShippingAddressActvity.this);
                        }
                        hideProgressBar();
                    }
                });
    }

    /**
     * Same lookup as lookupCityThenReturn, but it calls handleAddressAction for the index even
     * when no cities come back, in which case cityNotShownFlag keeps its previous value. It is
     * used from the product page, where handleAddressAction returns the PDP intent.
     */
    public void lookupCityThenSelect(ShippingAddressModel address, int index) {
        showProgressBar();

        ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
        zipCodeLookup.lookup(ShippingAddressActvity.this, address.getPostalCode(),
                new com.brabebex.androidapp2.callbacks.JsonResponseCallback() {
                    @Override
                    public void onResponse(JSONObject responseObject, JSONArray dataArray) {
                        try {
                            cityOptions.clear();
                            if (dataArray.length() > 0) {
                                for (int cityIndex = 0; cityIndex < dataArray.length(); cityIndex++) {
                                    addCityOption(dataArray.getString(cityIndex));
                                }
                                StringUtils2.sortList(cityOptions, getString(R.string.city_not_shown));
                                if (!cityOptions.contains((address.getCity() != null) ?
                                        (address.getCity()).toUpperCase(Locale.ENGLISH) : "")) {
                                    cityNotShownFlag = 1;
                                } else {
                                    cityNotShownFlag = 0;
                                }
                            } else {
                                cityOptions.clear();
                            }
                            handleAddressAction(index, false);
                            hideProgressBar();
                        } catch (JSONException ex) {
                            Logger.logException(ex);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error, Object pogObj) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            handleError(error, ShippingAddressActvity.this);
                        }
                        hideProgressBar();
                    }
                });
    }

    /**
     * Refreshes the list, then opens the add screen for a result only while this screen is resumed
     * and not finishing, so a load that ends while paused does not launch it. The source and the
     * pass-through extras are forwarded.
     */
    protected void showAddAddress() {
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }

        if (!isFinishing() && isResumed) {
            Intent intent = new Intent(hostActivity, AddShippingAddressActivity.class);
            intent.putExtra("from", source);
            intent.putExtra(AppConstants.EXTRA_TITLE, getResources().getString(R.string.add_shipping_address));
            intent.putExtra(POSITION_KEY, position);
            intent.putExtra(PRODUCT_SKU_KEY, productSku);
            intent.putExtra(CATENTARY_ID_KEY, catentaryId);
            startActivityForResult(intent, addAddressRequestCode);
        }
    }

    @Override
    protected void refreshContent() {
        // Back calls finish without setResult, so the caller gets the default canceled result.
        closeLayout.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void bindViews() {
        hideSearchIcon();

        retryButton.setOnClickListener(this::onRetryClick);
        addressListView.setOnItemClickListener(this::onAddressItemClick);
        addButton.setOnClickListener(this::onAddClick);
    }

    @Override
    protected void loadData() {
        // Not implemented for this screen
    }

    /**
     * Public entry used after the session check; it leads to handleAddressAction with edit false.
     */
    public void selectAddressAt(int index) {
        chooseAddress(index);
    }

    private void chooseAddress(int index) {
        handleAddressAction(index, false);
    }

    /**
     * Non-PDP picks go through the zip-code lookup before the result is returned.
     */
    protected void onAddressChosen(ShippingAddressModel address) {
        lookupCityThenReturn(address);
    }

    /**
     * Handles failures of the location-type request only, since the address-book request has its
     * own callback; nothing is touched once the activity is gone.
     */
    @Override
    public void handleOnFailure(ServiceError error, Object caller) {
        if (!isActivityAlive()) {
            return;
        }

        hideProgressBar();
        handleError(error, ShippingAddressActvity.this);
        showErrorDialog(error, getResources().getString(R.string.app_name));
    }

    /**
     * Reply to the location-type request: it replaces both location lists, creates the adapter or
     * points it at the current addresses, and hides the empty label and the progress bar. This is
     * the step that shows a loaded non-empty list.
     */
    @Override
    public void handleOnSuccess(Object callerObject) {

        LocationTypeByProductDetail productDetailExtras = (LocationTypeByProductDetail) callerObject;

        locationNames.clear();
        locationIds.clear();

        locationNames.addAll(productDetailExtras.getLocationNameList());
        locationIds.addAll(productDetailExtras.getLocationIdList());
        if (addressAdapter == null) {
            addressAdapter = new AddressListAdapter(hostActivity, addresses, this);
            addressListView.setAdapter(addressAdapter);
        } else {
            addressAdapter.updateList(addresses);
            addressAdapter.notifyDataSetChanged();

        }


        emptyStateLabel.setVisibility(View.GONE);
        setRightmostBackground(ContextCompat.getDrawable(ShippingAddressActvity.this, R.drawable.ic_plus));
        addButton.setVisibility(View.VISIBLE);
        hideProgressBar();

    }

    /**
     * Any RESULT_OK, whatever the request code, is passed on to this screen's caller with the
     * child's data, and this screen closes, so the add screen's result becomes this screen's
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here as well as in onResume, so showAddAddress can open the add screen before the
        // first onResume.
        isResumed = true;
        setContentView(R.layout.activity_shipping_address);
        // The static flags outlive any single instance, so each new screen starts with them
        // cleared.
        ShippingAddressActvity.isLoadPending = false;
        ShippingAddressActvity.needsReload = false;

        // With a source, the country is read from the intent only for PDP; with no source, it is
        // always read from the intent.
        if (getIntent().hasExtra(AppConstants.EXTRA_SOURCE)) {
            source = getIntent().getStringExtra(AppConstants.EXTRA_SOURCE);
            if (source.equalsIgnoreCase("PDP")) {
                countryCode = getIntent().getStringExtra(COUNTRY_CODE_KEY);
            }
        } else {
            source = "";
            countryCode = getIntent().getStringExtra(COUNTRY_CODE_KEY);
        }

        // The product model's country fills in when the intent gave none.
        if (getIntent().hasExtra(PRODUCT_MODEL_KEY)) {
            productModel = getIntent().getParcelableExtra(PRODUCT_MODEL_KEY);
            if (StringUtils2.isNullOrEmpty(countryCode)) {
                countryCode = productModel.getCountryCode3();
            }
        }
        reportToCrittercism("choose recipient screen");

    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // Reloads only when needsReload was set after the last load.
        if (ShippingAddressActvity.needsReload) {
            if (ensureOnline()) {
                loadAddresses();
            }
        }
    }


}
