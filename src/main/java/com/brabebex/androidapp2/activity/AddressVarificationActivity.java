/*
 * Verifies a shipping address passed in by intent: shows it, and for addresses where
 * isUsa(country) holds it fetches autocomplete suggestions from the Places endpoint on a
 * background task. Tapping a suggestion geocodes it on a worker thread and returns its street,
 * city, state and zip as the activity result. The "use" button chooses a path by source screen and
 * login state: save on the server, store locally in AppPreferences, or just return OK. Background
 * work reports back through the static main-looper placesHandler (what 1 = suggestions ready, 2 =
 * geocode done), and setupContent must run before bindViews because bindViews uses the views and
 * handler it creates.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.viewholder.AddressViewHolder;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.network.service.AddressRequestService;
import com.cyvavia.session.AppPreferences;

import retrofit2.Call;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adddress Varification screen
 *
 */
public class AddressVarificationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Hidden only when verifyLevel equals "Verified", ignoring case; null or any other level shows
     * it.
     */
    private  TextView verificationText;
    private TextView titleText;
    private RelativeLayout backButton;
    private TextView toolbarRightIcon, toolbarSubIcon;
    private TextView selectedAddressView;
    private Button editButton, useButton;
    /**
     * The address fields are filled from intent extras in bindViews, and geocodeAddress may
     * overwrite them from a picked suggestion before they are returned.
     */
    private String firstName, lastName;
    /**
     * A locationId of "4" marks the deceased-resident case, which adds the extra values to saved
     * and returned addresses.
     */
    private String businessName, locationType, locationId, verifyLevel;
    private String phone;
    private String address1;
    private String address2;
    private String city;
    private String zipcode;
    private String state;
    private String country;

    private RecyclerView suggestionRecycler;
    /**
     * Base of the request URL that the task appends query parameters to; static so the static task
     * can read it, and set from a string resource in setupContent before any task starts.
     */
    private static String placesApiKey;
    /**
     * Replaced as a whole by each successful Places response and read by the handler on the main
     * thread; a failed request leaves the empty list set when the lookup started.
     */
    private static List<String> suggestions = new ArrayList<>();
    /**
     * Static so both the static task and the geocode thread can post to it; setupContent replaces
     * it for each new activity instance.
     */
    private static Handler placesHandler;
    private RelativeLayout suggestionLayout;
    /**
     * Read in onCreate; onClick compares it case-insensitively to choose the save path, so it must
     * be non-null by then.
     */
    private String sourceActivity;
    private String demographicsId;
    /**
     * extraValue holds the deceased name when that extra is present. extraValue2 starts as the
     * empty string, so the isEmpty checks in saveLocalAddress can run on it.
     */
    private String extraValue, extraValue2="";
    private TextView helpButton;
    private String lastUpdateDate;

    /**
     * Static nested task, so it keeps no reference to the activity; it reaches the UI only through
     * the static suggestions list and placesHandler.
     */
    private static class PlacesAutocompleteTask extends AsyncTask<Void, Void, StringBuilder> {
        String logTag = "Google Places Autocomplete";
        String country;
        /**
         * The address1 text sent as the search input.
         */
        String input;

        PlacesAutocompleteTask(String input, String country){
            this.country = country;
            this.input = input;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Builds base + "?input=" + UTF-8 encoded input + "&key=" + the four AppConfig parts
         * joined in order, plus "&components=country:<code>" when country is non-empty. For
         * example, input "12 Main St" is sent as "12+Main+St". Returns null on a bad URL or an I/O
         * failure, which onPostExecute treats as no results.
         */
        @Override
        protected StringBuilder doInBackground(Void... params) {
            HttpURLConnection urlConnection = null;
            InputStreamReader in = null;
            StringBuilder jsonResults = new StringBuilder();
            try {
                StringBuilder urlStr = new StringBuilder(placesApiKey);
                urlStr.append("?input=");
                urlStr.append(URLEncoder.encode(input, "utf8"));
                urlStr.append("&key=");
                urlStr.append(AppConfig.placesKeyPart1);
                urlStr.append(AppConfig.placesKeyPart2);
                urlStr.append(AppConfig.placesKeyPart3);
                urlStr.append(AppConfig.placesKeyPart4);
                // An empty country leaves the search unrestricted; country must be non-null here
                // or the task fails.
                if(!country.equals("")){
                    urlStr.append("&components=country:");
                    urlStr.append(country);
                }
                URL url = new URL(urlStr.toString());
                urlConnection = (HttpURLConnection) url.openConnection();
                in = new InputStreamReader(urlConnection.getInputStream());
                int read;
                char[] buff = new char[1024];
                // Reads up to 1024 chars at a time and appends only the count actually read, until
                // end of stream (-1).
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }
            } catch (MalformedURLException e) {
                Logger.logError(logTag, "Error processing Places API URL: "+e);
                return null;
            } catch (IOException e) {
                Logger.logError(logTag, "Error connecting to Places API: "+e);
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return jsonResults;
        }

        @Override
        protected void onPostExecute(StringBuilder jsonResults) {
            super.onPostExecute(jsonResults);
            try {
                if(jsonResults !=null){
                    //Create a JSON object hierarchy from the results
                    JSONObject jsonObj = new JSONObject(jsonResults.toString());
                    JSONArray predictions = jsonObj.getJSONArray("predictions");

                    //Extract the Place descriptions from the results
                    suggestions = new ArrayList<>(predictions.length());
                    for (int i = 0; i < predictions.length(); i++) {
                        suggestions.add(predictions.getJSONObject(i).getString("description"));
                    }
                }

            } catch (JSONException e) {
                Logger.logError(logTag, "Cannot process JSON results: "+e);
            } finally {
                Message message;
                message = Message.obtain();
                message.setTarget(placesHandler);
                message.what = 1;
                message.sendToTarget();
            }
        }
    }

    /**
     * Each row shows one suggestion string and keeps that same string as its view tag, so a click
     * can geocode it without looking up a position.
     */
    BaseListAdapter<String, AddressViewHolder> suggestionAdapter = new BaseListAdapter<String, AddressViewHolder>(AddressViewHolder.class, R.layout.adapter_address_verification) {
        private void onSuggestionClick(View view) {
            // The tag is the suggestion text set in bindViewHolder.
            geocodeAddress(view.getTag().toString());
        }

        @Override
        protected void bindViewHolder(AddressViewHolder addressViewHolder, String suggestion) {
            addressViewHolder.txtLocation.setText(suggestion);
            addressViewHolder.itemView.setTag(suggestion);
            addressViewHolder.itemView.setOnClickListener((view) -> {onSuggestionClick(view);});
        }
    };

    /**
     * Runs addAddress from inside the checkSession callback with the "account" argument, so the
     * server add happens through that callback rather than directly.
     */
    private void saveAccountAddress(String firstName, String lastName, String address1, String address2, String city, String state, String zipcode, String country, String phone, String businessName, String locationType) {
        this.checkSession(true, "account", () -> {
            addAddress(firstName, lastName, address1, address2, city, state, zipcode, country, phone, businessName, locationType);
        });
    }

    /**
     * Runs editAddress from inside the checkSession callback and passes demographicsId through to
     * the edit request.
     */
    private void saveAccountAddressWithDemographics(String firstName, String lastName, String address1, String address2, String city, String state, String zipcode, String country, String demographicsId, String phone, String businessName, String locationType, String extraValue, String extraValue2) {
        this.checkSession(true, "account", () -> {
            editAddress(firstName,lastName,address1,address2,city,state,zipcode,country,demographicsId,phone,businessName,locationType);
        });
    }

    /**
     * Assigns every view, the endpoint base and placesHandler; bindViews and the Places task use
     * these, so this must run first.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();

        setupToolbar();
        placesApiKey = hostActivity.getResources().getString(R.string.google_places_api);
        // Handler on the main looper, so both the AsyncTask and the plain geocode thread can
        // update views from its messages.
        placesHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                Bundle args;Intent intent;
                switch (msg.what) {
                    case 1: // Places API query complete
                        // Update suggestion layout
                        if (suggestions == null || suggestions.isEmpty()) {
                            suggestionLayout.setVisibility(View.GONE);
                        }
                        suggestionRecycler.setAdapter(suggestionAdapter);

                        suggestionAdapter.setItems(suggestions);
                        break;

                    // Returns only the geocoded street, city, state and zip, plus use_suggestion
                    // "1", and closes the screen. Country, names and phone are not part of this
                    // result.
                    case 2: // geocodeAddress() complete
                        args = new Bundle();
                        args.putString("address1", address1);
                        args.putString("address2", address2);
                        args.putString("city", city);
                        args.putString("state", state);
                        args.putString("zipcode", zipcode);
                        args.putString("use_suggestion", "1");
                        intent = new Intent();
                        intent.putExtras(args);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;

                    default:
                        break;
                }
            }
        };
        titleText = getBackTextView();
        backButton = getBackLayout();
        toolbarRightIcon = getRightLeftTextView();
        toolbarSubIcon = getRightMiddleTextView();
        helpButton = getRightMostTextView();
        setTitle2(getResources().getString(R.string.address_verification));

        toolbarRightIcon.setVisibility(View.GONE);
        toolbarSubIcon.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);

        setBackBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_black));
        
	    selectedAddressView = (TextView) findViewById(R.id.address_varification_selected_address);
	    editButton = (Button) findViewById(R.id.address_varification_btn_edit_adrress);
        useButton = (Button) findViewById(R.id.address_varification_btn_use_adrress);
	    verificationText = (TextView) findViewById(R.id.varificationText);
        suggestionLayout = findViewById(R.id.layout_Address_suggestion);

        suggestionRecycler = (RecyclerView) findViewById(R.id.addressRecycler);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(suggestionRecycler.getContext(),llm.getOrientation());
        suggestionRecycler.addItemDecoration(itemDecoration);
        suggestionRecycler.setLayoutManager(llm);


        lockDrawer();
        helpButton.setOnClickListener((view) -> {onHelpClick(view);});

        hideSearchIcon();

        // Posted to the current thread's looper, so hideBottomBar runs after this setup pass
        // finishes rather than during it.
        new Handler().post(() -> {
            hideBottomBar();
        });

    }

    @Override
    protected void refreshContent() {
        // Sets the back listener here instead of in setupContent; back closes the screen without
        // setting a result.
        backButton.setOnClickListener(view -> {onBackClick(view);});
    }

    @Override
    protected void loadData() {

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {

        showThreeDotsMenu(helpButton,null);

    }

    /**
     * The layout must be set here because setupContent looks up views by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_varification);
        // sourceActivity is captured once here; onClick depends on it.
        sourceActivity = getIntent().getStringExtra(AppConstants.SOURCE_ACTIVITY);
    }

    /**
     * Copies the address and its context from the intent into fields, wires the buttons, renders
     * the address and may start the suggestion lookup.
     */
    @Override
    protected void bindViews() {
        /** Getting data vle from intent **/

	    phone = getIntent().getStringExtra("phone");
	    address1 = getIntent().getStringExtra("address1");
	    address2 = getIntent().getStringExtra("address2");
	    city = getIntent().getStringExtra("city");
	    zipcode = getIntent().getStringExtra("zipcode");
	    state = getIntent().getStringExtra("state");
	    country = getIntent().getStringExtra("country");
	    firstName= getIntent().getStringExtra("firstName");
	    lastName= getIntent().getStringExtra("lastName");
	    businessName = getIntent().getStringExtra("businessName");
	    locationType = getIntent().getStringExtra("locationType");
	    locationId = getIntent().getStringExtra("locationId");

        verifyLevel= getIntent().getStringExtra("VerifyLevel");

        // Optional extras are read only when present, so otherwise the fields keep their defaults.
        if(getIntent().hasExtra(ShippingAddressActvity.DECEASED_NAME_KEY)){
            extraValue= getIntent().getStringExtra(ShippingAddressActvity.DECEASED_NAME_KEY);
        }

        if(getIntent().hasExtra("demoGraphicsID")){
            demographicsId = getIntent().getStringExtra("demoGraphicsID");
        }

        if(getIntent().hasExtra("lastUpdateDate")){
            lastUpdateDate = getIntent().getStringExtra("lastUpdateDate");
        }
        /** set click listener **/
	    editButton.setOnClickListener(this);
        useButton.setOnClickListener(this);

        if(verifyLevel!=null){
            if(verifyLevel.equalsIgnoreCase("Verified")){
                verificationText.setVisibility(View.GONE);
            }else {
                verificationText.setVisibility(View.VISIBLE);
            }
        }else {
            verificationText.setVisibility(View.VISIBLE);
        }

        /** setting adreess value to view **/
        String selectedAddessStr=address1+", "+businessName+", "+address2+"\n"+city+", "+state+", "+zipcode+", "+country;
        selectedAddressView.setText(selectedAddessStr.replace(",,", ",").replace(", , ", ", "));
        suggestionLayout.setVisibility(View.GONE);

        // Get autocomplete suggestions
	    if (isUsa(country)) {
		    suggestions = new ArrayList<>();
		    PlacesAutocompleteTask autoCompleteTask = new PlacesAutocompleteTask(address1, country);
	        autoCompleteTask.execute();
            // Shown right away while the request runs; the what=1 handler hides it again if
            // nothing comes back.
            suggestionLayout.setVisibility(View.VISIBLE);
	    }
    }

    /**
     * Edit closes the screen so the previous screen can change the address. Use saves or returns
     * the address depending on sourceActivity, login state and ensureOnline.
     */
    @Override
    public void onClick(View v) {
        if(v==editButton){
            finish();
        }else if(v==useButton){

            // Adding from the add-address screen also needs ensureOnline. A login key of "1" saves
            // to the server; a guest session stores a new local entry.
            if(sourceActivity.equalsIgnoreCase("AddShippingAddressActivity") && ensureOnline()){

                // The flag is set before either save path, so the shipping list reloads whichever
                // path runs.
                ShippingAddressActvity.isLoadPending = true;

                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")){
                    saveAccountAddress(TextUtils.htmlEncode(firstName), TextUtils.htmlEncode(lastName), address1, address2, city, state, zipcode, country, phone, businessName, locationType);
                } else if (AppPreferences.getInstance().isGuestSession() && ensureOnline()) {
                    saveLocalAddress(false);
                }
            }else if(sourceActivity.equalsIgnoreCase("NewSecureCheckoutActivity")){

                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();

            }else {

                // Every other source edits an existing address: on the server when logged in, or
                // as an update of the local entry for guests.
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")){

                    saveAccountAddressWithDemographics(firstName,lastName,address1,address2,city,state,zipcode,country,demographicsId,phone,businessName,locationType, extraValue, extraValue2);
                } else if (AppPreferences.getInstance().isGuestSession() && ensureOnline()) {

                    saveLocalAddress(true);

                }
            }

        }
    }

    /**
     * Geocoder.getFromLocationName blocks, so it runs on a new thread. It asks for up to 5 matches
     * and uses only the first. Feature name and thoroughfare are joined with a space, so "12" and
     * "Main St" give "12 Main St".
     */
    private void geocodeAddress(final String location) {
        // Try to geocode entered address
        Thread geocodeThread = new Thread() {
            @Override
            public void run() {
                // These locals shadow the fields and stay null when no match is found or the
                // lookup throws; the finally block then writes those nulls into the fields.
                String address1 = null;
                String city = null;
                String zipcode = null;
                String state = null;

                    // Try geocoding
                    Geocoder geo = new Geocoder(AddressVarificationActivity.this, Locale.getDefault());
                    try {
                        List<Address> listAddresses = geo.getFromLocationName(location, 5);
                        if(null!=listAddresses&&listAddresses.size()>0){
                            Address addresses = listAddresses.get(0);
                            zipcode = addresses.getPostalCode();
                            if(null != addresses.getFeatureName()){
                                address1 = addresses.getFeatureName();
                            }
                            if(null != addresses.getThoroughfare()){
                                address1 = (address1 == null) ? addresses.getThoroughfare() : address1 + " " + addresses.getThoroughfare();
                            }
                            if(null != addresses.getLocality()) {
                                city = addresses.getLocality();
                            }
                            if(null != addresses.getAdminArea()) {
                                state = addresses.getAdminArea();
                            }
                        }
                    } catch (IOException ex) {
                        // Error parsing address
                        Logger.log("exception", ex.getMessage());
                    } finally {
                        // Long street lines are split into address1 and address2
                        if(address1!=null&&address1.length()>30) {
                            AddressVarificationActivity.this.address1=address1.substring(0, 29);
                            AddressVarificationActivity.this.address2=address1.substring(29,address1.length());
                        } else {
                            AddressVarificationActivity.this.address1 = address1;
                        }
                        AddressVarificationActivity.this.city = city;
                        AddressVarificationActivity.this.zipcode = zipcode;
                        AddressVarificationActivity.this.state = state;

                        // The fields are written before the message is posted, so the what=2
                        // handler returns the new values.
                        AddressVarificationActivity.this.runOnUiThread(() -> {

                            Message message = Message.obtain();
                            message.setTarget(placesHandler);
                            message.what = 2;
                            message.sendToTarget();
                        });
                    }
            }
        };
        geocodeThread.start();
    }

    /**
     * Saves a guest address without the server. The result bundle gets HTML-encoded names and
     * customerId as the demographics id, while the stored ShippingAddressModel keeps the raw
     * names. true updates the entry keyed by the demoGraphicsID extra; false appends a new one.
     */
    protected void saveLocalAddress(boolean isOnlineVelocity) {
        String customerId = null;

        customerId = AppPreferences.getInstance().getCustomerId();

        Bundle args = new Bundle();
        args.putString(ShippingAddressActvity.FIRST_NAME_KEY, TextUtils.htmlEncode(firstName));
        args.putString(ShippingAddressActvity.MIDDLE_NAME_KEY, "");
        args.putString(ShippingAddressActvity.LAST_NAME_KEY, TextUtils.htmlEncode(lastName));
        args.putString(ShippingAddressActvity.ADDRESS1_KEY, address1);
        args.putString(ShippingAddressActvity.ADDRESS2_KEY, address2);
        args.putString(ShippingAddressActvity.CITY_KEY, city);
        args.putString(ShippingAddressActvity.STATE_KEY, state);
        args.putString(ShippingAddressActvity.ZIPCODE_KEY, zipcode);
        args.putString(ShippingAddressActvity.COUNTRY_CODE_KEY, country);
        args.putString(ShippingAddressActvity.DEMOGRAPHICS_ID_KEY, customerId);
        args.putString(ShippingAddressActvity.POSITION_KEY, getIntent().getStringExtra(ShippingAddressActvity.POSITION_KEY));
        args.putString(ShippingAddressActvity.PRODUCT_SKU_KEY, getIntent().getStringExtra(ShippingAddressActvity.PRODUCT_SKU_KEY));
        args.putString(ShippingAddressActvity.CATENTARY_ID_KEY, getIntent().getStringExtra(ShippingAddressActvity.CATENTARY_ID_KEY));
        args.putString(ShippingAddressActvity.PHONE_NUMBER_KEY, phone);
        args.putString(ShippingAddressActvity.BUSINESS_NAME_KEY, businessName);
        args.putString(ShippingAddressActvity.LOCATION_ID_KEY, locationId);

        // locationId must be non-null here; "4" adds the deceased name to the returned bundle.
        if(locationId.equalsIgnoreCase("4")){
            args.putString(ShippingAddressActvity.DECEASED_NAME_KEY, extraValue);
        }

        Intent intent = new Intent();
        intent.putExtras(args);
        setResult(Activity.RESULT_OK, intent);

        boolean deceasedResident;

        deceasedResident = locationId.equalsIgnoreCase("4") ? true : false;

        // The extra values go into the model only for the deceased case and only when non-empty;
        // otherwise "" is stored.
        ShippingAddressModel localShippingAddress = new ShippingAddressModel("", customerId, firstName, lastName, locationType,
                buildAddressString(), address1,  address2, city, state, zipcode, country, "", "", phone, businessName, 
                deceasedResident && !extraValue.isEmpty() ? extraValue : "",
                deceasedResident && !extraValue2.isEmpty() ? extraValue2 : "");

        if(isOnlineVelocity){
            AppPreferences.getInstance().updateLocalAddress(localShippingAddress, getIntent().getStringExtra("demoGraphicsID"));
            
            ShippingAddressActvity.needsReload = true;
            // Any exception from closing the previous screen, including a null one, is logged
            // instead of interrupting the save.
            try{
                (ActivityTracker.getInstance().getPreviousActivity()).finish();

            }catch (Exception ex) {
                Logger.logException(ex);
            }
        }else{
            AppPreferences.getInstance().addLocalAddress(localShippingAddress);
        }

        finish();

    }

    /**
     * Joins the address fields with " | ", for example "1 Main | Apt 2 | City | ST | 12345 | US".
     */
    private String buildAddressString() {
        String addressString = address1 + " | " + address2 + " | " +
                city + " | " + state + " | " + zipcode + " | " + country;
        return addressString.toString();
    }

    public void addAddress(String firstName, String lastName, String address1, String address2, String city,
                           String state, String zip, String country, String phone, String businessName, String locationType) {
        addShippingAddress(firstName,  lastName, address1,  address2,  city, state,  zip, country, phone, businessName, locationType);
    }

    public void editAddress(String firstName, String lastName, String address1, String address2, String city,
                           String state, String zip, String country,String demograpgicsId,String phone, String businessName, String locationType) {
        editShippingAddress(firstName,  lastName, address1,  address2,  city, state,  zip, country,demograpgicsId, phone, businessName, locationType);
    }

    private void addShippingAddress(String firstName, String lastName, String address1, String address2,
                                    String city, String state, String zip, String country, String phone, String businessName, String locationType) {

        // The dialog stays up until a callback dismisses it. Cancelling it cancels the call
        // through the listener set below.
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.show();

        Call addAddressCancel = AddressRequestService.INSTANCE.requestAddAddress(firstName, lastName, address1, address2, city,
                state, zip, country, phone, businessName, locationType, extraValue, new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object response) {
                final ShippingAddressModel addShippingAddressElement = (ShippingAddressModel) response;
                // Only an empty "from" extra returns the created address as the result. Otherwise
                // the previous screen is finished and this one closes, or, when no previous screen
                // is tracked, the address is returned.
                if (getIntent().hasExtra("from") &&
                        getIntent().getStringExtra("from").length() == 0) {
                    progressDialog.dismiss();
                    // Go back to Shipping Addresses screen to reload it
                    ShippingAddressActvity.isLoadPending = true;
                    returnAddressResult(addShippingAddressElement);
                } else {
                    if (ActivityTracker.getInstance().getPreviousActivity() != null) {
                        ShippingAddressActvity.needsReload = true;
                        ActivityTracker.getInstance().getPreviousActivity().finish();
                        ToastUtils.showToast(hostActivity, getResources()
                                .getString(R.string.alert_address_added));
                        reportToCrittercism("Shipping address added");
                        progressDialog.dismiss();
                        finish();
                    } else {
                        returnAddressResult(addShippingAddressElement);
                    }
                }
            }

            @Override
            public void handleOnFailure(ServiceError error, Object origRequest) {
                progressDialog.dismiss();
                // Shows the service's message when it has one, or a generic error otherwise.
                if (!StringUtils2.isNullOrEmpty(error.getErrorMessage())) {
                    ToastUtils.showToast(hostActivity, error.getErrorMessage());
                } else {
                    ToastUtils.showToastRes(hostActivity, R.string.alert_error);
                }
            }
        });
        // The listener is attached after the call is created because it needs the returned Call
        // handle.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                addAddressCancel.cancel();
            }
        });
    }

    private void editShippingAddress(String firstName, String lastName, String address1, String address2,
                                     String city, String state, String zip, String country, String demographicsId, String phone, String businessName, String locationType) {
        // Unlike the add path, no cancel listener is attached, so cancelling the dialog does not
        // stop the request.
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.show();

        AddressRequestService.INSTANCE.requestEditAddress(firstName, lastName, address1, address2, city,
                state, zip, country, phone, businessName, locationType, demographicsId, new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object response) {
                        progressDialog.dismiss();
                        ToastUtils.showToast(hostActivity, hostActivity.getResources()
                                .getString(R.string.alert_address_edited));
                        // Marks the shipping list for reload and closes the previous screen if one
                        // is tracked, then closes this one.
                        ShippingAddressActvity.needsReload = true;
                        if (ActivityTracker.getInstance().getPreviousActivity() != null) {
                            (ActivityTracker.getInstance().getPreviousActivity()).finish();
                        }
                        finish();
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object origRequest) {
                        progressDialog.dismiss();

                        if (!StringUtils2.isNullOrEmpty(error.getErrorMessage())) {
                            ToastUtils.showToast(hostActivity, error.getErrorMessage());
                        } else {
                            ToastUtils.showToastRes(hostActivity, R.string.alert_error);
                        }
                    }
                });
    }

    /**
     * Expects progressDialog to have been created by addShippingAddress. Turns the server's
     * ShippingAddressModel into result extras, using its entry id as the demographics id. Any
     * other object shows the no-address message. Exceptions are logged, so the screen may stay
     * open.
     */
    public void returnAddressResult(Object returnAddressElement) {

        progressDialog.dismiss();
        Intent intent;
        Bundle args;
        try{
            if (returnAddressElement instanceof ShippingAddressModel) {
	            // Return added address to previous activity
	            ShippingAddressModel addShippingAddressElement = (ShippingAddressModel)returnAddressElement;

	            args = new Bundle();
	            args.putString(ShippingAddressActvity.FIRST_NAME_KEY, addShippingAddressElement.getFirstName());
	            args.putString(ShippingAddressActvity.MIDDLE_NAME_KEY, "");
	            args.putString(ShippingAddressActvity.LAST_NAME_KEY, addShippingAddressElement.getLastName());
	            args.putString(ShippingAddressActvity.ADDRESS1_KEY, addShippingAddressElement.getLineOne());
	            args.putString(ShippingAddressActvity.ADDRESS2_KEY, addShippingAddressElement.getLineTwo());
	            args.putString(ShippingAddressActvity.CITY_KEY, addShippingAddressElement.getCity());
	            args.putString(ShippingAddressActvity.STATE_KEY, addShippingAddressElement.getStateProvince());
	            args.putString(ShippingAddressActvity.ZIPCODE_KEY, addShippingAddressElement.getPostalCode());
	            args.putString(ShippingAddressActvity.COUNTRY_CODE_KEY, addShippingAddressElement.getCountryCode());
	            args.putString(ShippingAddressActvity.DEMOGRAPHICS_ID_KEY, addShippingAddressElement.getAddressEntryId());
	            args.putString(ShippingAddressActvity.POSITION_KEY, getIntent().getStringExtra(ShippingAddressActvity.POSITION_KEY));
	            args.putString(ShippingAddressActvity.PRODUCT_SKU_KEY, getIntent().getStringExtra(ShippingAddressActvity.PRODUCT_SKU_KEY));
	            args.putString(ShippingAddressActvity.CATENTARY_ID_KEY, getIntent().getStringExtra(ShippingAddressActvity.CATENTARY_ID_KEY));
	            args.putString(ShippingAddressActvity.PHONE_NUMBER_KEY, addShippingAddressElement.getPhoneNumber());
	            args.putString(ShippingAddressActvity.BUSINESS_NAME_KEY, addShippingAddressElement.getBusinessName());
	            args.putString(ShippingAddressActvity.LOCATION_ID_KEY, locationId);

                // For locationId "4", both the deceased name and the service-time value are
                // returned.
                if(locationId.equalsIgnoreCase("4")){
                    args.putString(ShippingAddressActvity.DECEASED_NAME_KEY, extraValue);
                    args.putString(ShippingAddressActvity.SERVICE_TIME_KEY, extraValue2);
                }

	            intent = new Intent();
	            intent.putExtras(args);

	            setResult(Activity.RESULT_OK, intent);

	            finish();
	        } else {
	            showTitledMessage(hostActivity.getResources().getString(R.string.alert_sorry_no_address),
                    hostActivity.getResources().getString(R.string.app_name));
                }
         } catch (Exception ex) {
             Logger.logException(ex);
        }
    }

}
