/*
 * Collects a recipient's shipping address on a form, prefilled from an address being edited, from
 * a device contact or from a picked place suggestion, and then saves it. For USA and Canada, a
 * postal code of five or more characters starts a lookup whose cities and state fill the city and
 * state pickers. Other countries get a free-text city and the fixed state code OS. On save,
 * submitAddress reads every field into the String fields and validates them. US addresses then go
 * to the verification service first, and other addresses go straight to the add or edit route. A
 * logged-in user goes through a session check and the address service, while guest checkout stores
 * the address in preferences and returns it as the activity result. The location-type list arrives
 * asynchronously through this activity's own ResponseCallback methods, and validation does not
 * pass until it has loaded.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.AddressAdapter;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.adapter.PlaceSuggestionAdapter;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.callbacks.ZipLookupCallback;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.handlers.AddressAutoCompleteHelper;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.CityInputFilters;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.GooglePlaceLinearLayout;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.location.CountryModel;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.network.service.AddressRequestService;
import com.cyvavia.network.service.verification.AddressVerificationService;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.CountryDao;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the save, back, city, state, location-type and
 * import-contact views. It is also the ResponseCallback for the location-type request made in
 * setupContent.
 */
public class AddShippingAddressActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Same view the helper holds as its autocomplete view; this reference is used only for the
     * accessibility role set in setupAccessibility.
     */
    private AutoCompleteTextView address1AutoComplete;
    private TextView titleTextView, subtitleTextView, actionTextView, extraTextView, tapToChangeText, locationTypeLabel,importContactView;
    private double density;
    /**
     * newCityEdit is shown only when the last city choice is picked; while visible, readInputs
     * takes the city from it instead of cityEdit or internationalCityEdit.
     */
    private EditText firstNameEdit, lastNameEdit, address2Edit, cityEdit, stateEdit, zipEdit, countryEdit, phoneEdit, businessNameEdit , deceasedNameEdit,newCityEdit;
    private EditText internationalCityEdit;
    private LinearLayout cityStateLayout;
    private Button saveButton;
    private ScrollView mainScrollView;
    private RelativeLayout backLayout;
    /**
     * Request code for the contacts picker started from the import-contact view; onActivityResult
     * matches it to read the chosen contact.
     */
    private int contactPickCode = 1;
    /**
     * Form snapshot written by readInputs and also by the zip lookup, place selection and
     * verification result. countryCode starts as USA and falls back to USA whenever an incoming
     * address has none. locationId follows the location-type spinner.
     */
    private String action = "", countryCode = "USA", firstName, lastName, firstNameTrimmed, phone, address1, address2, city, state, zipCode, businessName, locationId;

    private CustomeSpinner countrySpinner,citySpinner,stateSpinner,locationTypeSpinner;
    private ArrayList<CountryModel> countries = new ArrayList<>();
    private AddressAdapter countryAdapter;
    private ShippingAddressModel shippingAddress;

    private ScrollView searchScrollView;

    private AddressAutoCompleteHelper addressSearchHandler;
    /**
     * Request codes for the verification screen: a result under addressRequestCode is passed
     * straight to this screen's caller, and one under editRequestCode may bring a suggested
     * address back into the form.
     */
    private int addressRequestCode = 1001,editRequestCode = 1002;
    public ImageView poweredByGoogleImage;
    /**
     * Choices from the last postal-code lookup, indexed by the city and state picker positions;
     * addCityOption appends the city_not_shown entry, and selectCity and the city picker treat the
     * last index as that entry.
     */
    private java.util.ArrayList<String> zipCities = new java.util.ArrayList<String>();
    private ArrayList<String> zipStates = new java.util.ArrayList<String>();
    /**
     * Hints of failing fields gathered by collectMissingFields, cleared at the start of each
     * gathering.
     */
    private List<String> missingFieldHints = new ArrayList<>();
    /**
     * Parallel lists from the location-type response: the same index gives a type's display name
     * and its id, and the spinner adapter is built on locationNames, so spinner positions index
     * both.
     */
    private ArrayList<String> locationNames = new ArrayList<String>(), locationIds = new ArrayList<String>();
    public RecyclerView locationRecycler;
    /**
     * Set just before a programmatic location-type selection so the spinner callback skips
     * updateFuneralFields, which would clear the business name just restored; the callback resets
     * it after handling the selection.
     */
    private boolean suppressLocationSelect = false;
    private LinearLayout addressDetailLayout;
    private ProgressBar progressBar;
    /**
     * The running postal-code lookup, kept so that a newer edit or lookup can cancel it before
     * another starts.
     */
    private Call<ResponseBody> zipLookupCall;

    /**
     * Only sets the layout, registers with the activity tracker and logs the screen entry; finding
     * and wiring views happen in the setupContent, bindViews and refreshContent overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipping_address_detail);
        ActivityTracker.getInstance().add(this);
        reportToCrittercism("enter recipient address screen");
    }

    /**
     * Detaches the postal-code watcher while the screen is paused so no text change in that time
     * starts a lookup; onResume attaches it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (addressTextWatcher != null) {
            zipEdit.removeTextChangedListener(addressTextWatcher);
        }
    }

    /**
     * attachZipWatcher removes before adding, so resuming never stacks a second watcher.
     */
    @Override
    protected void onResume() {
        super.onResume();
        attachZipWatcher();
    }

    /**
     * Puts a new city at the front of zipCities unless it is already there, then adds the
     * city_not_shown entry at the end if it is missing. Example: calls with A then B give [A, X]
     * and then [B, A, X], where X is the city_not_shown text, so X stays last.
     */
    public void addCityOption(String cityName) {
        if(zipCities.size() == 0){
            zipCities.add(0, cityName);
        }else if(!zipCities.contains(cityName)){
            zipCities.add(0, cityName);
        }
        if(!zipCities.contains(getString(R.string.city_not_shown))){
            zipCities.add(getString(R.string.city_not_shown));
        }
    }

    /**
     * Reached from the system back press, the back layout and toolbar navigation. It leaves at
     * once when every read field is empty; otherwise it asks whether to keep the data, where
     * confirming runs the same submit path as the save button and declining just finishes.
     */
    protected void confirmDiscard() {
        // Fields are refreshed from the views first, since the check below reads only the String
        // fields.
        readInputs();

        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(firstNameTrimmed) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(address1) && TextUtils.isEmpty(address2) && TextUtils.isEmpty(city) && TextUtils.isEmpty(zipCode) && TextUtils.isEmpty(state)) {
            finish();
        } else {
            showSaveDataDialog(new AddressConfirmCallback() {
                @Override
                public void onConfirm() {
                    submitAddress();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    /**
     * Copies the form into the String fields, trimmed. The postal code is normalized and, for
     * Canada, reformatted. For USA and Canada the city comes from the other-city box when shown,
     * else from the picker-backed cityEdit, and the state from stateEdit; every other country uses
     * the free-text city and the fixed state OS.
     */
    private void readInputs() {
        firstName = firstNameEdit.getText().toString().trim();
        lastName = lastNameEdit.getText().toString().trim();
        firstNameTrimmed = firstNameEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        // Address line one is read through the helper's autocomplete view, the same view found as
        // address1AutoComplete.
        address1 = addressSearchHandler.getAutoCompleteView().getText().toString().trim();
        address2 = address2Edit.getText().toString().trim();
        zipCode = StringUtils2.normalizeZip(zipEdit.getText().toString().trim());
        businessName = businessNameEdit.getText().toString().trim();
        if(isCanada(countryCode)){
            zipCode = StringUtils2.formatCanadaZip(zipCode);
        }
        if (isUsaOrCanada(countryCode)) {
            // Visibility decides the source: a shown newCityEdit means the user picked the last
            // city choice and typed the city.
            city = newCityEdit.getVisibility() == View.VISIBLE ? newCityEdit.getText().toString().trim() : cityEdit.getText().toString().trim();
            state = stateEdit.getText().toString().trim();
        } else {
            city = newCityEdit.getVisibility() == View.VISIBLE ? newCityEdit.getText().toString().trim() : internationalCityEdit.getText().toString().trim();
            // Non-US, non-Canadian addresses always carry OS as their state, so the state view is
            // not read for them.
            state = "OS";
        }
    }

    /**
     * position must be a valid index into locationIds, matching the location-type spinner's
     * positions, or the list lookup throws.
     */
    private String locationIdAt(int position) {
        return locationIds.get(position);
    }

    /**
     * Same index rule as locationIdAt, read from the name list kept in step with the id list.
     */
    private String locationNameAt(int position) {
        return locationNames.get(position);
    }

    /**
     * Joins the current fields with " | " for the summary stored in a locally saved address; e.g.
     * an empty address2 gives "1 Main St |  | Town | ST | 12345 | USA".
     */
    private String buildAddressSummary() {
        return address1 + " | " + address2 + " | " + city + " | " + state + " | " + zipCode + " | " + countryCode;
    }

    /**
     * Reads DISPLAY_NAME from the first row for the picked contact URI and returns an empty string
     * when the query finds no row; the cursor is closed before returning.
     */
    public String getContactDisplayName(Uri contactData) {
        String name = "";
        Cursor contactCursor = getContentResolver().query(contactData, null, null, null, null);
        if (contactCursor.moveToFirst())
            name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        contactCursor.close();
        return name;
    }

    /**
     * Queries structured postal rows for one contact id and returns the requested column from the
     * first row returned, or an empty string when the contact has no postal row, so only one
     * address of a contact with several is used.
     */
    public String getContactPostalField(String contactId, String column) {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, new String[]{column}, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "= ? ", new String[]{contactId}, null);
        String columnValue = "";
        if (cursor.moveToFirst()) {
            columnValue = cursor.getString(cursor.getColumnIndex(column));
        }
        cursor.close();
        return columnValue;
    }

    /**
     * Splits the display name on single spaces and uses the first piece as first name and the last
     * as last name, so middle parts are dropped and a one-word name fills both fields. Example:
     * "ann b lee" gives "ann" and "lee", each passed through capitalizeWords.
     */
    private void fillNameFromContact(Uri contactData) {
        String contactName = getContactDisplayName(contactData);
        String[] nameParts = contactName.split(" ");
        String firstNameValue = nameParts[0];
        String lastNameValue = nameParts[nameParts.length - 1];
        firstNameEdit.setText(StringUtils2.capitalizeWords(firstNameValue, false));
        lastNameEdit.setText(StringUtils2.capitalizeWords(lastNameValue, false));
    }

    /**
     * Public pass-through to the private addAddress with the same arguments.
     */
    public void addAddressFromForm(String firstNameValue, String lastNameValue, String address1Value, String address2Value, String cityValue, String stateValue, String zipCodeValue, String countryCodeValue, String phoneValue, String businessNameValue, String locationValue) {
        addAddress(firstNameValue, lastNameValue, address1Value, address2Value, cityValue, stateValue, zipCodeValue, countryCodeValue, phoneValue, businessNameValue, locationValue);
    }

    /**
     * Sends an add request for a logged-in user, with the deceased name read straight from its
     * box. On success, a launching intent whose "from" extra is present and empty gets the saved
     * address back through returnAddressResult; otherwise the list screen is flagged to reload and
     * this screen closes. Failures show the service message or a generic error.
     */
    private void addAddress(String firstNameValue, String lastNameValue, String address1Value, String address2Value, String cityValue, String stateValue, String zipCodeValue, String countryCodeValue, String phoneValue, String businessNameValue, String locationValue) {
        if (!hostActivity.isFinishing()) {
            progressDialog = new LoadingDialog(hostActivity);
            progressDialog.show();
        }
        String DeceasePersonName = deceasedNameEdit.getText().toString();
        // The raw Call is kept so the loading dialog's cancel listener can abort it.
        Call call = AddressRequestService.INSTANCE.requestAddAddress(firstNameValue, lastNameValue, address1Value, address2Value, cityValue, stateValue, zipCodeValue, countryCodeValue, phoneValue, businessNameValue, locationValue, DeceasePersonName, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object result) {
                dismissProgressDialog();
                if (!StringUtils2.isNullOrEmpty(error.getErrorMessage())) {
                    ToastUtils.showMessage(hostActivity, error.getErrorMessage());
                } else {
                    ToastUtils.showMessageRes(hostActivity, R.string.alert_error);
                }
            }

            @Override
            public void handleOnSuccess(Object response) {
                // A present but empty "from" extra means the caller started this screen for a
                // result and wants the new address returned rather than a plain close.
                if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").length() == 0) {
                    dismissProgressDialog();
                    // On this path isLoadPending is set, while the other path sets needsReload.
                    ShippingAddressActvity.isLoadPending = true;
                    ShippingAddressModel model4 = (ShippingAddressModel) response;
                    returnAddressResult(model4);
                } else {
                    ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_address_added));
                    ShippingAddressActvity.needsReload = true;
                    reportToCrittercism("Shipping address added");
                    dismissProgressDialog();
                    finish();
                }
            }
        });
        // Cancelling the loading dialog cancels the add request.
        progressDialog.setOnCancelListener(dialog -> call.cancel());
    }

    /**
     * Runs the add only after checkSession for the account section, handing every field value to
     * AddAddressRequestCallback, which is also given this activity.
     */
    private void addAddressRequest(String firstNameValue, String lastNameValue, String address1Value, String address2Value, String cityValue,
                                  String stateValue, String zipCodeValue, String countryCodeValue, String phoneValue, String businessNameValue,
                                  String locationValue, String locationIdValue) {
        checkSession(true, "account", new AddAddressRequestCallback(this, firstNameValue, lastNameValue, address1Value,
                address2Value, cityValue, stateValue, zipCodeValue,
                countryCodeValue, phoneValue, businessNameValue, locationValue));
    }

    /**
     * Public pass-through to the private editAddress with the same arguments.
     */
    public void editAddressFromForm(String firstNameValue, String lastNameValue, String address1Value,
                                    String address2Value, String cityValue, String stateValue,
                                    String zipCodeValue, String countryCodeValue, String phoneValue,
                                    String businessNameValue, String locationValue, String locationIdValue) {
        editAddress(firstNameValue, lastNameValue, address1Value, address2Value, cityValue, stateValue,
                zipCodeValue, countryCodeValue, phoneValue, businessNameValue, locationValue, locationIdValue);
    }

    /**
     * Sends an edit request without creating a loading dialog of its own. On success it shows the
     * edited message, flags the list screen to reload and closes; on failure it shows the service
     * message or a generic error.
     */
    private void editAddress(String firstNameValue, String lastNameValue, String address1Value,
                             String address2Value, String cityValue, String stateValue,
                             String zipCodeValue, String countryCodeValue, String phoneValue,
                             String businessNameValue, String locationValue, String locationIdValue) {
        AddressRequestService.INSTANCE.requestEditAddress(firstNameValue, lastNameValue, address1Value, address2Value,
                cityValue, stateValue, zipCodeValue, countryCodeValue, phoneValue,
                businessNameValue, locationValue, locationIdValue, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        dismissProgressDialog();
                        if (!StringUtils2.isNullOrEmpty(error.getErrorMessage())) {
                            ToastUtils.showMessage(hostActivity, error.getErrorMessage());
                        } else {
                            ToastUtils.showMessageRes(hostActivity, R.string.alert_error);
                        }
                    }

                    @Override
                    public void handleOnSuccess(Object response) {
                        dismissProgressDialog();
                        ToastUtils.showMessageRes(hostActivity, R.string.alert_address_edited);
                        ShippingAddressActvity.needsReload = true;
                        finish();
                    }
                });
    }

    /**
     * Turns a ShippingAddressModel from the service into a result bundle keyed by
     * ShippingAddressActvity's constants, sets RESULT_OK and finishes. The location id comes from
     * this screen's field rather than the model, and POSITION_KEY, PRODUCT_SKU_KEY and
     * CATENTARY_ID_KEY are copied from the launching intent. Any other object shows a no-address
     * message; exceptions are only logged and the screen stays open.
     */
    public void returnAddressResult(Object obj) {
        dismissProgressDialog();
        try {
            if (obj instanceof ShippingAddressModel) {
                ShippingAddressModel object = (ShippingAddressModel) obj;
                Bundle bundle = new Bundle();
                bundle.putString(ShippingAddressActvity.FIRST_NAME_KEY, object.getFirstName());
                bundle.putString(ShippingAddressActvity.MIDDLE_NAME_KEY, "");
                bundle.putString(ShippingAddressActvity.LAST_NAME_KEY, object.getLastName());
                bundle.putString(ShippingAddressActvity.ADDRESS1_KEY, object.getLineOne());
                bundle.putString(ShippingAddressActvity.ADDRESS2_KEY, object.getLineTwo());
                bundle.putString(ShippingAddressActvity.CITY_KEY, object.getCity());
                bundle.putString(ShippingAddressActvity.STATE_KEY, object.getStateProvince());
                bundle.putString(ShippingAddressActvity.BUSINESS_NAME_KEY, object.getBusinessName());
                bundle.putString(ShippingAddressActvity.LOCATION_ID_KEY, locationId);
                bundle.putString(ShippingAddressActvity.ZIPCODE_KEY, object.getPostalCode());
                bundle.putString(ShippingAddressActvity.COUNTRY_CODE_KEY, object.getCountryCode());
                bundle.putString(ShippingAddressActvity.DEMOGRAPHICS_ID_KEY, object.getAddressEntryId());
                bundle.putString(ShippingAddressActvity.POSITION_KEY, getIntent().getStringExtra(ShippingAddressActvity.POSITION_KEY));
                bundle.putString(ShippingAddressActvity.PRODUCT_SKU_KEY, getIntent().getStringExtra(ShippingAddressActvity.PRODUCT_SKU_KEY));
                bundle.putString(ShippingAddressActvity.CATENTARY_ID_KEY, getIntent().getStringExtra(ShippingAddressActvity.CATENTARY_ID_KEY));
                bundle.putString(ShippingAddressActvity.PHONE_NUMBER_KEY, object.getPhoneNumber());
                // The deceased name goes into the result only for the Funeral Home address type; a
                // null address type throws and lands in the catch, which only logs.
                if(object.getAddressType().equalsIgnoreCase("Funeral Home")){
                    bundle.putString(ShippingAddressActvity.DECEASED_NAME_KEY, deceasedNameEdit.getText().toString());
                }
                Logger.debug("DEMOGRAPHIC ID : ");
                final Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showTitledMessage(hostActivity.getResources().getString(R.string.alert_sorry_no_address), hostActivity.getResources().getString(R.string.app_name));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Guest route: builds the same result bundle as returnAddressResult from the form fields with
     * a freshly generated entry id, sets it as the result, and stores a ShippingAddressModel in
     * preferences. For an edit the stored address with the original entry id is replaced and the
     * list is flagged to reload; for an add it is saved as a new one.
     */
    protected void saveAddressLocally(boolean isForEdit) {
        String demographicsId = AppPreferences.getInstance().generateAddressEntryId();
        Bundle bundle = new Bundle();
        bundle.putString(ShippingAddressActvity.FIRST_NAME_KEY, firstName);
        bundle.putString(ShippingAddressActvity.MIDDLE_NAME_KEY, "");
        bundle.putString(ShippingAddressActvity.LAST_NAME_KEY, lastName);
        bundle.putString(ShippingAddressActvity.ADDRESS1_KEY, address1);
        bundle.putString(ShippingAddressActvity.ADDRESS2_KEY, address2);
        bundle.putString(ShippingAddressActvity.CITY_KEY, city);
        bundle.putString(ShippingAddressActvity.STATE_KEY, state);
        bundle.putString(ShippingAddressActvity.ZIPCODE_KEY, zipCode);
        bundle.putString(ShippingAddressActvity.COUNTRY_CODE_KEY, countryCode);
        bundle.putString(ShippingAddressActvity.DEMOGRAPHICS_ID_KEY, demographicsId);
        bundle.putString(ShippingAddressActvity.POSITION_KEY, getIntent().getStringExtra(ShippingAddressActvity.POSITION_KEY));
        bundle.putString(ShippingAddressActvity.PRODUCT_SKU_KEY, getIntent().getStringExtra(ShippingAddressActvity.PRODUCT_SKU_KEY));
        bundle.putString(ShippingAddressActvity.CATENTARY_ID_KEY, getIntent().getStringExtra(ShippingAddressActvity.CATENTARY_ID_KEY));
        bundle.putString(ShippingAddressActvity.PHONE_NUMBER_KEY, phone);
        bundle.putString(ShippingAddressActvity.BUSINESS_NAME_KEY, businessName);
        bundle.putString(ShippingAddressActvity.LOCATION_ID_KEY, locationId);
        // locationId must already be set by the location-type spinner, since equalsIgnoreCase is
        // called on it; only id 4 puts the deceased name into the bundle.
        if (locationId.equalsIgnoreCase("4")) {
            bundle.putString(ShippingAddressActvity.DECEASED_NAME_KEY, deceasedNameEdit.getText().toString());
        }
        final Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        boolean deceasedPresent = locationId.equalsIgnoreCase("4");
        // The model records the selected type name and the summary from buildAddressSummary; the
        // deceased name is kept only for id 4 with a non-empty box, otherwise an empty string.
        ShippingAddressModel ship = new ShippingAddressModel("", demographicsId, firstName, lastName, locationNameAt(locationTypeSpinner.getSelectedItemPosition()), buildAddressSummary(), address1, address2, city, state, zipCode, countryCode, "", "", phone,
                businessName, deceasedPresent && !deceasedNameEdit.getText().toString().isEmpty() ? deceasedNameEdit.getText().toString() : "", "");
        // An edit needs shippingAddress, which only populateFromIntent sets from the launching
        // intent's "list" extra.
        if (isForEdit) {
            AppPreferences.getInstance().replaceShippingAddress(ship, shippingAddress.getAddressEntryId());
            ShippingAddressActvity.needsReload = true;
        } else {
            AppPreferences.getInstance().saveShippingAddress(ship);
        }
        // isLoadPending is set for both add and edit, while needsReload is set only for edit.
        ShippingAddressActvity.isLoadPending = true;
        finish();
    }

    /**
     * A postal code is mandatory only for USA and Canada, the same countries for which a lookup
     * runs.
     */
    public boolean requiresZip() {
        return isUsaOrCanada(countryCode);
    }

    /**
     * Finds every view, installs the phone formatter, city input filters and autofill hooks, fills
     * the form from an incoming address and starts the location-type request, whose reply arrives
     * in handleOnSuccess or handleOnFailure. populateFromIntent runs after all views are found
     * because it writes into them and may start a lookup through setZipCode, which uses the
     * progress bar and the state and city views.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        // The helper is created before its autocomplete view is found and handed to it further
        // down.
        addressSearchHandler = new AddressAutoCompleteHelper(this);
        firstNameEdit = (EditText) findViewById(R.id.addShippingAddress_edtName);
        lastNameEdit = (EditText) findViewById(R.id.addShippingAddress_edtLName);
        phoneEdit = (EditText) findViewById(R.id.addShippingAddress_edtPhoneno);
        phoneEdit.addTextChangedListener(createPhoneFormatter());
        businessNameEdit = (EditText) findViewById(R.id.addShipping_funeralhomename);
        deceasedNameEdit = (EditText) findViewById(R.id.addShipping_funeralhomeDeceasedname);
        address2Edit = (EditText) findViewById(R.id.addShippingAddress_edtAddress2);
        cityEdit = (EditText) findViewById(R.id.addShippingAddress_edtCity);
        newCityEdit = (EditText) findViewById(R.id.addShippingAddress_edtNewCity);
        internationalCityEdit = (EditText) findViewById(R.id.addShippingAddress_cityForInternational);
        countryEdit = (EditText) findViewById(R.id.addShippingAddress_edtCountry);
        cityStateLayout = (LinearLayout) findViewById(R.id.addShippingAddress_cityStateLayout);
        zipEdit = (EditText) findViewById(R.id.addShippingAddress_edtZipCode);
        // The zip box accepts letters, capitalized, which Canadian and UK codes need; length
        // limits come later from applyZipFilters and limitZipLength.
        zipEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        tapToChangeText = (TextView) findViewById(R.id.tv_taptochange);
        saveButton = (Button) findViewById(R.id.addShippingAddress_btnSave);
        stateEdit = (EditText) findViewById(R.id.addShippingAddress_TxtState);
        countrySpinner = (CustomeSpinner) findViewById(R.id.addShippingAddress_TxtCountry);
        citySpinner = (CustomeSpinner) findViewById(R.id.ShippingAddress_SpinnerCity);
        stateSpinner = (CustomeSpinner) findViewById(R.id.ShippingAddress_SpinnerState);
        importContactView = (TextView) findViewById(R.id.import_from_contact);
        locationTypeLabel = (TextView) findViewById(R.id.productdetail_location);
        locationTypeSpinner = (CustomeSpinner) findViewById(R.id.productdetail_SpinnerlocationType);
        mainScrollView = (ScrollView) findViewById(R.id.scrollView1);
        density = KeyboardUtils.getDensity(this);
        poweredByGoogleImage = (ImageView) findViewById(R.id.img_powered_by_google);
        addressDetailLayout = (LinearLayout) findViewById(R.id.ll_address_detail);
        address1AutoComplete = (AutoCompleteTextView) findViewById(R.id.addShippingAddress_edtAddress1);
        addressSearchHandler.setAutoCompleteView((AutoCompleteTextView) findViewById(R.id.addShippingAddress_edtAddress1));
        addressSearchHandler.getAutoCompleteView().setOnEditorActionListener((view, actionId, event) -> handleEditorAction(view, actionId, event));
        locationRecycler = (RecyclerView) findViewById(R.id.recycler_view_search_loactions);
        searchScrollView = (ScrollView) findViewById(R.id.scrollView2);
        locationRecycler.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        locationRecycler.setLayoutManager(new GooglePlaceLinearLayout(this, LinearLayoutManager.VERTICAL, false));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleTextView = this.getBackTextView();
        backLayout = this.getBackLayout();
        subtitleTextView = this.getRightLeftTextView();
        actionTextView = this.getRightMiddleTextView();
        extraTextView = this.getRightMostTextView();
        setBackIcon();
        // action decides add versus edit: saveAddress and verifyAddress compare it with the
        // add_shipping_address string and treat anything else as an edit. It is only null-checked
        // here, so those later comparisons need the extra.
        action = getIntent().getStringExtra(AppConstants.ACTION_KEY);
        if (action != null) {
            setTitle2(action);
        }
        subtitleTextView.setVisibility(View.GONE);
        actionTextView.setVisibility(View.GONE);
        extraTextView.setVisibility(View.GONE);
        setupCountrySpinner();
        populateFromIntent();
        // The product SKU from the shared product holder selects the location-type list; this
        // activity receives the reply as the ResponseCallback.
        String _region = AppContainer.from(this).getProductHolder().getSku("");
        CheckoutService checkoutService = CheckoutService.getInstance();
        checkoutService.getLocationTypesByProduct(_region, null, this);
        applyZipFilters();
        lockDrawer();

        setupAutofillField(firstNameEdit);
        setupAutofillField(lastNameEdit);
        setupAutofillField(phoneEdit);
        // An incoming address with location id 4 shows and fills the deceased-name box before the
        // type list has arrived.
        if (shippingAddress != null && shippingAddress.getLocationId() != null) {
            if (shippingAddress.getLocationId().equalsIgnoreCase("4")) {
                deceasedNameEdit.setVisibility(View.VISIBLE);
                deceasedNameEdit.setText(shippingAddress.getDeceasedName());
            }
        }
        setupFieldClickListeners(firstNameEdit);
        setupFieldClickListeners(lastNameEdit);
        setupFieldClickListeners(address2Edit);
        setupFieldClickListeners(cityEdit);
        setupFieldClickListeners(stateEdit);
        setupFieldClickListeners(zipEdit);
        setupFieldClickListeners(countryEdit);
        // Both free-text city boxes share the same city input filter.
        newCityEdit.setFilters(new InputFilter[]{CityInputFilters.cityFilter()});
        internationalCityEdit.setFilters(new InputFilter[]{CityInputFilters.cityFilter()});
        // Place suggestions are wired here only for an incoming US address, using that address's
        // country code; refreshContent wires them again from the country field.
        if (shippingAddress != null && isUsa(shippingAddress.getCountryCode())) {
            addressSearchHandler.setSuggestionAdapter( new PlaceSuggestionAdapter(this, locationRecycler, R.layout.list_item_loc, shippingAddress.getCountryCode()));
            addressSearchHandler.setSuggestionList(locationRecycler);
        }
        extraTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCartClick(extraTextView, null);
            }
        });
        setupAccessibility();

    }

    /** The header's cart view opens the cart. */
    private void onCartClick(TextView cartView, View view) {
        startActivity(new Intent(hostActivity, MyCartActivity.class));
    }

    /**
     * Picks the save route after validation. Non-US addresses skip verification: add or edit
     * according to action, through the service for a logged-in user or the local store for guest
     * checkout, and nothing happens when neither applies. US addresses go to verifyAddress as one
     * line, e.g. "1 Main St Apt 2, Town, ST 12345".
     */
    private void saveAddress() {
        if (!isUsa(countryCode)) {
            if (action.equalsIgnoreCase(getResources().getString(R.string.add_shipping_address))) {
                // The stored key_is_login value "1" selects the server route; getValue must return
                // non-null here.
                if (AppPreferences.getInstance().getValue("key_is_login").equalsIgnoreCase("1")) {
                    addAddressRequest(firstName, lastName, address1, address2, city, state, zipCode, countryCode, phone, businessName, locationNameAt(locationTypeSpinner.getSelectedItemPosition()), locationId);
                } else if (AppPreferences.getInstance().isGuestCheckout()) {
                    saveAddressLocally(false);
                }
            } else {
                if (AppPreferences.getInstance().getValue("key_is_login").equalsIgnoreCase("1")) {
                    editAddressRequest(firstName, lastName, address1, address2, city, state, zipCode, countryCode, shippingAddress.getAddressEntryId(), phone, businessName, locationNameAt(locationTypeSpinner.getSelectedItemPosition()), deceasedNameEdit.getText().toString(), "");
                } else if (AppPreferences.getInstance().isGuestCheckout()) {
                    saveAddressLocally(true);
                }
            }
        } else { // US addresses are verified before they are saved
            verifyAddress(address1 + ' ' + address2 + ", " + city + ", " + state + ' ' + zipCode, countryCode);
        }
    }

    /**
     * Runs the edit only after checkSession for the account section, handing the field values and
     * the edited address's entry id to EditAddressRequestCallback.
     */
    private void editAddressRequest(final String firstNameValue, final String lastNameValue,
                                   final String address1Value, final String address2Value,
                                   final String cityValue, final String stateValue, final String zipCodeValue,
                                   final String countryCodeValue, final String demographicsId, final String phoneValue,
                                   final String businessName, final String locationName, final String deceasePersonName, final String emailIdValue) {
        checkSession(true, "account", new EditAddressRequestCallback(this, firstNameValue, lastNameValue,
                address1Value, address2Value, cityValue, stateValue, zipCodeValue,
                countryCodeValue, demographicsId, phoneValue, businessName, locationName));
    }

    /**
     * Cancels any running lookup, shows the progress bar and asks ZipCodeLookup for the cities and
     * state of one code. A non-empty city array rebuilds both lists and picker adapters, selects
     * the remembered state when listed, or the first when none is remembered, and then a city. An
     * empty array flags the code as unavailable and clears city and state. submitAddress refuses
     * to run while the progress bar is visible.
     */
    public void lookupCityByZip(final String zipcode) {
        cancelZipLookup();
        progressBar.setVisibility(View.VISIBLE);
        zipEdit.setError(null);
        zipLookupCall = new ZipCodeLookup().lookup(this, zipcode, new ZipLookupCallback() {
            @Override
            public void onResult(JSONObject location, JSONArray cities) {
                try {
                    zipStates.clear();
                    zipCities.clear();
                    if (cities.length() > 0) {
                        // Only one state is read from the location object, so zipStates holds a
                        // single entry after a hit.
                        String stateName = location.getString("state");
                        zipStates.add(stateName);
                        for (int index = 0; index < cities.length(); index++) {
                            String s = cities.getString(index);
                            addCityOption(s);
                        }
                        zipEdit.setError(null);
                        // The tap-to-change hint appears only when the code maps to more than one
                        // city.
                        if (cities.length() > 1) {
                            tapToChangeText.setVisibility(View.VISIBLE);
                        } else {
                            tapToChangeText.setVisibility(View.GONE);
                        }
                        StringUtils2.sortKeepingLast(zipCities, getString(R.string.city_not_shown));
                        // Adapters are rebuilt on every hit, so picker positions always index the
                        // current lists.
                        LocationSpinnerAdapter cityAdapter = new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, zipCities);
                        citySpinner.setAdapter(cityAdapter);
                        LocationSpinnerAdapter stateAdapter = new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, zipStates);
                        stateSpinner.setAdapter(stateAdapter);
                        if (ListUtils.isNotEmpty(zipStates)) {

                            if (!StringUtils2.isNullOrEmpty(state)) {
                                int stateIndex = zipStates.indexOf(state);
                                if (stateIndex != -1) {
                                    stateSpinner.setSelection(stateIndex);
                                }
                            } else {
                                stateSpinner.setSelection(0);
                            }
                        }
                        // City choice order: text already in cityEdit, then the remembered city
                        // field, then the first returned city.
                        String cityOnScreen;
                        if (!StringUtils2.isNullOrEmpty(cityEdit.getText().toString())) {
                            cityOnScreen = cityEdit.getText().toString();
                        } else if (!StringUtils2.isNullOrEmpty(city)) {
                            cityOnScreen = city;
                        } else {
                            cityOnScreen = cities.getString(0);
                        }
                        // selectCity matches with indexOf, which is case-sensitive, so the name is
                        // upper-cased with the English locale unless it is the city_not_shown
                        // text; e.g. "Aurora" shown in cityEdit is matched as "AURORA".
                        selectCity(!cityOnScreen.equalsIgnoreCase(getString(R.string.city_not_shown)) ? cityOnScreen.toUpperCase(Locale.ENGLISH) : cityOnScreen);
                    } else {
                        zipEdit.setError(getResources().getString(R.string.alert_zipcode_not_available));
                        stateEdit.setText("");
                        cityEdit.setText("");
                        zipStates.clear();
                        zipCities.clear();
                        tapToChangeText.setVisibility(View.GONE);
                    }
                    progressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void onError(ServiceError error, Object result) {
                // Errors are reported through handleError only while a loading dialog is showing;
                // the progress bar is hidden in both cases.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    handleError(error, AddShippingAddressActivity.this);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Selects selectedCity in the city picker when a lookup produced choices; null or empty does
     * nothing. A hit on any entry but the last copies it into cityEdit and hides the other-city
     * box; a hit on the last entry, or no hit, goes to selectOtherCity. Example: with [AURORA,
     * NAPERVILLE, X], "NAPERVILLE" selects index 1, while "LISLE" selects index 2 and opens the
     * other-city box.
     */
    private void selectCity(String selectedCity){
        if(zipCities.size()>0) {
            if (!StringUtils2.isNullOrEmpty(selectedCity)) {
                int indexOf = zipCities.indexOf(selectedCity);
                if (indexOf != -1) {
                    if (indexOf == zipCities.size() - 1) {
                        selectOtherCity(indexOf);
                    } else {
                        citySpinner.setSelection(indexOf);
                        cityEdit.setText(StringUtils2.capitalizeWords(selectedCity, true));
                        newCityEdit.setVisibility(View.GONE);
                    }
                } else {
                    selectOtherCity(zipCities.size() - 1);
                }
            }
        }
    }

    /**
     * Shows the city_not_shown text in cityEdit and opens newCityEdit filled from the city field,
     * so readInputs takes the city from that box.
     */
    private void selectOtherCity(int index) {
        citySpinner.setSelection(index);
        cityEdit.setText(getString(R.string.city_not_shown));
        newCityEdit.setVisibility(View.VISIBLE);
        newCityEdit.setText(StringUtils2.capitalizeWords(city, true));

    }

    /**
     * Runs when the user picks a location type. Ids 1 and 6 hide both the business-name and
     * deceased-name boxes. Every other type shows a business-name box hinted "<type> Name", and
     * the deceased box only for the type named Funeral Home. The business name is cleared on every
     * change.
     */
    private void updateFuneralFields() {
        if (locationIdAt(locationTypeSpinner.getSelectedItemPosition()).equalsIgnoreCase("1") || locationIdAt(locationTypeSpinner.getSelectedItemPosition()).equalsIgnoreCase("6")) {
            businessNameEdit.setVisibility(View.GONE);
            deceasedNameEdit.setVisibility(View.GONE);
        } else {
            businessNameEdit.setVisibility(View.VISIBLE);
            businessNameEdit.setHint(locationNameAt(locationTypeSpinner.getSelectedItemPosition()) + " Name");
            if(locationNameAt(locationTypeSpinner.getSelectedItemPosition()).equalsIgnoreCase("Funeral Home")){
                deceasedNameEdit.setVisibility(View.VISIBLE);
            }else {
                deceasedNameEdit.setVisibility(View.GONE);
            }
        }
        businessNameEdit.setText("");
    }

    /**
     * Fills the country picker from the local country table; the adapter is also given this
     * activity.
     */
    private void setupCountrySpinner() {
        CountryDao db = new CountryDao(DatabaseProvider.getDatabase());
        countries.addAll(db.getCountries());
        countryAdapter = new AddressAdapter(hostActivity, R.layout.adapter_location_spinner_item, countries,AddShippingAddressActivity.this);
        countrySpinner.setAdapter(countryAdapter);
    }

    /**
     * Selects the first country whose name matches case-insensitively; no match leaves the picker
     * as it is, and an exception from setSelection is swallowed.
     */
    public void selectCountry(String countryName){
        for (int index=0;index<countries.size();index++) {
            if(countries.get(index).getCountry_name().equalsIgnoreCase(countryName)){
                try {
                    countrySpinner.setSelection(index);
                } catch (Exception ex) {
                }
                break;
            }
        }
    }

    /**
     * A "list" extra means an existing ShippingAddressModel is being edited. Names and address
     * lines are prefilled, city and countryCode come from it with USA as fallback, the
     * international city box is filled outside USA and Canada, and setZipCode starts a lookup for
     * USA and Canada. The location type and business name are restored later by selectLocationType
     * once the type list loads.
     */
    private void populateFromIntent() {
        if (getIntent().hasExtra("list")) {
            shippingAddress = getIntent().getParcelableExtra("list");
            firstNameEdit.setText(StringUtils2.capitalizeWords(shippingAddress.getFirstName(), false));
            lastNameEdit.setText(StringUtils2.capitalizeWords(shippingAddress.getLastName(), false));
            addressSearchHandler.getAutoCompleteView().setText(StringUtils2.capitalizeWords(shippingAddress.getLineOne(), true));
            address2Edit.setText(StringUtils2.capitalizeWords(shippingAddress.getLineTwo(), true));
            city = shippingAddress.getCity();
            countryCode = shippingAddress.getCountryCode();
            if (countryCode== null || countryCode.isEmpty()) {
                countryCode = "USA";
            }
            if(!isUsaOrCanada(countryCode)){
                internationalCityEdit.setText(StringUtils2.capitalizeWords(shippingAddress.getCity(), true));
            }
            // Filters for the incoming country are applied before the postal code is written,
            // since TextView input filters also act on setText.
            applyZipFilters();
            setZipCode(StringUtils2.capitalizeWords(shippingAddress.getPostalCode(), true));
            phoneEdit.setText(StringUtils2.capitalizeWords(TextUtils.isEmpty(shippingAddress.getPhoneNumber()) ? "" : shippingAddress.getPhoneNumber(), true));
        }
    }

    /**
     * Restores an edited address's location type once the list has loaded. The matching entry is
     * selected with suppressLocationSelect set, so the spinner callback does not clear the
     * business name; the label and hint take the type name even without a match. The business box
     * shows only when the saved address has a business name, and the deceased box only for a shown
     * business box of type Funeral Home.
     */
    private void selectLocationType(String typefromSelectProduct) {
        for (int index = 0; index < locationNames.size(); index++) {
            if (locationNames.get(index).equalsIgnoreCase(typefromSelectProduct)) {
                suppressLocationSelect = true;
                locationTypeSpinner.setSelection(index);
                break;
            }
        }
        locationTypeLabel.setText(typefromSelectProduct);
        businessNameEdit.setHint(typefromSelectProduct + " Name");
        businessNameEdit.setText(shippingAddress.getBusinessName());
        if (TextUtils.isEmpty(shippingAddress.getBusinessName())) {
            businessNameEdit.setVisibility(View.GONE);
            deceasedNameEdit.setVisibility(View.GONE);
        } else {
            businessNameEdit.setVisibility(View.VISIBLE);
        }
        if(businessNameEdit.getVisibility() == View.VISIBLE && shippingAddress.getAddressType().equalsIgnoreCase("Funeral Home")){
            deceasedNameEdit.setVisibility(View.VISIBLE);
            if( shippingAddress.getDeceasedName()!=null){
                deceasedNameEdit.setText(shippingAddress.getDeceasedName());
            }
        }
    }

    /**
     * Writes a postal code without triggering the watcher: it is detached around setText, so the
     * edit branch that clears city and state is skipped. For USA and Canada a non-empty code then
     * runs handleZipChange with verifyById false, keeping the remembered city and state for
     * matching after the lookup.
     */
    private void setZipCode(String zipCode) {
        cancelZipLookup();
        zipEdit.removeTextChangedListener(addressTextWatcher);
        zipEdit.setText(zipCode);
        zipEdit.addTextChangedListener(addressTextWatcher);
        if (isUsaOrCanada(countryCode)&&zipCode.length() > 0) {
            handleZipChange(zipCode, false);
        }
    }

    /**
     * Formats the phone box as (XXX) XXX-XXXX from its digits while typing; all three callbacks
     * are overridden without calling super. isFormatting stops the setText inside afterTextChanged
     * from formatting again, and no formatting happens while deleting so punctuation can be
     * removed. Example: digits 5551234 give "(555) 123-4", and ten digits give "(555) 123-4567",
     * the 14 characters validateInput requires.
     */
    private TextWatcher createPhoneFormatter() {
        return new PhoneNumberFormattingTextWatcher() {
            private int cursorFromEnd;
            private boolean isDeleting = false;
            private boolean isFormatting = false;

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString().replaceAll("[^\\d]", "");
                if (isFormatting) {
                    return;
                }
                // Six or more digits get the dash after the sixth; three to five digits get only
                // the area code in parentheses, e.g. 5551 becomes "(555) 1".
                if (input.length() >= 6 && !isDeleting) {
                    isFormatting = true;
                    String formatted = "(" + input.substring(0, 3) + ") " + input.substring(3, 6) + "-" + input.substring(6);
                    phoneEdit.setText(formatted);
                    restoreCursor();
                } else if (input.length() >= 3 && !isDeleting) {
                    isFormatting = true;
                    String formatted = "(" + input.substring(0, 3) + ") " + input.substring(3);
                    phoneEdit.setText(formatted);
                    restoreCursor();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Remembers the caret's distance from the end so it can be put back at the same
                // distance after reformatting changes the length; a change that removes more than
                // it inserts counts as deleting, and then the distance is capped at the inserted
                // count.
                cursorFromEnd = s.length() - phoneEdit.getSelectionStart();
                if (count > after) {
                    if (cursorFromEnd > after) cursorFromEnd = after;
                    isDeleting = true;
                } else {
                    isDeleting = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Puts the caret cursorFromEnd characters from the end, or at the end when that falls
            // outside the text, then releases the formatting guard.
            private void restoreCursor() {
                if (cursorFromEnd <= phoneEdit.getText().toString().length() && phoneEdit.getText().length() - cursorFromEnd >= 0) {
                    phoneEdit.setSelection(phoneEdit.getText().length() - cursorFromEnd);
                } else {
                    cursorFromEnd = phoneEdit.getText().length();
                    phoneEdit.setSelection(phoneEdit.getText().length());
                }
                isFormatting = false;
            }
        };
    }

    /**
     * Replaces every filter on the zip box with a single length limit: 5 for USA, 7 for Canada and
     * 10 for other countries, as set by handleZipChange.
     */
    private void limitZipLength(int length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        zipEdit.setFilters(filters);
    }

    /**
     * Cancels only a lookup that has started and is not already cancelled, and hides the progress
     * bar only in that case.
     */
    private void cancelZipLookup() {
        if (zipLookupCall != null && zipLookupCall.isExecuted() && !zipLookupCall.isCanceled()) {
            zipLookupCall.cancel();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Watches user edits of the postal code: any pending lookup is cancelled before each change,
     * and each change goes to handleZipChange with verifyById true, clearing the previous city and
     * state. It is attached by attachZipWatcher and detached in onPause and around writes in
     * setZipCode.
     */
    private final TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            cancelZipLookup();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handleZipChange(s, true);
        }
    };

    /**
     * Starts a lookup once the code is long enough for its country and tightens the length limit.
     * Below five characters it clears the city field, the city and state views and both lists.
     * Canada looks up at 7 characters with a space or 6 without, reformatting and limiting to 7;
     * USA looks up at 5 and limits to 5; others are only limited to 10. Example: "K1A0B" only sets
     * the limit, and "K1A0B1" is reformatted and looked up.
     */
    private void handleZipChange(CharSequence s, boolean verifyById) {
        if (s.toString().length() >= 5) {
            // Only user edits clear the old city and state; setZipCode passes false so a
            // remembered city can be matched after the lookup.
            if (verifyById) {
                cityEdit.setText("");
                city = null;
                newCityEdit.setVisibility(View.GONE);
                newCityEdit.getText().clear();
                stateEdit.setText("");
                state = null;
            }
            // The code is read back from the box and normalized, so the length checks below use
            // the stored value rather than the raw text passed in.
            zipCode = StringUtils2.normalizeZip(zipEdit.getText().toString());
            if(isUsaOrCanada(countryCode)){
                if(isCanada(countryCode)){
                    if (zipCode.trim().contains(" ")) {
                        if (zipCode.trim().length() >= 7) {
                            zipCode = StringUtils2.formatCanadaZip(zipCode);
                            lookupCityByZip(zipCode);
                        }
                    } else {
                        if (zipCode.trim().length() >= 6) {
                            zipCode = StringUtils2.formatCanadaZip(zipCode);
                            lookupCityByZip(zipCode);
                        }
                    }
                    limitZipLength(7);
                }else {
                    if (zipCode.trim().length() >= 5) {
                        limitZipLength(5);
                        lookupCityByZip(zipCode);
                    }
                }
            } else {
                limitZipLength(10);
            }
        }else{
            city="";
            stateEdit.setText("");
            cityEdit.setText("");
            zipStates.clear();
            zipCities.clear();
            tapToChangeText.setVisibility(View.GONE);
        }
    }

    /**
     * For Canada and the UK the zip box allows up to 10 capitalized text characters; other
     * countries keep whatever filters are already set.
     */
    private void applyZipFilters() {
        if (isCanada(countryCode) || isUk(countryCode)) {
            zipEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            zipEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }
    }

    /**
     * Removing before adding keeps one watcher however many times this runs.
     */
    private void attachZipWatcher() {
        if (addressTextWatcher != null) {
            zipEdit.removeTextChangedListener(addressTextWatcher);
            zipEdit.addTextChangedListener(addressTextWatcher);
        }
    }

    /**
     * Gives each input a role description for accessibility services, and gives city and state a
     * content description marking them as required dropdowns.
     */
    private void setupAccessibility() {
        setAccessibilityLabel2(saveButton,"Button");
        setAccessibilityLabel2(firstNameEdit,"Editbox required");
        setAccessibilityLabel2(lastNameEdit,"Editbox required");
        setAccessibilityLabel2(phoneEdit,"Editbox required");
        setAccessibilityLabel2(locationTypeLabel,"Dropdown list");
        setAccessibilityLabel2(businessNameEdit,"Editbox required");
        setAccessibilityLabel2(address1AutoComplete,"Editbox required");
        setAccessibilityLabel2(zipEdit,"Editbox required");
        AccessibilityUtils.setContentDescription(stateEdit, hostActivity.getString(R.string.accessibility_content_description_state), "Dropdown required");
        AccessibilityUtils.setContentDescription(cityEdit, hostActivity.getString(R.string.accessibility_content_description_city), "Dropdown required");
    }

    private void setAccessibilityLabel2(View view,String label) {
        AccessibilityUtils.setRoleDescription(view, label);
    }

    /**
     * Wires the back layout, import-contact view and toolbar navigation; each leaving route goes
     * through confirmDiscard, like the system back press.
     */
    @Override
    protected void bindViews() {
        this.backLayout.setOnClickListener(this);
        importContactView.setOnClickListener(this);
        if (getToolbar()!=null){
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDiscard();
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Installs the remaining listeners and the country-dependent layout: USA and Canada show the
     * city and state row backed by pickers, other countries show a free-text city. Place
     * suggestions use the US setting when the country field holds a US code, and the zip watcher
     * is attached.
     */
    @Override
    protected void refreshContent() {
        hideSearchIcon();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            phoneEdit.setAutofillHints("phone");
            addressSearchHandler.getAutoCompleteView().setAutofillHints("postalAddress");
        }
        saveButton.setOnClickListener(this);
        cityEdit.setOnClickListener(this);
        stateEdit.setOnClickListener(this);
        locationTypeLabel.setOnClickListener(this);
        locationTypeLabel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        addressSearchHandler.getAutoCompleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Keeps locationId and the label in step with the chosen type; a selection made by
        // selectLocationType skips updateFuneralFields once, after which the flag is cleared.
        locationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locationId  =   locationIds.get(position);
                    locationTypeLabel.setText(locationNames.get(position));
                    if (!suppressLocationSelect) {
                        updateFuneralFields();
                    }
                suppressLocationSelect = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (countryCode== null || countryCode.isEmpty()) {
            countryCode = "USA";
        }
        applyZipFilters();
        if (isUsaOrCanada(countryCode)) {
            cityStateLayout.setVisibility(View.VISIBLE);
            internationalCityEdit.setVisibility(View.GONE);
        } else {
            cityStateLayout.setVisibility(View.GONE);
            internationalCityEdit.setVisibility(View.VISIBLE);
        }
        countryEdit.setText(countryCode);
        if(isUsa(countryEdit.getText().toString())) {
            addressSearchHandler.setSuggestionAdapter( new PlaceSuggestionAdapter(this, locationRecycler, R.layout.list_item_loc, "US"));
            addressSearchHandler.setSuggestionList(locationRecycler);
        }
        attachZipWatcher();
        // State picker positions index zipStates, rebuilt by each lookup.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateEdit.setText(zipStates.get(position));
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Touching any other field hides the place suggestion list; each touch listener returns
        // false so the touch still reaches the field.
        firstNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        lastNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        locationTypeLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        businessNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        address2Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        zipEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        internationalCityEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        cityStateLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        countryEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
        deceasedNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Reply path for the location-type request: ignored once the activity is no longer alive,
     * otherwise reported and shown in a dialog.
     */
    @Override
    public void handleOnFailure(ServiceError error, Object response) {
        if (!isActivityAlive()) {
            return;
        }
        handleError(error, this);
        showErrorDialog(error, getResources().getString(R.string.app_name));
    }

    /**
     * Receives the location types for the product. The lists and spinner adapter are filled only
     * while empty, so a repeated reply adds no duplicates, and names and ids stay index-aligned.
     * When editing, the saved address type is then selected.
     */
    @Override
    public void handleOnSuccess(Object response) {
        LocationTypeByProductDetail detail = (LocationTypeByProductDetail) response;
        if (locationNames.size() == 0) {
            locationNames.addAll(detail.getLocationNameList());
            locationIds.addAll(detail.getLocationIdList());
            locationTypeSpinner.setAdapter(new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, locationNames));
        }
        if (getIntent().hasExtra("list")) {
            selectLocationType(shippingAddress.getAddressType());
        }
    }

    /**
     * Applies a picked place suggestion. The zip and address lines are cleared first; street text
     * longer than 30 characters is split, 29 characters into line one and the rest into line two,
     * e.g. 40 characters give 29 and 11. With a postal code, the suggestion's city is remembered
     * upper-cased and setZipCode starts the lookup that selects it; without one, city and state
     * are cleared.
     */
    public void addressSelected(String selectedAddessString, String zipcode, String city) {
        if (selectedAddessString != null){
            zipEdit.setText("");
            addressSearchHandler.getAutoCompleteView().setText("");
            address2Edit.setText("");
            if(selectedAddessString.length() > 30) {
                address1 = selectedAddessString.substring(0, 29);
                address2 = selectedAddessString.substring(29);
                addressSearchHandler.getAutoCompleteView().setText(address1);
                address2Edit.setText(address2);
            } else {
                address1 = selectedAddessString;
                addressSearchHandler.getAutoCompleteView().setText(address1);
            }
        }
        if (zipcode != null) {
            this.city = city != null ? city.toUpperCase(Locale.ENGLISH) : null;
            cityEdit.setText("");
            newCityEdit.getText().clear();
            newCityEdit.setVisibility(View.GONE);
            setZipCode(zipcode);
        } else {
            state = null;
            this.city = null;
            stateEdit.setText("");
            cityEdit.setText("");
            newCityEdit.getText().clear();
            newCityEdit.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(hostActivity);
        setSuggestionVisibility(View.GONE);
    }

    /**
     * Handles three request codes. Contacts: reads the picked contact's id, first phone number and
     * first postal country, code and street, then fills the form; a failure after the id lookup is
     * logged and shown as a toast. Under addressRequestCode the verification result is passed
     * straight to this screen's caller. Under editRequestCode a result with use_suggestion "1"
     * replaces the address fields and reruns the lookup through setZipCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == contactPickCode) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            String id = null;
            if (cursor.moveToFirst()) {
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            }
            try {
                cursor.close();
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "= ? ", new String[]{id}, null);
                String phoneValue = "";
                if (phones.moveToFirst()) {
                    phoneValue = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // After these replacements only digits remain, e.g. "+1 (555) 123-4567"
                    // becomes "15551234567".
                    phoneValue = phoneValue.replaceAll("\\s+", "");
                    phoneValue = phoneValue.replaceAll("\\-", "");
                    phoneValue = phoneValue.replaceAll("[()]", "");
                    phoneValue = phoneValue.replaceAll("[\\D]", "");
                    // Numbers of 11 to 20 digits are kept whole, and longer ones keep their last
                    // 20 digits.
                    if (phoneValue != null && phoneValue.length() > 10) {
                        if (phoneValue.length() > 10 && phoneValue.length() <= 20) {
                            phoneValue = phoneValue.substring(0, phoneValue.length()).trim();
                        } else {
                            phoneValue = phoneValue.substring(phoneValue.length() - 20).trim();
                        }
                    }
                }
                phones.close();

                String countryFromContact = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
                String zipFromContact = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
                String addressFromContact = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.STREET);

                // The contact's country name is matched against the country list; no match leaves
                // the picker unchanged.
                selectCountry(countryFromContact);
                if (addressFromContact != null && addressFromContact.length() > 0) {
                    this.addressSearchHandler.getAutoCompleteView().setText(StringUtils2.capitalizeWords(addressFromContact, true));
                }
                if (zipFromContact != null && zipFromContact.length() > 0) {
                    // setZipCode keeps the watcher from clearing city and state and starts a
                    // lookup for USA and Canada.
                    setZipCode(StringUtils2.normalizeZip(StringUtils2.capitalizeWords(zipFromContact, true)));
                }
                fillNameFromContact(uri);
                // The written digits pass through the phone formatter, so 5551234567 written over
                // empty text becomes "(555) 123-4567".
                phoneEdit.setText(phoneValue.replace(" ", ""));
            } catch (Exception ex) {
                Logger.logException(ex);
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_contact_info_not_available));
            }
        } else if (resultCode == RESULT_OK && requestCode == addressRequestCode) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == editRequestCode) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getString("use_suggestion") != null && bundle.getString("use_suggestion").equalsIgnoreCase("1")) {
                address1 = bundle.getString("address1", address1);
                address2 = bundle.getString("address2", address2);
                city = bundle.getString("city", city);
                state = bundle.getString("state", state);
                zipCode = bundle.getString("zipcode", zipCode);
                // Finds the same view the helper holds as its autocomplete view.
                AutoCompleteTextView address1View = (AutoCompleteTextView) findViewById(R.id.addShippingAddress_edtAddress1);
                address1View.setText(address1);
                address2Edit.setText(address2);
                setZipCode(StringUtils2.normalizeZip(zipCode));
            }
        }
    }

    /**
     * Back goes through the keep-data prompt instead of leaving directly.
     */
    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    /**
     * Routes clicks of the views registered with this activity; each branch first hides the
     * suggestion list. City and state open their pickers only after a lookup filled the choices,
     * otherwise the user is asked for a postal code; the location label waits until the types have
     * loaded.
     */
    @Override
    public void onClick(View view) {
        if (view == saveButton) {
            setSuggestionVisibility(View.GONE);
            submitAddress();
        } else if (view == backLayout) {
            setSuggestionVisibility(View.GONE);
            confirmDiscard();
        } else if (view == cityEdit) {
            setSuggestionVisibility(View.GONE);
            if (zipCities.size() > 0) {
                citySpinner.performClick();
                // The city listener is installed on each tap; the last entry opens the other-city
                // box, while any other entry hides and empties it.
                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if(position < zipCities.size()){
                            String selectedCity = zipCities.get(position);
                            cityEdit.setText(StringUtils2.capitalizeWords(selectedCity, true));

                            if (zipCities.size() - 1 == position) {
                                newCityEdit.setVisibility(View.VISIBLE);
                            } else {
                                newCityEdit.setVisibility(View.GONE);
                                newCityEdit.getText().clear();
                            }
                        }
                    }
                    @Override public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_empty_zipcode));
            }
        } else if (view == stateEdit) {
            setSuggestionVisibility(View.GONE);
            if (zipStates.size() > 0) {
                stateSpinner.performClick();
            } else {
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_empty_zipcode));
            }
        }  else if (view == locationTypeLabel) {
            setSuggestionVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(hostActivity);
            if (locationNames.size() > 0) {
                locationTypeSpinner.performClick();
            } else {
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_please_wait));
            }
        } else if (view == importContactView) {
            setSuggestionVisibility(View.GONE);
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), contactPickCode);
        }
    }

    // While the suggestion list is shown, the address form is hidden from accessibility services
    public void setSuggestionVisibility(int visibility) {
        locationRecycler.setVisibility(visibility);
        searchScrollView.setVisibility(visibility);
        // The resulting visibility is checked, so passing INVISIBLE also returns accessibility to
        // the form.
        if (locationRecycler.getVisibility() == View.VISIBLE) {
            addressDetailLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        } else {
            addressDetailLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Reuses or creates a non-cancelable loading dialog, shows it again, and sends the one-line
     * address for verification. A VERIFIED reply continues with the same add, edit or guest
     * routing as saveAddress. Any other reply, or a failure, opens AddressVarificationActivity
     * with every form value and a VerifyLevel of the reply text, or "false" on failure.
     */
    private void verifyAddress(final String address, final String countryname) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(hostActivity);
            progressDialog.setCancelable(false);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!progressDialog.isShowing()) {
            if (!isFinishing()) {
                progressDialog.show();
            }
        }

        Call call = AddressVerificationService.verify(address, countryname, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object result) {
                dismissProgressDialog();
                // getIntent returns this activity's own intent, so setClass and the extras below
                // change it in place and its launch extras are carried along.
                Intent intent = getIntent();
                intent.setClass(AddShippingAddressActivity.this, AddressVarificationActivity.class);
                if (action.equalsIgnoreCase(getResources().getString(R.string.add_shipping_address))) {
                    intent.putExtra(AppConstants.SOURCE_ACTIVITY_KEY, "AddShippingAddressActivity");
                } else {
                    intent.putExtra(AppConstants.SOURCE_ACTIVITY_KEY, "EditShippingAddress");
                    intent.putExtra("demoGraphicsID", shippingAddress.getAddressEntryId());
                    intent.putExtra("lastUpdateDate", shippingAddress.getLastUpdateDate());
                }
                intent.putExtra("VerifyLevel", "false");
                intent.putExtra("firstName", firstName);
                intent.putExtra("lastName", lastName);
                intent.putExtra("address1", address1);
                intent.putExtra("address2", address2);
                intent.putExtra("city", city);
                intent.putExtra("state", state);
                intent.putExtra("zipcode", zipCode);
                intent.putExtra("country", countryCode);
                intent.putExtra("businessName", businessName);
                intent.putExtra("locationType", locationNameAt(locationTypeSpinner.getSelectedItemPosition()));
                intent.putExtra("locationId", locationId);
                if (locationId.equalsIgnoreCase("4")) {
                    intent.putExtra(ShippingAddressActvity.DECEASED_NAME_KEY, deceasedNameEdit.getText().toString());
                }
                intent.putExtra("phone", phone);
                // A present but empty "from" extra starts the verification screen for a result
                // that onActivityResult passes on; otherwise a failure starts it without waiting
                // for a result.
                if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").length() == 0) {
                    startActivityForResult(intent, addressRequestCode);
                } else {
                    startActivity(intent);
                }
                handleError(error, AddShippingAddressActivity.this);
            }
            @Override
            public void handleOnSuccess(Object response) {
                try {
                    String strResponse = (String) response;
                    if (strResponse.equalsIgnoreCase(AppConstants.VERIFIED)) {
                        if (action.equalsIgnoreCase(getResources().getString(R.string.add_shipping_address))) {
                            if (AppPreferences.getInstance().getValue("key_is_login").equalsIgnoreCase("1")) {
                                addAddressRequest(firstName, lastName, address1, address2, city, state, zipCode, countryCode, phone, businessName, locationNameAt(locationTypeSpinner.getSelectedItemPosition()), locationId);
                            } else if (AppPreferences.getInstance().isGuestCheckout()) {
                                saveAddressLocally(false);
                            }
                        } else {
                            if (AppPreferences.getInstance().getValue("key_is_login").equalsIgnoreCase("1")) {
                                editAddressRequest(firstName, lastName, address1, address2, city, state, zipCode, countryCode, shippingAddress.getAddressEntryId(), phone, businessName, locationNameAt(locationTypeSpinner.getSelectedItemPosition()), deceasedNameEdit.getText().toString(), "");
                            } else if (AppPreferences.getInstance().isGuestCheckout()) {
                                saveAddressLocally(true);
                            }
                        }
                    } else {
                        dismissProgressDialog();
                        Intent intent = getIntent();
                        intent.setClass(AddShippingAddressActivity.this, AddressVarificationActivity.class);
                        if (action.equalsIgnoreCase(getResources().getString(R.string.add_shipping_address))) {
                            intent.putExtra(AppConstants.SOURCE_ACTIVITY_KEY, "AddShippingAddressActivity");
                        } else {
                            intent.putExtra(AppConstants.SOURCE_ACTIVITY_KEY, "EditShippingAddress");
                            intent.putExtra("demoGraphicsID", shippingAddress.getAddressEntryId());
                            intent.putExtra("lastUpdateDate", shippingAddress.getLastUpdateDate());
                        }
                        intent.putExtra("VerifyLevel", strResponse);
                        intent.putExtra("firstName", firstName);
                        intent.putExtra("lastName", lastName);
                        intent.putExtra("address1", address1);
                        intent.putExtra("address2", address2);
                        intent.putExtra("city", city);
                        intent.putExtra("state", state);
                        intent.putExtra("zipcode", zipCode);
                        intent.putExtra("country", countryCode);
                        intent.putExtra("businessName", businessName);
                        intent.putExtra("locationType", locationNameAt(locationTypeSpinner.getSelectedItemPosition()));
                        intent.putExtra("locationId", locationId);
                        if (locationId.equalsIgnoreCase("4")) {
                            intent.putExtra(ShippingAddressActvity.DECEASED_NAME_KEY, deceasedNameEdit.getText().toString());
                        }
                        intent.putExtra("phone", phone);
                        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").length() == 0) {
                            startActivityForResult(intent, addressRequestCode);
                        } else {
                            // Here the screen waits on editRequestCode so a suggested address can
                            // be brought back into the form.
                            startActivityForResult(intent, editRequestCode);
                        }
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
        // Cancelling the dialog cancels the verification call; the dialog is made non-cancelable
        // only when created here.
        progressDialog.setOnCancelListener(dialog -> {
            call.cancel();
        });
    }

    /**
     * For the search key, refilters the autocomplete adapter with the current text, hides the
     * suggestion list and reports the action as handled. The next key only hides the list and
     * leaves default handling to run.
     */
    private boolean handleEditorAction(final TextView view, final int keyCode, final KeyEvent event) {
        boolean processed = false;
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {

            if (addressSearchHandler.getAutoCompleteAdapter() != null) {
                addressSearchHandler.getAutoCompleteAdapter().getFilter().filter(addressSearchHandler.getAutoCompleteView().getText().toString());
                addressSearchHandler.getAutoCompleteAdapter().getItem(0);
                setSuggestionVisibility(View.GONE);
            }
            processed = true;
        } else if (keyCode == EditorInfo.IME_ACTION_NEXT) {

            setSuggestionVisibility(View.GONE);
        }
        return processed;
    }

    /**
     * Checks the fields read by readInputs in a fixed order and stops at the first failure,
     * focusing that field and showing its error or a toast. A blank city for USA or Canada means
     * the lookup gave none, so the user is asked for a valid postal code. The last check waits for
     * the location types to load.
     */
    private boolean validateInput() {
        if (firstName.length() == 0) {
            firstNameEdit.requestFocus();
            firstNameEdit.setError(getResources().getString(R.string.alert_register_first_name));
            return false;
        } else if (lastName.length() == 0) {
            lastNameEdit.requestFocus();
            lastNameEdit.setError(getResources().getString(R.string.alert_register_last_name));
            return false;
        } else if (phone.length() == 0) {
            phoneEdit.requestFocus();
            phoneEdit.setError(getResources().getString(R.string.alert_recipient_phone));
            return false;
        } else if (phone.length() != 14) {
            phoneEdit.requestFocus();
            phoneEdit.setError(getResources().getString(R.string.alert_valid_phone));
            return false;
        } else if (!StringUtils2.isValidPhone(phone)) {
            phoneEdit.requestFocus();
            phoneEdit.setError(getResources().getString(R.string.alert_valid_phone));
            return false;
        } else if (newCityEdit.getVisibility()==View.VISIBLE&& newCityEdit.length() == 0) {
            newCityEdit.requestFocus();
            newCityEdit.setError(getResources().getString(R.string. please_enter_city));
            return false;
        } else if (address1.trim().length() == 0) {
            addressSearchHandler.getAutoCompleteView().requestFocus();
            addressSearchHandler.getAutoCompleteView().setError(getResources().getString(R.string.alert_addressline1));
            return false;
        }else if (businessNameEdit.getVisibility() == View.VISIBLE && businessNameEdit.getText().toString().trim().length() == 0) {
            businessNameEdit.requestFocus();
            // The error names the type in lower case, e.g. a type "Funeral Home" ends the message
            // with "funeral home name".
            businessNameEdit.setError(getResources().getString(R.string.alert_funeralname) + " " +(locationNameAt(locationTypeSpinner.getSelectedItemPosition()) + " Name").toLowerCase());
            return false;
        } else if (requiresZip() && zipCode.length() == 0) {
            zipEdit.requestFocus();
            zipEdit.setError(getResources().getString(R.string.alert_enter_zipcode));
            return false;
        } else if (requiresZip() && zipCode.length() < 5) {
            zipEdit.requestFocus();
            zipEdit.setError(getResources().getString(R.string.alert_empty_zipcode));
            return false;
        } else if (isUsaOrCanada(countryCode) && city.length() == 0) {
            ToastUtils.showMessageRes(this, R.string.alert_enter_valid_zipcode);
            return false;
        } else if (!isUsaOrCanada(countryCode) && city.length() == 0) {
            internationalCityEdit.requestFocus();
            internationalCityEdit.setError(getResources().getString(R.string.alert_enter_city));
            return false;
        }else if(locationIds.size() <=0 && locationNames.size() <= 0) {
            ToastUtils.showMessage(this, getResources().getString(R.string.alert_please_wait));
            return false;
        }else {
            return true;
        }
    }

    /**
     * Records the hint of every failing field, unlike validateInput, which stops at the first; an
     * empty code matches both zip checks and adds its hint twice.
     */
    private void collectMissingFields() {
        missingFieldHints.clear();
        if (firstName.length() == 0) {
            markMissingField(firstNameEdit);
        }
        if (lastName.length() == 0) {
            markMissingField(lastNameEdit);
        }
        if (phone.length() == 0 || phone.length() != 14 || !StringUtils2.isValidPhone(phone)) {
            markMissingField(phoneEdit);
        }
        address1.trim().length();
        if (businessNameEdit.getVisibility() == View.VISIBLE && businessNameEdit.getText().toString().trim().length() == 0) {
            markMissingField(businessNameEdit);
        }
        if (requiresZip() && zipCode.length() == 0) {
            markMissingField(zipEdit);
        }
        if (requiresZip() && zipCode.length() < 5) {
            markMissingField(zipEdit);
        }
        if (!isUsaOrCanada(countryCode) && city.length() == 0) {
            markMissingField(internationalCityEdit);
        }
        if (newCityEdit.getVisibility() == View.VISIBLE&& newCityEdit.length() == 0) {
            markMissingField(newCityEdit);
        }
    }

    /**
     * The field must have a hint, since getHint is converted to a String.
     */
    public void markMissingField(EditText editText) {
        missingFieldHints.add(editText.getHint().toString());
    }

    /**
     * Shared by the save button and the keep-data choice in confirmDiscard. While a postal lookup
     * shows its progress bar it only asks the user to wait. Otherwise it reads and validates the
     * fields, and only with a network connection hides the keyboard and continues in saveAddress.
     */
    private void submitAddress() {
        if (progressBar.getVisibility() == View.VISIBLE){
            ToastUtils.showMessage(hostActivity, "Please wait.");
        }else {
            readInputs();
            collectMissingFields();
            if (validateInput() && isNetworkConnected()) {
                KeyboardUtils.hideKeyboard(hostActivity);
                saveAddress();
            }
        }
    }
}
