/*
 * Base activity that the app's screens extend to share lifecycle wiring, analytics calls,
 * permission checks and dialogs. onCreate runs a device check, gets the Braze instance, creates
 * the process-wide feed subscriber, registers an autofill callback on API 26+, starts install
 * attribution when the container is not ready, and registers a local receiver that onDestroy
 * unregisters. onStart and onStop open and close the Braze session, and onResume and onPause
 * register and unregister the in-app message manager. One MessageDialog, made in initViews or
 * lazily by some methods, is reused by every method that shows it; each sets
 * FlowersApp.defaultFlag to true, and its button handlers dismiss the dialog and reset the flag
 * before running any callback. Many public methods are thin aliases that forward to a few Braze
 * logging, progress and error-dialog routines.
 */
package com.brabebex.androidapp2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braze.Braze;
import com.braze.enums.Gender;
import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.activity.SearchResultListActivity;
import com.brabebex.androidapp2.appboy.AppboyManager;
import com.brabebex.androidapp2.listeners.ActionCallback;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.callbacks.ProductsLoadedListener;
import com.brabebex.androidapp2.receiver.PinningFailureReportBroadcastReceiver;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.brabebex.androidapp2.widget.MessageDialog;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.recentsearch.RecentSearchModel;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.ResponseStatus;
import com.cyvavia.rootbeer.RootBeer;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.SearchHistoryQuery;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.ToastUtils;
import com.kochava.base.Tracker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RootBaseActivity extends AppCompatActivity {

    /**
     * Braze instance fetched in onCreate; onResume and removeFeedSubscription use it without a
     * null check, so neither may run before onCreate.
     */
    public Braze mAppboy;
    /**
     * Set by setupSearchLayoutListener; mLayoutListener reads its heights on every layout pass, so
     * it must be assigned before that listener is attached.
     */
    public ViewGroup mSearchActivityView;
    /**
     * True from onStart until the next onResume clears it.
     */
    protected boolean mAppStarted;
    /**
     * Static, so a single subscriber object is shared by every activity in the process;
     * initFeedSubscriber builds it once and each onResume subscribes it again.
     */
    public static IEventSubscriber<FeedUpdatedEvent> mFeedUpdateSubscriber;
    /**
     * Static and mutable: a change made through any subclass is seen by all of them.
     */
    protected static int pageSize = 1;
    protected static int maxRetries = 1;

    /**
     * Shared loading dialog: searchProducts replaces it with a fresh instance, showProgressDialog
     * creates one only when null, and onStop and onDestroy dismiss or cancel whichever instance is
     * current.
     */
    public LoadingDialog progressDialog;
    /**
     * Holds the listener from the most recent setupUI call; each call makes a new one.
     */
    private View.OnTouchListener mOnTouchListener;
    /**
     * One instance serves all the dialog methods; each call rewrites its title, message and button
     * handlers, so a second call while it is visible replaces the first one's content.
     */
    protected MessageDialog mMessageDialog;
    protected FragmentManager mFragmentManager;
    protected DisplayMetrics mMetrics;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired on the
     * same LocalBroadcastManager.
     */
    private PinningFailureReportBroadcastReceiver pinningFailureReceiver;


    /**
     * Text of the settings alert that onRequestPermissionsResult shows; subclasses can assign
     * their own.
     */
    protected String mPermissionDeniedMessage = "Unable to open PetalPost. " +
            "Tap SETTING, go to Application info >Permission and try again:";

    private Uri mPendingUri = null;
    private Uri mFallbackUri = null;


    private String mCachedValue = "";

    /**
     * Reports keyboard show/hide from layout changes of the search view
     */
    public ViewTreeObserver.OnGlobalLayoutListener mLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Height lost between the root view and the search view. Example: root 2000 px
                    // and view 1200 px give 800; with the content top at 80 the keyboard height
                    // becomes 720, while a difference of 80 or less counts as no keyboard.
                    int absHeight = mSearchActivityView.getRootView().getHeight() -
                            mSearchActivityView.getHeight();
                    // Differences no larger than the content area's top offset are treated as
                    // keyboard hidden.
                    int contentTop = getWindow().findViewById(android.R.id.content).getTop();

                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(
                            RootBaseActivity.this);

                    // Both branches call the subclass hook first and then send a local broadcast,
                    // so receivers hear KeyboardWillHide or KeyboardWillShow on every layout pass,
                    // not only when the state changes.
                    if (absHeight <= contentTop) {
                        onKeyboardHidden();

                        Intent hideIntent = new Intent("KeyboardWillHide");

                        manager.sendBroadcast(hideIntent);
                    } else {
                        int height = absHeight - contentTop;
                        onKeyboardShown(height);

                        Intent showIntent = new Intent("KeyboardWillShow");
                        // Receivers read the height in pixels from the KeyboardHeight extra.
                        showIntent.putExtra("KeyboardHeight", height);

                        manager.sendBroadcast(showIntent);
                    }
                }
            };

    /**
     * Closes the app when it runs on a rooted device or an emulator
     */
    private void checkRootAndExit() {
        try {
            // When RootBeer's n() returns true a toast is shown and the whole task is finished;
            // onCreate still runs to its end, because finishing only schedules the teardown.
            if (new RootBeer(this).n()) {
                ToastUtils.showToast(this, getString(R.string.root_or_emulator));
                finishAndRemoveTask();
            }
        } catch (Exception e) {
            // An exception from the check is logged and the activity keeps running.
            Logger.logException(e);
        }
    }

    /**
     * Logs one Braze purchase with order, add-on, promo, gift-card, delivery and recipient
     * properties. productCheckoutModel is dereferenced without a check, so it must be non-null;
     * cardType and deliveryDate are optional and left out when null.
     */
    public void logPurchaseEvent(String orderNo, String currencyCode, BigDecimal itemPrice, int quantity, String productName, boolean isAddOn, String extortList, String cardType
            , Date deliveryDate, ProductCheckoutModel productCheckoutModel) {
        Logger.logDebug("123456789 AppBoy prchase >>>>>> OrderId : " + orderNo + ", TotalPrice: " + itemPrice + ", Quantity : " + quantity);
        BrazeProperties properties = new BrazeProperties();
        properties.addProperty("order_id", orderNo);
        // Stored as the strings Yes or No rather than a boolean.
        properties.addProperty("purchase_Add_on", isAddOn ? "Yes" : "No");
        properties.addProperty("purchase_items", extortList);

        if (cardType != null) {
            properties.addProperty("Purchase_Occasions_card_type", cardType);
        }
        // The stored promo code is added only when non-empty, while the gift-card property is
        // always present: Yes when an applied gift card object exists, otherwise No.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getPromoCode()))
            properties.addProperty("Billing_Promocode_Used", AppPreferences.getInstance().getPromoCode());
        if (AppPreferences.getInstance().getAppliedGiftCard() != null)
            properties.addProperty("Billing_Giftcard_Used", "Yes");
        else
            properties.addProperty("Billing_Giftcard_Used", "No");

        if (deliveryDate != null) {
            properties.addProperty("purchase_delivery_date", deliveryDate);
        }
        // Also saves the delivery zip as a user attribute; addAppboyStringAttribute skips it when
        // the zip is empty or null.
        addAppboyStringAttribute("Delivery_Zip_Code", productCheckoutModel.getDeliverZipCode());

        properties.addProperty("Recipient_zip_code", productCheckoutModel.getDeliverZipCode());
        properties.addProperty("recipient_first_name", productCheckoutModel.getFirstName());
        properties.addProperty("recipient_last_name", productCheckoutModel.getLastName());

        // Gets Braze through getInstance rather than mAppboy, so it does not depend on onCreate
        // having set that field.
        Braze.getInstance(this).logPurchase(orderNo, currencyCode, itemPrice, quantity, properties);
    }



    @Override
    public void finish() {
        // Runs after super.finish, when isFinishing() already returns true.
        super.finish();

        ActivityTracker.track(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate must come first; the device check then runs before any SDK setup.
        super.onCreate(savedInstanceState);
        checkRootAndExit();
        mAppboy = Braze.getInstance(this);
        // Must precede the first onResume, which subscribes the shared subscriber this creates.
        initFeedSubscriber();
        // AutofillManager exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerAutofillCallback();
        }
        // Attribution is started only while the container reports it is not ready.
        if (!AppContainer.from(this).isAttributionReady()) {
            trackInstallAttribution();
        }

        // Each activity instance gets its own receiver, which onDestroy unregisters.
        pinningFailureReceiver = new PinningFailureReportBroadcastReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(pinningFailureReceiver,
                new IntentFilter("com.datatheorem.android.trustkit.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT"));

    }

    /**
     * Hooks every subclass must implement; this class declares setupContent, bindViews,
     * refreshContent and loadData but never calls them, so each screen decides when they run.
     */
    protected abstract void setupContent();

    protected abstract void bindViews();

    /**
     * Creates the shared MessageDialog; call this before the dialog methods, because several of
     * them use mMessageDialog without creating it.
     */
    protected void initViews() {
        mMessageDialog = new MessageDialog(this);
        mFragmentManager = getSupportFragmentManager();
        mMetrics = new DisplayMetrics();

        // The boolean is turned into text and compared with "true"; on a debuggable build the
        // integer division by zero throws ArithmeticException, so initViews ends with that
        // exception there.
        String val = "" + isDebuggable(this);
        if ("true".equals(val)) {
            // we are debug
            int ddd = 1 / 0;
        }
    }



    /**
     * Signs the user out locally by setting both the stored user key and the AppboyManager user id
     * to an empty string.
     */
    public void clearUserSession() {
        AppPreferences.getInstance().setUserKey("");
        AppboyManager.getInstance().setUserId("");
    }

    protected abstract void refreshContent();

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline;
     * unlike isOnline this asks ConnectivityManager directly.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Sends a custom event with a single string property and no date.
     */
    public void logEvent(String eventName, String key, String value) {
        logEventWithDate(eventName, key, value, false);
    }

    /**
     * Builds one property key to value; with withDate true a second property named date holds the
     * current time. Example: ("Product_Searched_Manual", "Search_kw_manual", "roses", true) sends
     * both properties.
     */
    public void logEventWithDate(String eventName, String key, String query, boolean withDate) {
        BrazeProperties properties = new BrazeProperties();
        properties.addProperty(key, query);
        if (withDate) {
            properties.addProperty("date", new Date());
        }
        Braze.getInstance(this).logCustomEvent(eventName, properties);
    }

    /**
     * Same as logEvent but the single property keeps its boolean type.
     */
    public void logEventWithBoolean(String eventName, String key, boolean query) {
        BrazeProperties properties = new BrazeProperties();
        properties.addProperty(key, query);
        Braze.getInstance(this).logCustomEvent(eventName, properties);
    }

    /**
     * Sends the event with no properties.
     */
    public void logSimpleEvent(String eventName) {
        Braze.getInstance(this).logCustomEvent(eventName);
    }

    /**
     * Logs the search event, stores the keyword with the current time in the search history table,
     * then clears the text box on the UI thread, so callers may run it on a worker thread.
     */
    public void saveRecentSearch(final String query, final EditTextBackEvent editText) {
        // Any failure, including a null query, is logged and the text box is then left as it was.
        try {
            logEventWithDate("Product_Searched_Manual", "Search_kw_manual", query.trim(), true);
            SearchHistoryQuery searchHistoryQuery = new SearchHistoryQuery(DatabaseProvider.getDatabase());
            RecentSearchModel searchModel = new RecentSearchModel();
            // The keyword is stored trimmed: "  tulips " becomes "tulips".
            searchModel.setKeyword(query.trim());
            searchModel.setTimeStamp(System.currentTimeMillis());
            searchHistoryQuery.insert(searchModel);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editText.setText("");
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void searchProducts(final String query, final int productTypeCode) {
        // Each call replaces progressDialog with a new instance. The lookup receives that same
        // instance so it can close it when it finishes.
        progressDialog = new LoadingDialog(this);

        // When offline, ensureOnline shows the offline dialog and nothing else happens; the new
        // progressDialog stays hidden.
        if (ensureOnline()) {
            progressDialog.show();

            ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
            // The lookup gets the trimmed query, a null fourth argument and the progress dialog it
            // is expected to close; the listener runs when products arrive.
            zipCodeLookup.lookupProducts(this, productTypeCode, query.trim(), null,
                    progressDialog, new ProductsLoadedListener() {
                        @Override
                        public void onProductsLoaded(ArrayList<Product> products, int totalProducts) {
                            // A non-empty result ends the Crittercism Search transaction and opens
                            // the results screen with the products, the trimmed query and the
                            // total count; an empty list fails that transaction and shows a toast
                            // instead.
                            if (products.size() > 0) {
                                Crittercism.endTransaction("Search");
                                Intent intent = new Intent(RootBaseActivity.this, SearchResultListActivity.class);
                                intent.putExtra(AppConstants.PRODUCTS_KEY, products);
                                intent.putExtra("searchedText", query.trim());
                                intent.putExtra("total_count", totalProducts);
                                startActivity(intent);
                            } else {
                                Crittercism.failTransaction("Search");

                                ToastUtils.showToast(RootBaseActivity.this, RootBaseActivity.this.getResources().getString(R.string.alert_no_product));

                            }

                        }
                    });
        }
    }

    /**
     * Only a SETTINGS button is added, which opens this app's system settings page; the dialog is
     * cancelable, so a back press just closes it.
     */
    public void showSettingsAlert(final Context context, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(context);
                    }
                }).setCancelable(true)
                .show();
    }

    /**
     * Reads this package's version name by its fixed package id; any failure is logged and an
     * empty string returned.
     */
    public String getVersionName() {
        try {
            return getApplicationContext().getPackageManager().getPackageInfo(
                    "com.brabebex.androidapp2", 0).versionName;
        } catch (Exception e) {
            Logger.logException(e);
            return "";
        }
    }

    /**
     * Stays -1 when the lookup fails, so callers can tell a failure from a real code.
     */
    public int getVersionCode() {
        int versionCode = -1;
        try {
            versionCode = getApplicationContext().getPackageManager().getPackageInfo(
                    "com.brabebex.androidapp2", 0).versionCode;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return versionCode;
    }

    /**
     * Compares case-insensitively with each declared activity's name, which PackageManager gives
     * as the fully qualified class name, so pass that form; a lookup failure is logged and yields
     * false.
     */
    public boolean isActivityDeclared(String activity) {
        try {
            ActivityInfo[] activities = this.getPackageManager().getPackageInfo(this.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;
            for (int i = 0; i < activities.length; i++) {
                if (activities[i].name.equalsIgnoreCase(activity))
                    return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        return false;
    }

    /**
     * Returns the intent without starting it; returnToHome starts it and then finishes this
     * screen.
     */
    public Intent createHomeIntent() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return homeIntent;
    }

    /** Starts the given screen without keeping it in the back stack once the user leaves it. */
    public void startActivityWithoutHistory(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP hands the intent to a running HomeActivity through
     * onNewIntent and removes the screens above it instead of making a new instance.
     */
    public void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Finishing after the start keeps this screen from staying under home.
     */
    public void returnToHome() {
        startActivity(createHomeIntent());
        finish();
    }


    /**
     * Adds the underline bit to the existing paint flags; an empty or null text keeps whatever
     * text the view already shows.
     */
    protected void setUnderlinedText(TextView textView, String text) {
        textView.setPaintFlags(textView.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        if (!TextUtils.isEmpty(text))
            textView.setText(text);
    }

    /**
     * Setting the flags to zero removes the underline and every other paint flag on the view;
     * empty text is ignored as in setUnderlinedText.
     */
    protected void setPlainText(TextView textView, String text) {
        textView.setPaintFlags(0);
        if (!TextUtils.isEmpty(text))
            textView.setText(text);
    }

    /**
     * Shows the given HTML as styled text and selects the view
     */
    public void setHtmlText(final TextView textView, final String text) {
        // A null string leaves the view untouched.
        if (null != text) {
            textView.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }

    /**
     * colorRes is a color resource id resolved through ContextCompat; below API 21, where Window
     * has no setStatusBarColor, nothing happens.
     */
    public void setStatusBarColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    // Sets the selected/not selected accessibility labels of five tabs
    public void setTabAccessibility(int selectedTab, LinearLayout firstTab, LinearLayout secondTab,
                                    LinearLayout thirdTab, LinearLayout fourthTab, LinearLayout fifthTab,
                                    TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                                    TextView fourthLabel, TextView fifthLabel) {
        // Each tab's label is its visible text followed by the selected or not-selected string,
        // with no separator added here; selectedTab 3 marks only the third tab selected. Values
        // outside 1 to 5 change nothing.
        if (selectedTab == 1) {
            setAccessibilityLabel(firstTab, firstLabel.getText() + getString(R.string.accessibility_selected));
            setAccessibilityLabel(secondTab, secondLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(thirdTab, thirdLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fourthTab, fourthLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fifthTab, fifthLabel.getText() + getString(R.string.accessibility_not_selected));
        } else if (selectedTab == 2) {
            setAccessibilityLabel(firstTab, firstLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(secondTab, secondLabel.getText() + getString(R.string.accessibility_selected));
            setAccessibilityLabel(thirdTab, thirdLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fourthTab, fourthLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fifthTab, fifthLabel.getText() + getString(R.string.accessibility_not_selected));
        } else if (selectedTab == 3) {
            setAccessibilityLabel(firstTab, firstLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(secondTab, secondLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(thirdTab, thirdLabel.getText() + getString(R.string.accessibility_selected));
            setAccessibilityLabel(fourthTab, fourthLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fifthTab, fifthLabel.getText() + getString(R.string.accessibility_not_selected));
        } else if (selectedTab == 4) {
            setAccessibilityLabel(firstTab, firstLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(secondTab, secondLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(thirdTab, thirdLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fourthTab, fourthLabel.getText() + getString(R.string.accessibility_selected));
            setAccessibilityLabel(fifthTab, fifthLabel.getText() + getString(R.string.accessibility_not_selected));
        } else if (selectedTab == 5) {
            setAccessibilityLabel(firstTab, firstLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(secondTab, secondLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(thirdTab, thirdLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fourthTab, fourthLabel.getText() + getString(R.string.accessibility_not_selected));
            setAccessibilityLabel(fifthTab, fifthLabel.getText() + getString(R.string.accessibility_selected));
        }
    }


    /**
     * Returns true when connected; otherwise shows the offline dialog, headed "Sorry" with the
     * offline text, and returns false. An exception from the check is logged and also gives false,
     * without a dialog.
     */
    public boolean ensureOnline() {
        try {

            if (NetworkUtils.isConnected(this)) {
                return true;
            } else {

                showOfflineError(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."),
                        this.getResources().getString(R.string.app_name), "");
                return false;

            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        return false;
    }

    /**
     * Same check as ensureOnline but silent: no dialog when offline.
     */
    public boolean isOnline() {
        try {
            if (NetworkUtils.isConnected(this)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }

        return false;
    }

    // Returns true when the permission of the given type still has to be requested
    public boolean isPermissionRequired(String type) {

        // Runtime checks apply only above API 22, so on API 22 and lower every type returns false,
        // as does a type matching none of the four keys. type must be non-null, and location
        // checks only ACCESS_COARSE_LOCATION.
        boolean permissionRequired = false;

        if (type.equalsIgnoreCase(AppConstants.PERMISSION_CONTACTS)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_CONTACTS) !=
                            PackageManager.PERMISSION_GRANTED) {
                permissionRequired = true;
            }
        } else if (type.equalsIgnoreCase(AppConstants.PERMISSION_CAMERA)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                permissionRequired = true;
            }
        } else if (type.equalsIgnoreCase(AppConstants.PERMISSION_LOCATION)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                permissionRequired = true;
            }
        } else if (type.equalsIgnoreCase(AppConstants.PERMISSION_STORAGE)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                permissionRequired = true;
            }
        }

        return permissionRequired;
    }

    /**
     * Request code 1 is the code requestPermission uses. For each denied permission whose
     * rationale the system will no longer show, the settings alert opens; several such denials
     * would open several alerts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults is indexed in step with permissions.
                for (int i = 0, len = permissions.length; i < len; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            // user also checked "never ask again": point to the app settings
                            showSettingsAlert(this, mPermissionDeniedMessage);
                        }
                    }
                }
                break;
        }
    }

    /**
     * type goes straight to the system as the permission name, so it must be a Manifest.permission
     * value; context is cast to Activity and must be one. Below API 21 nothing is requested, and
     * the answer arrives in onRequestPermissionsResult with code 1.
     */
    public void requestPermission(Context context, String type, String customDescription) {
        if (Build.VERSION.SDK_INT >= 21) {
            Activity activity = (Activity) context;
            ActivityCompat.requestPermissions(activity,
                    new String[]{type}, 1);
            ActivityCompat.shouldShowRequestPermissionRationale(activity, type);
        }
    }

    /**
     * REORDER_TO_FRONT moves an existing instance of cls to the top of the task instead of
     * creating a second one; if none exists a new one starts.
     */
    public void bringActivityToFront(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * These four country checks only forward to CheckoutConstant, where the matching rules live.
     */
    public boolean isUsa(String country) {
        return CheckoutConstant.checkWhetherCountryIsUSA(country);
    }

    public boolean isUsaOrCanada(String country) {
        return CheckoutConstant.checkWhetherCountryIsUSAOrCanada(country);
    }

    public boolean isCanada(String country) {
        return CheckoutConstant.checkWhetherCountyIsCanada(country);
    }

    public boolean isUk(String country) {
        return CheckoutConstant.checkWhetherCountyIsUK(country);
    }

    /**
     * Both strings must be non-null and matching ignores case: ("fpt", "0") is true, ("FPT", "1")
     * is false.
     */
    public boolean isFptZero(String showFallOptions, String callCode) {
        return (showFallOptions.equalsIgnoreCase("FPT") && (callCode.equalsIgnoreCase("0")));
    }

    public boolean isGptZero(String showFallOptions, String callCode) {
        return (showFallOptions.equalsIgnoreCase("GPT") && (callCode.equalsIgnoreCase("0")));
    }

    /**
     * True when the option is GPT or FPT and the call code is 1 or 2, ignoring case; ("GPT", "2")
     * is true, while ("GPT", "0") is false here and true for isGptZero.
     */
    public boolean isPartnerOption(String showFallOptions, String callCode) {
        return ((showFallOptions.equalsIgnoreCase("GPT") || (showFallOptions.equalsIgnoreCase("FPT"))))
                && ((callCode.equalsIgnoreCase("1")) || (callCode.equalsIgnoreCase("2")));
    }

    @Override
    protected void onDestroy() {
        // The message dialog is dismissed before super.onDestroy, while the window is still
        // attached.
        if (null != mMessageDialog && mMessageDialog.isShowing()) {
            mMessageDialog.dismiss();
        }
        super.onDestroy();

        ActivityTracker.track(this);
        Logger.logInfo(this.getClass().getSimpleName(), "onDestroy");
        // cancel, unlike dismiss, also fires any cancel listener set on the progress dialog.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pinningFailureReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.track(this);
        // Registering here and unregistering in onPause limits in-app messages to the screen in
        // the foreground.
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this);
        // Clears the flag set in onStart, so it is true only between onStart and the following
        // onResume.
        if (mAppStarted) {
            mAppStarted = false;
        }
        // Subscribes the shared subscriber first and then asks for a refresh, so the refreshed
        // feed's unread count reaches it.
        mAppboy.subscribeToFeedUpdates(mFeedUpdateSubscriber);
        mAppboy.requestFeedRefresh();

    }

    protected abstract void loadData();

    @Override
    protected void onPause() {
        super.onPause();
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each started activity opens a Braze session that onStop closes; the two must stay
        // balanced.
        Braze.getInstance(this).openSession(this);
        Logger.logDebug("111111111111111111111 Appboy.getInstance");
        mAppStarted = true;
        Logger.logInfo(this.getClass().getSimpleName(), "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.logInfo(this.getClass().getSimpleName(), "onStop");
        Braze.getInstance(this).closeSession(this);
        // A progress dialog still showing is dismissed once the screen is no longer visible.
        dismissProgressDialog();
    }

    /**
     * Empty hook that mLayoutListener calls with the keyboard height in pixels; subclasses
     * override it to react.
     */
    protected void onKeyboardShown(int height) {
    }

    /**
     * Empty hook that mLayoutListener calls on every layout pass that finds no keyboard.
     */
    protected void onKeyboardHidden() {
    }

    /**
     * Returns the text before the first space of the stored display name: "first last" gives
     * "first", a name without spaces is returned whole, and a null value throws inside the try,
     * which is logged and yields "".
     */
    public String getUserFirstName() {
        try {
            String display = AppPreferences.getInstance().getString("key_user_display_name");
            return display.split(" ")[0];
        } catch (Exception e) {
            Logger.logException(e);
        }
        return "";
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit in the application's flags.
     */
    public boolean isDebuggable(Context ctx) {
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void openAppSettings(Context context) {
        if (null == context) {
            return;
        }

        // Opens this package's system App info page. NEW_TASK lets any context start it, while
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page off the back stack and out of recents
        // once the user leaves it.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(intent);
    }

    /**
     * Registers the cancelling autofill callback again on each click, on API 26 and up only.
     */
    private void onEditTextClick(View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerAutofillCallback();
        }
    }

    /**
     * Gives the view the role "Button" and the given label through AccessibilityUtils.
     */
    private void setAccessibilityLabel(View view, String text) {
        AccessibilityUtils.setAccessibility(view, "Button", text);
    }

    /**
     * Returning false leaves the long click unconsumed, so the view's default long-press handling
     * still runs.
     */
    private boolean onEditTextLongClickDefault(View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerAutofillCallback();
        }
        return false;
    }

    //Handle field click
    private void onFieldClick(View v) {
        // AutofillManager calls need API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestAutofill(v);
        }
    }

    /**
     * Returns false so the long click is not consumed.
     */
    private boolean onFieldLongClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestAutofill(v);
        }
        return false;
    }

    //Handle click on Dismiss dialog button
    private void onDismissDialogClick(View view) {
        // Every dialog button handler below dismisses the shared dialog and resets
        // FlowersApp.defaultFlag, which each dialog method sets to true; the flag thus goes true
        // at show and false at the button click.
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
    }

    //Handle click on OK dialog button
    private void onOkDialogClick(View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
    }

    //Handle click on OK button of the titled message dialog
    private void onTitledMessageOkClick(View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
    }

    //Handle click on Callback dialog button
    private void onCallbackDialogClick(ActionCallback actionCallback, View view) {
        // The callback runs after the dismiss and the flag reset, so it may open another dialog on
        // the same instance.
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        actionCallback.onAction();
    }

    //Handle click on Dismiss error dialog button
    private void onDismissErrorClick(View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
    }

    //Handle click on Dismiss warning dialog button
    private void onDismissWarningClick(View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
    }

    //Handle click on Retry callback dialog button
    private void onRetryCallbackClick(ActionCallback actionCallback, View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        actionCallback.onAction();
    }

    //Handle click on positive action dialog button
    private void onPositiveActionClick(AddressConfirmCallback addressConfirmCallback, View view) {
        // The confirm handlers differ only in which AddressConfirmCallback method they call:
        // positive, accept, yes and exit-confirm call onConfirm; negative, no and exit-cancel call
        // onCancel.
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onConfirm();
    }

    //Handle click on negative action dialog button
    private void onNegativeActionClick(AddressConfirmCallback addressConfirmCallback, View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onCancel();
    }

    //Handle click on accept dialog button
    private void onAcceptClick(AddressConfirmCallback addressConfirmCallback, View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onConfirm();
    }

    //Handle click on yes dialog button
    private void onYesClick(AddressConfirmCallback addressConfirmCallback, View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onConfirm();
    }

    //Handle click on no dialog button
    private void onNoClick(AddressConfirmCallback addressConfirmCallback, View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onCancel();
    }

    /**
     * Bound to the Dismiss button by showOfflineError.
     */
    private void onFieldClickDismissWarning(View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
    }

    //Handle click on exit confirm dialog button
    private void onExitConfirmClick(AddressConfirmCallback addressConfirmCallback,
                                    View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onConfirm();
    }

    //Handle click on exit cancel dialog button
    private void onExitCancelClick(AddressConfirmCallback addressConfirmCallback,
                                   View view) {
        mMessageDialog.dismiss();
        FlowersApp.defaultFlag = false;
        addressConfirmCallback.onCancel();
    }

    /**
     * Asks the system to show autofill for v and registers a new callback on every call; that
     * callback only forwards to the default implementation.
     */
    private void requestAutofill(View v) {
        AutofillManager afm = getSystemService(AutofillManager.class);
        // getSystemService returns null when the autofill service is unavailable, and then nothing
        // happens.
        if (afm != null) {
            afm.requestAutofill(v);

            afm.registerCallback(new AutofillManager.AutofillCallback() {
                @Override
                public void onAutofillEvent(View view, int event) {
                    super.onAutofillEvent(view, event);
                }
            });
        }
    }

    /**
     * Creates the dialog only when none exists, so an instance made by searchProducts is reused.
     * It is shown unless already visible or the activity is finishing, and outside touches never
     * cancel it.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Callers guard this to API 26 and up. For each of the shown, hidden and unavailable events
     * the callback cancels the current autofill session, closing autofill as it appears; every
     * call adds another callback.
     */
    public void registerAutofillCallback() {
        AutofillManager manager = getSystemService(AutofillManager.class);
        manager.registerCallback(new AutofillManager.AutofillCallback() {
            @Override
            public void onAutofillEvent(View view, int event) {
                super.onAutofillEvent(view, event);
                switch (event) {
                    case EVENT_INPUT_SHOWN:
                        manager.cancel();
                        break;
                    case EVENT_INPUT_HIDDEN:
                        manager.cancel();
                        break;
                    case EVENT_INPUT_UNAVAILABLE:
                        manager.cancel();
                        break;
                }
            }
        });
    }

    /**
     * Only isFinishing is checked, so an activity destroyed without finishing still counts as
     * alive.
     */
    public boolean isActivityAlive() {
        return !isFinishing();
    }

    /**
     * Checks liveness on the calling thread, then posts the show to the UI thread, where
     * showProgressDialog checks isFinishing again.
     */
    public void showProgressSafely() {
        if (isActivityAlive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog();
                }
            });
        }
    }

    /**
     * The subscriber is static, so removing it stops feed updates for every activity until the
     * next onResume subscribes it again.
     */
    public void removeFeedSubscription() {
        if (null != mFeedUpdateSubscriber) {
            mAppboy.removeSingleSubscription(mFeedUpdateSubscriber, FeedUpdatedEvent.class);
        }
    }

    // Stores the unread news feed card count whenever the feed is updated
    public void initFeedSubscriber() {
        // Built only once per process; later activities reuse the same instance.
        if (mFeedUpdateSubscriber == null) {
            mFeedUpdateSubscriber = new IEventSubscriber<FeedUpdatedEvent>() {
                @Override
                public void trigger(FeedUpdatedEvent event) {
                    Logger.logInfo("event---news_count---", "" + event.getUnreadCardCount());
                    try {
                        // Saved under the preference key "count"; on failure the trace is printed
                        // and the previous count kept.
                        int unreadCardCount = event.getUnreadCardCount();
                        AppPreferences.getInstance().putInt("count", unreadCardCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }


    /** A service's error: its dialog (a screen that shows its own dialog too only changes its text). */
    public void handleError(Exception e, Activity parent) {
        // Only a ServiceError produces a dialog, headed with the app name; any other exception is
        // ignored here.
        if (e instanceof ServiceError) {
            showErrorDialog((ServiceError) e, getString(R.string.app_name));
        }
    }

    // ---- under the names that the screens call ----

    public void changeStatusBarColor(int colorRes) {
        setStatusBarColor(colorRes);
    }

    /** Analytics and messaging events, under the names their screens call. */
    public void logAppboyEvent(String event) {
        logSimpleEvent(event);
    }

    public void sendEventsAnlytics(String event) {
        logSimpleEvent(event);
    }

    /**
     * category becomes the event name and action the property key, with an empty value: ("Cart",
     * "Open") sends event Cart with Open set to "".
     */
    public void trackEvent(String category, String action) {
        logEvent(category, action, "");
    }

    /**
     * label becomes the property value.
     */
    public void trackEventWithLabel(String category, String action, String label) {
        logEvent(category, action, label);
    }

    public void logAnalyticsEvent(String category, String action, String label) {
        logEvent(category, action, label);
    }

    /**
     * Example: "Cart" sends event "Viewed_Cart" with property Cart set to "Cart viewed".
     */
    public void logScreenView(String screen) {
        logEvent("Viewed_" + screen, screen, screen + " viewed");
    }

    /** A service's error: its dialog under the title, and its handling. */
    public void showServiceError(ServiceError error, String title) {
        showErrorDialog(error, title);
    }

    public void showServiceErrorDialog(ServiceError error, String title) {
        showErrorDialog(error, title);
    }

    public void handleServiceError(ServiceError error, Activity parent) {
        handleError(error, parent);
    }

    /**
     * Both names go through dismissProgressDialog and its checks.
     */
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    public void hideProgressIfShown() {
        dismissProgressDialog();
    }

    public boolean isNetworkAvailable() {
        return isNetworkConnected();
    }

    public boolean isActivityRunning() {
        return isActivityAlive();
    }

    public boolean isCanadaOrUsa(String country) {
        return isUsaOrCanada(country);
    }

    public boolean needsPermission(String type) {
        return isPermissionRequired(type);
    }

    /**
     * The negation of isPermissionRequired, so it is also true on API 22 and lower and for types
     * matching no key.
     */
    public boolean hasPermission(String type) {
        return !isPermissionRequired(type);
    }

    /**
     * Dismisses only when the dialog exists, the activity is not finishing and the dialog is
     * showing; on a finishing activity onDestroy cancels it instead.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && isActivityAlive() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the dialog without showing it, so callers must call show(). OK calls
     * listener.onConfirm when a listener was given, Cancel only dismisses, and an outside touch
     * cancels.
     */
    public Dialog createConfirmDialog(Context context, String title, String message,
                                      final BaseActivity.ConfirmListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
        dialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        Dialog confirmDialog = dialog.create();
        confirmDialog.setCanceledOnTouchOutside(true);
        return confirmDialog;
    }

    /**
     * On API 26 and up, marks the window's decor view as not important for autofill together with
     * all its descendants, then routes the field's clicks and long clicks to the handlers that
     * register the cancelling autofill callback.
     */
    @SuppressLint("WrongConstant")
    public void setupAutofillField(EditText editText) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View rootView = getWindow().getDecorView();
            rootView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditTextClick(view);
            }
        });
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onEditTextLongClickDefault(view);
            }
        });
    }

    // Set up touch listener for non-text box views to hide keyboard.
    public void setupUI(View view) {
        // A new listener replaces mOnTouchListener on every call, including each recursive one.
        mOnTouchListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(RootBaseActivity.this);
                // Returning false does not consume the touch, so the view still receives it after
                // the keyboard is hidden.
                return false;
            }
        };

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText) && (!(view instanceof Button))
                && !(view instanceof Spinner)) {
            // EditText, Button and Spinner keep their own touch handling, so tapping them does not
            // hide the keyboard this way.
            view.setOnTouchListener(mOnTouchListener);
        }
        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Containers get the listener too and then recurse into each child, so one call on the
            // root covers the whole tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Unlike setupAutofillField, these handlers request autofill on the touched field on API 26
     * and up; long clicks stay unconsumed.
     */
    public void setupFieldClickListeners(EditText name) {
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFieldClick(view);
            }
        });
        name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onFieldLongClick(view);
            }
        });
    }

    public void logMessage(String message) {

    }

    /**
     * Leaves a Crittercism breadcrumb with the message.
     */
    public void reportToCrittercism(String message) {
        Crittercism.leaveBreadcrumb(message);
    }

    /**
     * Sends the Order_Completed custom event, with addOn filling purchase_items;
     * productCheckoutModel must be non-null.
     */
    public void logOrderCompleted(final String orderId, final String addOn, ProductCheckoutModel productCheckoutModel) {

        BrazeProperties properties = new BrazeProperties();
        properties.addProperty("order_no", orderId);
        properties.addProperty("purchase_items", addOn);
        properties.addProperty("Recipient_zip_code", productCheckoutModel.getDeliverZipCode());
        properties.addProperty("recipient_first_name", productCheckoutModel.getFirstName());
        properties.addProperty("recipient_last_name", productCheckoutModel.getLastName());
        properties.addProperty("Recipient_address_one", productCheckoutModel.getAddressOne());
        properties.addProperty("Recipient_address_two", productCheckoutModel.getAddressTwo());
        Braze.getInstance(this).logCustomEvent("Order_Completed", properties);
    }

    public void setAppboyUserName(final String email, final String firstName, final String lastName) {
        Braze.getInstance(this).getCurrentUser().setEmail(email);
        Braze.getInstance(this).getCurrentUser().setFirstName(firstName);
        Braze.getInstance(this).getCurrentUser().setLastName(lastName);
    }

    /**
     * Email comes from stored preferences, not from userDetails. Gender is set only for exactly
     * "F" or "M", case-sensitive, and the phone number is set unconditionally, while each custom
     * attribute is added only when non-null and, through addAppboyStringAttribute, non-empty.
     */
    public void setAppboyUser(UserDetails userDetails) {
        Logger.logDebug("AAAAA email>>>>" + AppPreferences.getInstance().getString("key_user_email"));
        Braze.getInstance(this).getCurrentUser().setEmail(AppPreferences.getInstance().getString("key_user_email"));
        Braze.getInstance(this).getCurrentUser().setFirstName(userDetails.getNameGivenNameOne());
        Braze.getInstance(this).getCurrentUser().setLastName(userDetails.getNameLastName());
        Braze.getInstance(this).getCurrentUser().setCountry(userDetails.getAddressMainCountry());
        Braze.getInstance(this).getCurrentUser().setHomeCity(userDetails.getAddressMainCity());
        if (userDetails.getGender() != null
                && (userDetails.getGender().equals("F") || userDetails.getGender().equals("M"))) {
            Braze.getInstance(this).getCurrentUser()
                    .setGender(userDetails.getGender().equals("F") ? Gender.FEMALE : Gender.MALE);
        }
        Braze.getInstance(this).getCurrentUser().setPhoneNumber(userDetails.getContactMethodMainReferenceNumber());
        if (userDetails.getContactMethodMainReferenceNumber() != null) {
            addAppboyStringAttribute("Order_Billing_Phone_Number", userDetails.getContactMethodMainReferenceNumber());
        }
        if (userDetails.getAddressMainZipCode() != null) {
            addAppboyStringAttribute("Order_Billing_Zip_Code", userDetails.getAddressMainZipCode());
        }
        if (userDetails.getNameGivenNameOne() != null) {
            addAppboyStringAttribute("Order_Billing_First_Name", userDetails.getNameGivenNameOne());
        }
        if (userDetails.getNameLastName() != null) {
            addAppboyStringAttribute("Order_Billing_Last_Name\t", userDetails.getNameLastName());
        }
        if (userDetails.getAddressMainCountry() != null) {
            addAppboyStringAttribute("Order_Billing_Country", userDetails.getAddressMainCountry());
        }
        if (userDetails.getIdPK() != null) {
            addAppboyStringAttribute("userID", userDetails.getIdPK());
        }
    }

    /**
     * Stores a real boolean attribute and logs whether Braze accepted it;
     * addAppboyBooleanAttribute stores the text "true" or "false" instead.
     */
    public void setAppboyBooleanFlag(final String key, final boolean value) {
        boolean isDone = Braze.getInstance(this).getCurrentUser().setCustomUserAttribute(key, value);
        Logger.logDebug("AAAAAA appBoyAddCustomBooleanAttribute >> ".concat(isDone + ", Data: Key:" + key + ",value:" + value));
    }

    /**
     * Sets the attribute to the current time and logs whether Braze accepted it.
     */
    public void setAppboyTimeAttribute(final String key) {
        boolean isDone = Braze.getInstance(this).getCurrentUser().setCustomUserAttributeToNow(key);
        Logger.logDebug("AAAAAA appBoyAddAttributeTimeNow >> ".concat(isDone + ""));
    }

    /**
     * Appends value to the custom array attribute key; an empty or null key or value skips the
     * call silently.
     */
    public void addAppboyArrayItem(final String key, final String value) {
        if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
            boolean isDone = Braze.getInstance(this).getCurrentUser()
                    .addToCustomAttributeArray(key, value);
            Logger.logDebug("AAAAAA appBoyAddCustomAttributeArray >> ".concat(isDone + ", Data: Key:" + key + ",value:" + value));
        }
    }

    /**
     * No empty-key check here, unlike the string variants.
     */
    public void addAppboyIntAttribute(final String key, final int val) {
        boolean isDone = Braze.getInstance(this).getCurrentUser()
                .setCustomUserAttribute(key, val);
        Logger.logDebug("AAAAAA appBoyAddCustomAttributeArray >> ".concat(isDone + ", Data: Key:" + key + ",value:" + val));
    }

    /**
     * An empty or null key or value skips the call; logPurchaseEvent and setAppboyUser depend on
     * this for optional fields.
     */
    public void addAppboyStringAttribute(final String key, final String val) {
        if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(val))) {
            boolean isDone = Braze.getInstance(this).getCurrentUser()
                    .setCustomUserAttribute(key, val);
            Logger.logDebug("AAAAAA appBoyAddCustomAttributeArray >> ".concat(isDone + ", Data: Key:" + key + ",value:" + val));
        }
    }

    /**
     * Stores the text "true" or "false", not a boolean attribute.
     */
    public void addAppboyBooleanAttribute(final String key, final boolean val) {
        String newVal = (val) ? "true" : "false";
        boolean isDone = Braze.getInstance(this).getCurrentUser()
                .setCustomUserAttribute(key, newVal);
        Logger.logDebug("AAAAAA appBoyAddCustomAttributeArray >> ".concat(isDone + ", Data: Key:" + key + ",value:" + val));
    }

    /**
     * Replaces the whole array attribute; a null array or an empty key skips it.
     */
    public void setAppboyStringArray(final String key, final String[] val) {
        if (!(TextUtils.isEmpty(key) || val == null)) {
            boolean isDone = Braze.getInstance(this).getCurrentUser()
                    .setCustomAttributeArray(key, val);
            Logger.logDebug("AAAAAA appBoyAddCustomAttributeArray >> ".concat(isDone + ", Data: Key:" + key + ",value:" + val));
        }
    }

    /**
     * Starts the container's attribution manager, then reads Tracker.getAttribution(); only a
     * non-empty result marks attribution as sent. That JSON is then parsed, reading campaign and
     * tracker when its attribution field is not "false"; a parse error is ignored.
     */
    public void trackInstallAttribution() {
        AppContainer container =  AppContainer.from(this);
        container.getAttributionManager().start();

        String attributionString = Tracker.getAttribution();
        if (!attributionString.isEmpty()) {
            container.setAttributionSent(true);
            try {
                JSONObject results = new JSONObject(attributionString);
                if (!"false".equals(results.optString("attribution", "false"))) {
                    String campaign = results.optString("campaign");
                    String network = results.optString("tracker");
                }
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Needs the dialog from initViews: it is used without being created, and any exception, a null
     * dialog included, is swallowed so nothing shows. Outside touches do not close it, and OK runs
     * the callback after the dismiss.
     */
    public void showServiceErrorWithCallback(ServiceError serviceError, String title, final ActionCallback actionCallback) {
        try {
            FlowersApp.defaultFlag = true;
            mMessageDialog.setTitle(title);
            mMessageDialog.setCanceledOnTouchOutside(false);
            mMessageDialog.setMessage(serviceError.getErrorMessage());
            if (null != mMessageDialog) {
                mMessageDialog.show();
            }
            mMessageDialog.findButton(R.string.ok)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCallbackDialogClick(actionCallback, view);
                        }
                    });
        } catch (Exception ex) {
        }
    }

    /**
     * Same flow as showServiceErrorWithCallback, with a plain message and an empty title.
     */
    public void showCallbackMessage(String message, final ActionCallback actionCallback) {
        try {
            FlowersApp.defaultFlag = true;
            mMessageDialog.setTitle("");
            mMessageDialog.setCanceledOnTouchOutside(false);
            mMessageDialog.setMessage(message);
            if (null != mMessageDialog) {
                mMessageDialog.show();
            }
            mMessageDialog.findButton(R.string.ok)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRetryCallbackClick(actionCallback, view);
                        }
                    });
        } catch(Exception ex) {
        }
    }

    /**
     * No try block and no creation, so initViews must have run. The title is not set here, so a
     * title left by an earlier call stays visible; outside touches close it.
     */
    public void showDismissMessage(String message) {

        FlowersApp.defaultFlag = true;
        mMessageDialog.setCanceledOnTouchOutside(true);
        mMessageDialog.setMessage(message);
        if (null != mMessageDialog) {
            mMessageDialog.show();
        }

        mMessageDialog.findButton(R.string.dismiss)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDismissErrorClick(view);
                    }
                });
    }

    /**
     * Like showDismissMessage but with an OK button; the title likewise stays from any earlier
     * call.
     */
    public void showMessageDialog(String message) {
        FlowersApp.defaultFlag = true;
        mMessageDialog.setCanceledOnTouchOutside(true);
        mMessageDialog.setMessage(message);
        if (null != mMessageDialog) {
            mMessageDialog.show();
        }

        mMessageDialog.findButton(R.string.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOkDialogClick(view);
                    }
                });

    }

    /**
     * Sets both title and message, and outside touches close it.
     */
    public void showTitledMessage(String title, String message) {
        FlowersApp.defaultFlag = true;
        mMessageDialog.setCanceledOnTouchOutside(true);
        mMessageDialog.setTitle(title);
        mMessageDialog.setMessage(message);
        if (null != mMessageDialog) {
            mMessageDialog.show();
        }

        mMessageDialog.findButton(R.string.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTitledMessageOkClick(view);
                    }
                });
    }

    //Show warning dialog
    public void showErrorMessage(ServiceError serviceError, String heading, String message) {
        // Creates the dialog if needed and shows it only when not already visible; the heading is
        // always "Sorry" and the text comes from serviceError.
        try {
            FlowersApp.defaultFlag = true;
            if (this.mMessageDialog == null) {
                this.mMessageDialog = new MessageDialog(this);
            }
            this.mMessageDialog.setCanceledOnTouchOutside(true);
            this.mMessageDialog.setMessage(serviceError.getErrorMessage());
            this.mMessageDialog.setHeading("Sorry");
            if (mMessageDialog != null && !mMessageDialog.isShowing()) {
                this.mMessageDialog.show();
            }
            this.mMessageDialog.findButton(R.string.dismiss)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onDismissWarningClick(view);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Show error dialog
    public void showErrorDialog(ServiceError serviceError, String heading) {
        // The message is chosen by first match: OFFLINE code, then exact message texts ignoring
        // case, then the Unauthorized status code, then any non-empty message, then a generic
        // fallback. Message matches come before the code test, so an Unauthorized error with text
        // "The user already exists." shows that text.
        try {
            FlowersApp.defaultFlag = true;
            if (this.mMessageDialog == null) {
                this.mMessageDialog = new MessageDialog(this);
            }
            this.mMessageDialog.setCanceledOnTouchOutside(true);
            // Only the OFFLINE case sets the heading; the other cases keep whatever heading the
            // dialog already had.
            if (serviceError.getErrorCode() == ServiceError.OFFLINE) {
                this.mMessageDialog.setHeading("Sorry");
                this.mMessageDialog.setMessage(serviceError.getErrorMessage());
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("Incorrect current password.")) {
                this.mMessageDialog.setMessage("Incorrect current password.");
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("Invalid Zip Code for Brand")) {
                this.mMessageDialog.setMessage("This product is not avaliable for the Zipcode you have selected. Please try other products.");
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("No wallets added till now")) {
                this.mMessageDialog.setMessage("No wallets added till now");
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("Wallet cannot have duplicates")) {
                this.mMessageDialog.setMessage("Wallet cannot have duplicates");
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("The supplied credentials are incorrect")) {
                this.mMessageDialog.setMessage(serviceError.getErrorMessage());
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("The user already exists.")) {
                this.mMessageDialog.setMessage(serviceError.getErrorMessage());
            } else if (serviceError.getErrorMessage().equalsIgnoreCase("2317")) {
                this.mMessageDialog.setMessage(getString(R.string.product_not_available_message));
            } else if (serviceError.getErrorCode() == ResponseStatus.Unauthorized.getCode()) {
                // A stored login flag of "1" picks the logged-in text; any other value gets the
                // generic retry text.
                String isLogin = AppPreferences.getInstance().getString("key_is_login");
                if (isLogin.equalsIgnoreCase("1")) {
                    this.mMessageDialog.setMessage(getString(R.string.unauthorized_login));
                } else {
                    this.mMessageDialog.setMessage("Sorry, please try again.");
                }
            } else if (!StringUtils2.isEmpty(serviceError.getErrorMessage())) {
                this.mMessageDialog.setMessage(serviceError.getErrorMessage());
            } else {
                this.mMessageDialog.setMessage("Sorry, please try again.");
            }
            if (mMessageDialog != null && !mMessageDialog.isShowing()) {
                // Error code 102 sets the message but leaves the dialog hidden.
                if (serviceError.getErrorCode() == 102L) {
                    this.mMessageDialog.dismiss();
                } else {
                    this.mMessageDialog.show();
                }
            }

            // The Dismiss handler is bound even when the dialog stays hidden.
            this.mMessageDialog.findButton(R.string.dismiss)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onDismissDialogClick(view);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void showConfirmDialog(String heading, String message, String primaryText,
                                     String secondaryText, boolean showSecondary, boolean cancelable,
                                     final AddressConfirmCallback addressConfirmCallback) {
        // Buttons are found by their text, so primaryText and secondaryText must match the
        // dialog's buttons. cancelable controls both back and outside touch, and a cancel that way
        // calls neither callback; with showSecondary false the second button is hidden, leaving
        // onConfirm as the only callback.
        FlowersApp.defaultFlag = true;

        if (null == mMessageDialog)
            mMessageDialog = new MessageDialog(this);

        this.mMessageDialog.setTitle(heading);
        this.mMessageDialog.setCanceledOnTouchOutside(cancelable);
        this.mMessageDialog.setCancelable(cancelable);
        this.mMessageDialog.setMessage(message);

        if (null != mMessageDialog) {
            mMessageDialog.show();
        }

        this.mMessageDialog.findPrimaryButtonByText(primaryText)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPositiveActionClick(addressConfirmCallback, view);
                    }
                });

        if (showSecondary)
            this.mMessageDialog.findSecondaryButtonByText(secondaryText)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onNegativeActionClick(addressConfirmCallback, view);
                        }
                    });
        else
            this.mMessageDialog.setSecondaryButtonVisible(false);

    }

    //Show offline dialog
    public void showOfflineError(ServiceError errorCode, String heading, String message) {
        try {
            // The secondary button of an existing dialog is hidden, since the offline message
            // offers only Dismiss; a missing dialog is created afterwards.
            FlowersApp.defaultFlag = true;
            if (null != mMessageDialog) {
                this.mMessageDialog.setSecondaryButtonVisible(false);
            }
            if (this.mMessageDialog == null) {
                this.mMessageDialog = new MessageDialog(this);
            }
            this.mMessageDialog.setCanceledOnTouchOutside(true);
            this.mMessageDialog.setMessage(errorCode.getErrorMessage());
            this.mMessageDialog.setHeading("Sorry");

            if (null != mMessageDialog && !mMessageDialog.isShowing()) {
                mMessageDialog.show();
            }

            this.mMessageDialog.findButton(R.string.dismiss)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onFieldClickDismissWarning(view);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Show save filled data dialog
    protected void showSaveDataDialog(
            final AddressConfirmCallback addressConfirmCallback) {
        // Requires an existing dialog. Yes calls onConfirm and No calls onCancel, each after the
        // usual dismiss and flag reset.
        FlowersApp.defaultFlag = true;
        this.mMessageDialog.setCanceledOnTouchOutside(true);
        this.mMessageDialog.setMessage(getString(R.string.Sav_filled_data));
        this.mMessageDialog.show();
        this.mMessageDialog.findButton(R.string.Yes)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onYesClick(addressConfirmCallback, view);
                    }
                });
        this.mMessageDialog.findSecondaryButton(R.string.No)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNoClick(addressConfirmCallback, view);
                    }
                });
    }

    /**
     * Call after the content view is set; the layout must contain R.id.search_activity, and the
     * listener then fires on every layout pass of that tree.
     */
    protected void setupSearchLayoutListener() {
        mSearchActivityView = (ViewGroup) findViewById(R.id.search_activity);
        mSearchActivityView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    //Show exit confirm dialog
    protected void showExitDialog(final AddressConfirmCallback addressConfirmCallback) {
        // Same shape as showSaveDataDialog with the exit text: Yes confirms, No cancels.
        FlowersApp.defaultFlag = true;
        this.mMessageDialog.setCanceledOnTouchOutside(true);
        this.mMessageDialog.setMessage(getString(R.string.Exit_App));
        this.mMessageDialog.show();
        this.mMessageDialog.findButton(R.string.Yes)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onExitConfirmClick(addressConfirmCallback, view);
                    }
                });
        this.mMessageDialog.findSecondaryButton(R.string.No)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onExitCancelClick(addressConfirmCallback, view);
                    }
                });
    }

    protected void showAlertWithCallback(String heading, String message, final AddressConfirmCallback addressConfirmCallback) {
        // Neither back nor an outside touch closes it, so the OK button, which calls onConfirm, is
        // the only way out.
        FlowersApp.defaultFlag = true;

        if (null == mMessageDialog)
            mMessageDialog = new MessageDialog(this);

        mMessageDialog.setTitle(heading);
        this.mMessageDialog.setCanceledOnTouchOutside(false);
        this.mMessageDialog.setCancelable(false);
        this.mMessageDialog.setMessage(message);

        this.mMessageDialog.show();

        this.mMessageDialog.findButton(R.string.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAcceptClick(addressConfirmCallback, view);
                    }
                });
    }


    /**
     * Later events and attributes are recorded under the Braze user with this id.
     */
    public void changeAppboyUser(String userId) {
        Braze.getInstance(this).changeUser(userId);
    }

}
