/*
 * Searches for stores by state name, ZIP code and optional current coordinates, then shows the
 * results in a list or an empty state. A search can start from the keyboard's search action, a
 * state chosen in the spinner, or the location icon, and every path goes through searchStores.
 * searchStores stops when offline and replaces the shown list on success. Directions to a store go
 * through onDirectionsRequested, which asks for location permission when it is missing; otherwise
 * openDirections uses the coordinates cached in AppConstants, or first waits for one network
 * location fix. The listener for that fix is kept in a field so onDestroy can unregister it.
 */
package com.brabebex.androidapp2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.StateSpinnerAdapter;
import com.brabebex.androidapp2.adapter.StoreAdapter;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.location.StoreLocatorModel;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.d.c.StateQuery;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.h.p.StateModel;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.ArrayList;

public class StoreLocatorActivity extends BaseActivity {

    private LinearLayout headerLayout;
    private RelativeLayout backLayout, footerLayout;
    private TextView stateText, locationIcon, emptyTitleText, emptySubtitleText;
    private EditText zipInput;
    private View helpView;
    private ImageView faqIcon, callIcon;
    /**
     * Loaded from the local database in bindViews; spinner positions index into this list.
     */
    private ArrayList<StateModel> states = new ArrayList<StateModel>();
    /**
     * Replaced with a new list by each successful search response.
     */
    private ArrayList<StoreLocatorModel> stores = new ArrayList<StoreLocatorModel>();
    private CustomeSpinner stateSpinner;
    private ListView storeList;
    private StoreAdapter storeAdapter;
    /**
     * Set only when location updates are requested; onDestroy removes it so updates stop when the
     * activity goes away.
     */
    private LocationListener pendingLocationListener;

    @Override
    protected void setupContent() {

        initHeaderHidden();
        storeList = (ListView) findViewById(R.id.searchstore_listAddress);
        headerLayout = (LinearLayout) findViewById(R.id.headerStore);
        backLayout = (RelativeLayout) findViewById(R.id.header_back);
        locationIcon = (TextView) findViewById(R.id.header_location_icon);
        stateText = (TextView) findViewById(R.id.states_text);
        stateSpinner = (CustomeSpinner) findViewById(R.id.states_spinner);
        zipInput = (EditText) findViewById(R.id.header_zip);
        headerLayout.setVisibility(View.VISIBLE);
        emptyTitleText = (TextView) findViewById(R.id.store_lable1);
        emptySubtitleText = (TextView) findViewById(R.id.store_lable2);
        footerLayout = (RelativeLayout) findViewById(R.id.rel_footer);
        faqIcon = (ImageView) findViewById(R.id.img_faq);
        callIcon = (ImageView) findViewById(R.id.img_call);
        emptyTitleText.setVisibility(View.GONE);
        locationIcon.setVisibility(View.GONE);
        lockDrawer();
        ((BaseActivity) activity).setNavListeners(faqIcon, callIcon);

        /*Init Helpline view */
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so that the FAQ and call icons in the help layout get the same
        // listeners as the footer icons.
        helpView = inflater.inflate(R.layout.layout_need_help, null, false);
        ((BaseActivity) activity).setNavListeners((ImageView) helpView.findViewById(R.id.img_faq),
                (ImageView) helpView.findViewById(R.id.img_call));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshContent() {

    }

    /**
     * Handles only the keyboard's search action; other actions return false, so the event is not
     * consumed.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searches with the selected state text, the typed ZIP and empty coordinates. An
                // invalid ZIP leaves the keyboard open and shows the field error.
                if (validateZip(zipInput)) {
                    searchStores(stateText.getText().toString(), zipInput.getText()
                            .toString(), "", "");
                    String zip = zipInput.getText().toString()
                            .substring(0, Math.min(4, zipInput.getText().toString().length()));
                    KeyboardUtils.hideKeyboard(activity);
                    handled = true;
                }
            }
            return handled;
        }
    };

    @Override
    protected void bindViews() {

        zipInput.setOnEditorActionListener(editorActionListener);
        // States are read from the local database synchronously; if there are none, the spinner
        // gets no adapter.
        states = new StateQuery(
                DatabaseProvider.getDatabase()).getStates();
        zipInput.requestFocus();
        if (states.size() > 0) {
            //set data into spinner
            stateSpinner.setAdapter(new StateSpinnerAdapter(activity, R.layout.adapter_home_location_spinner_item, states));
        }

        stateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the spinner and then sets its selection listener. The listener is replaced
                // on every tap, so only one is active at a time.
                stateSpinner.performClick();

                stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        // position indexes states, the same list given to the spinner adapter, so
                        // the text shows the chosen state's name. The search then runs only when
                        // online.
                        stateText.setText(states.get(position).getState_name());
                        if (ensureOnline()) {
                            searchStores(stateText.getText().toString(), zipInput
                                    .getText().toString(), "", "");
                            KeyboardUtils.hideKeyboard(activity);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });

        locationIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the keyboard search, this passes the current coordinates cached in
                // AppConstants, which may still be empty.
                if (validateZip(zipInput)) {
                    searchStores(stateText.getText().toString(), zipInput.getText()
                            .toString(), AppConstants.currentLatitude, AppConstants.currentLongitude);
                    KeyboardUtils.hideKeyboard(activity);
                }
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(activity);
                finish();
            }
        });
    }

    /**
     * Shows the no-results title and hides the subtitle and the list; the footer keeps whatever
     * visibility it had.
     */
    private void showEmptyState() {

        emptyTitleText.setVisibility(View.VISIBLE);
        emptySubtitleText.setVisibility(View.GONE);
        storeList.setVisibility(View.GONE);

    }

    /**
     * Branches on hasPermission(LOCATION_PERMISSION). A false result triggers the coarse-location
     * request; true opens directions.
     */
    public void onDirectionsRequested(final String destLatitude, final String destLongitude) {
        // Only coarse location is requested here, and this call does not open directions.
        if (!hasPermission(AppConstants.LOCATION_PERMISSION)) {
            requestPermission(StoreLocatorActivity.this, "android.permission.ACCESS_COARSE_LOCATION",
                    "Allow 1800Flowers to \naccess your current location on your device?");
        } else {
            openDirections(destLatitude, destLongitude);
        }
    }

    private void openDirections(final String destLatitude, final String destLongitude) {
        // Without both cached coordinates, it waits for one network-provider fix before opening
        // the map; with both cached, it opens the map at once.
        if (StringUtils2.isEmpty(AppConstants.currentLatitude) || StringUtils2
                .isEmpty(AppConstants.currentLongitude)) {
            final LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setLoadingText("Fetching Current Location ...");
            loadingDialog.show();
            final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            final LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // One fix is enough to open the map
                    locationManager.removeUpdates(this);
                    loadingDialog.dismiss();
                    // The fix is stored in shared static fields, so later directions and location
                    // searches reuse it without another request.
                    AppConstants.currentLatitude = "" + location.getLatitude();
                    AppConstants.currentLongitude = "" + location.getLongitude();
                    Crittercism.updateLocation(location);
                    // The URI is map_url followed by the origin and the destination. For example,
                    // origin 40.7,-73.9 and destination 41.0,-74.0 give map_url +
                    // "40.7,-73.9&daddr=41.0,-74.0".
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            getResources().getString(R.string.map_url) + AppConstants.currentLatitude + "," + AppConstants.currentLongitude + "&daddr=" + destLatitude + "," + destLongitude));

                    // The maps activity is targeted by explicit class name instead of letting the
                    // system choose a handler.
                    i.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(i);

                }

                @Override
                public void onProviderDisabled(String provider) {
                    // A disabled provider unregisters the listener and dismisses the dialog.
                    locationManager.removeUpdates(this);
                    loadingDialog.dismiss();
                    ToastUtils.showToast(StoreLocatorActivity.this, "Your Location cannot be fetched");
                }

                @Override
                public void onProviderEnabled(String provider) {
                    // Provider-enabled and status changes only dismiss the dialog; the listener
                    // stays registered, so a later fix still opens the map.
                    loadingDialog.dismiss();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    loadingDialog.dismiss();
                }
            };

            // On API 23 and later, when neither fine nor coarse location is granted, the method
            // returns here before any listener is registered.
            if (Build.VERSION.SDK_INT >= 23 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The dialog is cancelable, and cancelling it unregisters the listener so no map opens
            // after the user backs out.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    locationManager.removeUpdates(locationListener);
                }
            });
            pendingLocationListener = locationListener;
            // A minimum time of 0 and a minimum distance of 0 ask for updates as often as the
            // provider delivers them; the listener removes itself on the first one.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, locationListener);

        } else {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    getResources().getString(R.string.map_url) + AppConstants.currentLatitude + "," + AppConstants.currentLongitude + "&daddr=" + destLatitude + "," + destLongitude));

            i.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(i);
        }
    }

    /**
     * Service call for search stores
     *
     * @param state code
     * @param zip   code
     * @param Lati  latitude value
     * @param Longi longitude value
     */
    public void searchStores(String state, String zip, String Lati, String Longi) {
        if (!ensureOnline()) {
            return;
        }

        // The analytics events are logged on every search, not only the first.
        logMessage("Store_Locator_Load");
        logAppboyEvent("Viewed_Store_Locator");
        showProgressBar();
        AppContainer.getInstance(this).getStoreService().searchStores(this,
                state, zip, Lati, Longi, new ResponseCallback() {

                    @Override
                    public void handleOnSuccess(Object response) {
                        hideProgressBar();
                        // The old list is cleared before the response is checked, so a non-list
                        // response also ends with stores empty.
                        stores.clear();
                        try {
                            // Only an ArrayList response is used. Its elements are taken to be
                            // StoreLocatorModel because the cast is unchecked.
                            if (response instanceof ArrayList<?>) {
                                stores = (ArrayList<StoreLocatorModel>) response;
                                // Non-empty results hide the empty texts and the footer and bind a
                                // new adapter; an empty list shows the empty state instead.
                                if (stores.size() > 0) {
                                    emptyTitleText.setVisibility(View.GONE);
                                    emptySubtitleText.setVisibility(View.GONE);
                                    footerLayout.setVisibility(View.GONE);
                                    storeList.setVisibility(View.VISIBLE);
                                    storeAdapter = new StoreAdapter(activity, stores);
                                    storeList.setAdapter(storeAdapter);
                                } else {
                                    showEmptyState();
                                }
                            } else {
                                showEmptyState();
                            }
                        } catch (Exception e) {
                            // Any exception while binding the results also falls back to the empty
                            // state.
                            showEmptyState();
                        }

                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object response) {
                        hideProgressBar();
                        showEmptyState();
                        handleError(error,StoreLocatorActivity.this);
                    }
                });

    }
    /**
     * Checks only the length: 0 characters gives the blank-ZIP error, 1 to 4 give the short-ZIP
     * error, and 5 or more pass. For example, "1234" fails and "12345" passes. Digits are not
     * checked, and on failure the field gets focus.
     */
    public Boolean validateZip(EditText zipcode) {
        if (zipcode.length() == 0) {
            zipcode.requestFocus();
            zipcode.setError(getResources().getString(
                    R.string.alert_empty_zipcode_blank));
            return false;
        } else if (zipcode.length() < 5) {
            zipcode.requestFocus();
            zipcode.setError(getResources().getString(
                    R.string.alert_empty_zipcode));

            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before super.onDestroy so a late fix cannot dismiss the dialog or
        // start the map from a destroyed activity.
        if (pendingLocationListener != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(pendingLocationListener);
            pendingLocationListener = null;
        }
        super.onDestroy();
    }
}
