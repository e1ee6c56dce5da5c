/*
 * Runs the home screen. It starts SplashIntentService, waits for that service's result on a "home"
 * broadcast, and then shows the home fragment or falls back to error, retry or kill-switch
 * screens. Startup runs onCreate, then initActivity, then startHomeSession, which registers
 * statusReceiver. A "success" status goes to retryLoad, which checks the kill switch, resets
 * session values, adds HomeFragment and unregisters the receiver. Deep links arrive through
 * onNewIntent or the Button post-install callback and set deepLinkUrl and deepLinkReceived;
 * handleDeepLink hands them to the push manager 1.5 seconds later. The flags intentConsumed,
 * fragmentsRestored and receiverRegistered are shared across lifecycle callbacks so a restored or
 * re-delivered intent is not acted on again.
 */
package com.brabebex.androidapp2;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.crittercism.app.Crittercism;
import com.facebook.FacebookSdk;
import com.brabebex.androidapp2.activity.AddGiftMessageActivity;
import com.brabebex.androidapp2.activity.CartActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.GiftFinderActivity;
import com.brabebex.androidapp2.activity.IssueWithMyOrder;
import com.brabebex.androidapp2.activity.MyAccountActivity;
import com.brabebex.androidapp2.activity.MyCartActivity;
import com.brabebex.androidapp2.activity.NewsfeedActivity;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.brabebex.androidapp2.dialog.UserNameDialog;
import com.brabebex.androidapp2.fragments.HomeFragment;
import com.brabebex.androidapp2.fragments.NewHomeVariantFragment;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.CallbackUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.TrackingHelper;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.flowertype.FlowerTypeModel;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.network.CartService2;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wallet.Wallet;
import com.google.android.material.snackbar.Snackbar;
import com.usebutton.merchant.ButtonMerchant;
import com.usebutton.merchant.PostInstallIntentListener;

import d.f.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, AddOnsEventHandler.Listener {
    /**
     * Global message link value that routes a banner tap to enrollment. handleGlobalMessage and
     * onPageScrolled hide the banner for this link once enrollment is already enabled.
     */
    private String enrollLinkId = "400076512";
    /**
     * Global message link value that sends a logged-out user to the login screen. The banner is
     * hidden for this link when the stored login flag is "1".
     */
    private String myAccountLinkId = "400198598";
    protected LinearLayout mainLayout;

    /**
     * progressLayout is set in initActivity to either the centered progress bar or the splash
     * view, and it stays null when a customer-service deep link hides the main layout instead.
     * footerLayout comes from getHomeKillSwitchProgressBar. showMainContent uses both without a
     * null check.
     */
    public LinearLayout progressLayout, footerLayout;

    private Button retryButton, altRetryButton;
    protected int pageState = 0;

    private EditTextBackEvent searchField;

    public RelativeLayout bannerLayout3;
    public TextView bannerText, menuText;

    private String defaultBrand = "Flowers";
    /**
     * Root of the header (R.id.original_linear), assigned by showHomeFragment and
     * setupHeaderViews2. onSearchClicked, onRightmostClicked and the contact permission snackbar
     * all need it set first.
     */
    private View originalLayout;

    protected TextView backText, rightLeftText, cartButton, rightmostText, headerCartCount, cartCountText2;

    protected RelativeLayout backLayout;

    /**
     * dialogShown limits the greeting dialog to one showing. pendingEventList is set in onResume
     * and read by the success branch of statusReceiver. firstResume and redirectPending let the
     * shortcut and redirect extras act only once per instance.
     */
    private boolean dialogShown = false, pendingEventList = false, firstResume = true, redirectPending = true;
    /**
     * Intent captured in onCreate. onNewIntent compares it by identity so the launch intent is
     * skipped once intentConsumed is true.
     */
    private Intent launchIntent;

    /**
     * Last ServiceError received by statusReceiver; showError reads it, so it must be set before
     * that call.
     */
    protected ServiceError error;
    private String deepLinkUrl;
    private boolean deepLinkReceived = false;

    /**
     * Built in initActivity with enableAutoManage on this activity, queried once for pay
     * readiness, and disconnected in onStop.
     */
    private GoogleApiClient walletClient;

    //Broadcast receiver to get response after creating service.
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        // A null or empty status means the service failed. The serialized ServiceError is then
        // stored and routed by its code: 401 gets a replacement message and goes to showError,
        // 10000 goes to retryLoad(false), and any other code goes to an error dialog.
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("status");
            ServiceError error = (ServiceError) intent.getSerializableExtra("exception");

            if (TextUtils.isEmpty(status)) {
                HomeActivity.this.error = error;
                hideProgressBar();
                hideLoadingState();
                // If the "exception" extra is absent, getErrorCode throws, and this catch falls
                // back to the bare retry screen.
                try {
                    if (error.getErrorCode() == 401) {
                        error.setErrorMessage(getResources().getString(R.string.alert_error_processing));
                        showError();
                    } else {
                        if (error.getErrorCode() == 10000) {
                            //No Internet Connection
                            retryLoad(false);
                        } else {
                            showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                        }
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                    showRetryScreenOnly();
                }
            } else {
                // Only "success" in any letter case counts. Any other non-empty status is ignored,
                // and the loading state stays up.
                if ("success"
                        .equalsIgnoreCase(status)) {

                    try {
                        AppConstants.isStatusSuccess = true;
                        // retryLoad(true) loads the home content first, so the pending collection
                        // below opens on top of a built home screen.
                        retryLoad(true);
                        //Open the pending event list if one is waiting.
                        if (pendingEventList && AppPreferences.getPrefs().getPendingKeyName() != null && AppPreferences.getPrefs().getPendingCollection() != null) {
                            Intent collectionIntent = new Intent(hostActivity, EventListActivity.class);
                            collectionIntent.putExtra("launch_from", "home");
                            // pendingEventList is cleared before startActivity so the list opens
                            // once. The pending collection is nulled straight after, so the 500 ms
                            // check that retryLoad posted finds nothing and does not open it a
                            // second time.
                            pendingEventList = false;
                            ((FlowersApp) AnalyticsManager.getInstance().getApp()).setFirstLaunch(false);
                            AppPreferences.getPrefs().setCollectionPending(true);
                            collectionIntent.putExtra(AppConstants.EXTRA_COLLECTION_ID, String.valueOf(AppPreferences.getPrefs().getPendingCollection().getCollection_id()));
                            startActivity(collectionIntent);
                            AppPreferences.getPrefs().setPendingCollection(null);
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    // retryLoad already ran the kill-switch check, so this second call can show
                    // the kill screen again over the loaded home. scheduleRefresh then handles any
                    // recorded deep link 1.5 seconds later.
                    checkKillSwitch();
                    scheduleRefresh();
                }
            }
        }
    };

    TextView.OnEditorActionListener searchActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Every search action is consumed by returning true, even when the query is rejected.
            // For example, " ab " trims to two characters and does nothing, while "abc" is saved
            // and searched untrimmed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only search for queries longer than two characters
                if (!StringUtils2.isNullOrEmpty(String.valueOf(searchField.getText()))
                        && String.valueOf(searchField.getText()).trim().length() > 2) {
                    Crittercism.beginTransaction("Search");
                    String query = String.valueOf(searchField.getText());
                    saveRecentSearch(query, searchField);
                    searchProducts(query, 1);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Posts handleDeepLink to the main looper 1500 ms later, so it runs after the current callback
     * has finished rather than inside it.
     */
    private void scheduleRefresh() {
        new Handler(Looper.getMainLooper()).postDelayed(this::handleDeepLink, 1500);
    }
    /**
     * Does nothing unless a deep link was recorded. When offline it still hides the cart header
     * and builds a LoadingDialog, but it registers nothing. Setting intentConsumed before register
     * stops onResume's shortcut and redirect branches, and a re-delivered launch intent, from
     * acting again.
     */
    private void handleDeepLink() {
        if (deepLinkReceived) {
            hideCartHeader();
            progressDialog = new LoadingDialog(this.hostActivity);
            if (isNetworkConnected()) {
                intentConsumed = true;
                AppContainer.from(getApplicationContext()).getPushManager().register(this, progressDialog, deepLinkUrl);
            }
        }
    }

    private void onBackClicked(View v) {
        KeyboardUtils.hideKeyboard(this);
        handleBackNavigation();
    }

    /**
     * Opens SearchActivity when the header root is the original_linear layout; any other root
     * opens the newsfeed instead.
     */
    private void onSearchClicked(View v) {
        if (originalLayout.getId() == R.id.original_linear) {
            openSearch();
        } else {
            Intent i = new Intent(hostActivity, NewsfeedActivity.class);
            hostActivity.startActivity(i);
        }
    }
    /**
     * The menu is anchored to testView_view inside the header root; the second menu listener set
     * in setupHeaderViews2 passes a null anchor instead.
     */
    private void onRightmostClicked(View v) {
        View anchor = originalLayout.findViewById(R.id.testView_view);
        showThreeDotsMenu(rightmostText, anchor);
    }
    /**
     * Passes the app's badge count as the variant. onCreate and syncVariantSettings load that
     * count from the stored variant count.
     */
    private void onBannerClicked(View v) {
        int variant = ((FlowersApp) getApplication()).getBadgeCount();
        openRadioTab(variant);
    }
    /**
     * Adds HomeFragment only on a fresh start. When onCreate found a fragment already restored in
     * originalFrame or variantFrame, both the add and the header setup are skipped, so no second
     * fragment is stacked. commitAllowingStateLoss lets the add go through even after
     * onSaveInstanceState, at the cost of that transaction being lost on a later restore.
     */
    private void showHomeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        originalLayout = findViewById(R.id.original_linear);
        originalLayout.setVisibility(View.VISIBLE);

        if (!fragmentsRestored && !isDestroyed()) {
            Bundle bundle = new Bundle();
            // The fragment receives the same badge count that onBannerClicked uses, under the key
            // "variant".
            bundle.putInt("variant", ((FlowersApp) getApplication()).getBadgeCount());
            Fragment fragment = new HomeFragment();
            fragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.originalFrame, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (!fragmentsRestored) setupHeaderViews2();
    }
    /**
     * When online, this puts the screen back in its loading state and checks the session. On
     * success it reruns startHomeSession, which registers the receiver again and restarts the
     * service. When offline it only shows a toast.
     */
    private void onRetryClicked() {
        if (isNetworkConnected()) {
            showMainContent();
            checkSession(false, "account", new AccountCallback() {
                @Override
                public void onSuccess() {
                    startHomeSession();
                }

                @Override
                public void onError(Exception e) {
                    // Here "this" is the AccountCallback, not the activity.
                    CallbackUtils.handleError(this, e);
                }
            });

        } else {
            ToastUtils.showToast(this, getString(R.string.please_try_later));
        }
    }

    /**
     * Looks up every header view from original_linear. It must run before bindHeaderListeners,
     * which dereferences backLayout, rightLeftText and cartButton, and before the banner methods
     * touch bannerLayout3 and bannerText.
     */
    private void setupHeaderViews2() {
        originalLayout = findViewById(R.id.original_linear);
        originalLayout.setVisibility(View.VISIBLE);
        //Menu text
        rightmostText = originalLayout.findViewById(R.id.header_txtrightmost_new);
        rightmostText.setVisibility(View.VISIBLE);

        backText = originalLayout.findViewById(R.id.header_txtback_new);
        backLayout = originalLayout.findViewById(R.id.header_relativeback_new);
        rightLeftText = originalLayout.findViewById(R.id.header_txtrightleft_new);
        cartButton = getRightMiddleTextView();
        headerCartCount = originalLayout.findViewById(R.id.header_txtcountcart_new);
        cartCountText2 = originalLayout.findViewById(R.id.count_txtcountcart_new);

        bannerLayout3 = originalLayout.findViewById(R.id.base_relativeBanner);
        bannerText = originalLayout.findViewById(R.id.base_txtBannerText1);

        Toolbar toolbar = originalLayout.findViewById(R.id.toolbar_new);

        rightLeftText.setVisibility(View.VISIBLE);
        cartButton.setVisibility(View.VISIBLE);
        // Runs after cartCountText2 is found, so the stored count can appear in the header right
        // away.
        updateCartCount();

        getHeaderLayout();
        bindHeaderListeners();

        // setupHeaderViews and getRightMostTextView come from the base class. The listener set
        // here opens the three-dots menu with a null anchor, unlike onRightmostClicked.
        setupHeaderViews();
        TextView rightMostText = getRightMostTextView();
        rightMostText.setVisibility(View.VISIBLE);
        rightMostText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThreeDotsMenu(rightMostText, null);
            }
        });

    }

    /**
     * Only the stored "key_is_login" value "1", in any case, counts as logged in. The banner,
     * onPageScrolled and onResume apply the same test.
     */
    private void updateLoginState() {
        if (AppPreferences.getPrefs().getString("key_is_login")
                .equalsIgnoreCase("1")) {
            AppContainer.from(hostActivity).getAuth().setLoggedIn(true);
        } else {
            AppContainer.from(hostActivity).getAuth().setLoggedIn(false);
        }
    }

    /**
     * Blanks a stored referrer source once per home launch; an already-empty value is left
     * untouched.
     */
    private void clearReferrerSource() {
        if (!StringUtils2
                .isNullOrEmpty(AppPreferences.getPrefs().getString("referrer_source"))) {
            AppPreferences.getPrefs().putString("referrer_source", "");
        }
    }

    /**
     * Exceptions from initHeaderWelcome are printed and swallowed, so initActivity continues with
     * wallet, session and view setup.
     */
    private void initDependencies() {
        try {
            initHeaderWelcome();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stored variant count and key into the app object and rebuilds the bottom tabs,
     * but only while the app's synced flag is false. onCreate clears that flag on a fresh start,
     * so the first successful load re-syncs once, while a restored activity keeps the earlier
     * flag.
     */
    private void syncVariantSettings() {
        if (!((FlowersApp) getApplication()).isVariantSynced()) {
            Logger.logError("Variant" + AppPreferences.getPrefs().getVariantKey());
            ((FlowersApp) getApplication()).setBadgeCount(AppPreferences.getPrefs().getVariantCount());
            ((FlowersApp) getApplication()).setSessionToken(AppPreferences.getPrefs().getVariantKey());
            ((FlowersApp) getApplication()).setVariantSynced(true);
            setupBottomTabs();
        }
    }

    /**
     * Shown when READ_CONTACTS is refused. RETRY asks again with request code 852, which
     * onRequestPermissionsResult handles, so a second refusal brings this snackbar back. It needs
     * originalLayout as its parent view.
     */
    private void showContactPermissionSnackbar() {
        Snackbar snackBar = Snackbar.make(originalLayout,
                "Please Grant The Permission to Access Contact", Snackbar.LENGTH_LONG)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS)
                                != PackageManager.PERMISSION_GRANTED) {
                            hostActivity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                                    852);

                        }
                    }
                });
        // The action view is fetched by the Material snackbar's own id so its text can be coloured
        // white on the red background.
        View snackBarView = snackBar.getView();
        snackBarView.setBackgroundColor(getColor(R.color.red));
        Button snackActionText = snackBarView.findViewById(R.id.snackbar_action);
        snackActionText.setTextColor(getColor(R.color.white));
        snackBar.show();
    }

    /**
     * The activity passes itself as this listener to enableAutoManage in initActivity; a failed
     * connection is not acted on here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Stores the ready-to-pay answer only when the query itself reports success. On a failed
     * status the stored wallet flag keeps its previous value.
     */
    protected void checkWalletReadiness(){
        Wallet.Payments.isReadyToPay(walletClient)
                .setResultCallback(new ResultCallback<BooleanResult>() {
                    @Override
                    public void onResult(@NonNull BooleanResult result) {
                        if (result.getStatus().isSuccess()) {
                            if (result.getValue()) {
                                AppPreferences.getPrefs().setWalletReady(true);
                            } else {
                                AppPreferences.getPrefs().setWalletReady(false);
                            }
                        }
                    }
                });
    }
    /**
     * Two rules apply, and the "upto" switch takes precedence whenever it is "1" with a version
     * set. Example: getVersionCode gives 120 and parseVersion gives 125, so the upto rule kills
     * every build up to 125, while the exact rule would kill only when parseVersion gives exactly
     * 120. With no home page settings, nothing is killed and false is returned.
     */
    protected boolean checkKillSwitch() {
        boolean isKillSwitchActivated = false;

        int installedVersion = getVersionCode();
        if (pageSettings.getHome_page() != null &&
                pageSettings.getHome_page().getAndroid_kill_version_upto_switch().equalsIgnoreCase("1") &&
                !StringUtils2.isNullOrEmpty(pageSettings.getHome_page().getAndroid_version_upto())) {
            int killSwitchVersion = StringUtils2.parseVersion(pageSettings.getHome_page().getAndroid_version_upto());
            if (killSwitchVersion >= installedVersion) {
                isKillSwitchActivated = true;
                showKillSwitchScreen();
            }
        } else {
            if (pageSettings.getHome_page() != null && pageSettings.getHome_page().getAndroid_kill_switch().equalsIgnoreCase("1") &&
                    !StringUtils2.isNullOrEmpty(pageSettings.getHome_page().getAndroid_version())) {
                int killSwitchVersion = StringUtils2.parseVersion(pageSettings.getHome_page().getAndroid_version());
                if (killSwitchVersion == installedVersion) {
                    isKillSwitchActivated = true;
                    showKillSwitchScreen();
                }
            }
        }

        return isKillSwitchActivated;
    }
    /**
     * Replaces the whole base layout with the configured custom message, and locks and disables
     * the drawer so the user cannot navigate away.
     */
    public void showKillSwitchScreen() {
        //Swap the regular layout for the kill switch screen.
        killedBaseLayout.setVisibility(View.VISIBLE);
        baseLayout.setVisibility(View.GONE);

        TextView killSwitchText = killedBaseLayout.findViewById(R.id.killSwitchText);
        killSwitchText.setText(pageSettings.getHome_page().getAndroid_custom_msg());

        //Disable the hamburger icon
        lockDrawer();
        disableDrawer();
    }

    /**
     * Returns the shown layout so the caller can keep it as progressLayout and hide it later.
     */
    public LinearLayout showProgressBar2() {
        LinearLayout progressBar = findViewById(R.id.centerProgressbarHome);
        progressBar.setVisibility(View.VISIBLE);
        return progressBar;
    }

    public LinearLayout showSplashIllusion() {
        LinearLayout animationLayout = findViewById(R.id.splashIllusion);
        animationLayout.setVisibility(View.VISIBLE);
        return animationLayout;
    }

    /**
     * Base class hook: the home layout and the cart view are looked up here, before initActivity
     * uses them.
     */
    @Override
    protected void setupContent() {
        initBaseViews();
        mainLayout = findViewById(R.id.main_layout);
        cartButton = getRightMiddleTextView();
    }

    /**
     * Always returns four models in slot order 1 to 4. A slot with all fields null still yields an
     * empty FlowerTypeModel, so callers see blank entries rather than a shorter list. It requires
     * getHome_page to be non-null.
     */
    public List<FlowerTypeModel> buildFeaturedCollections() {

        FlowerTypeModel item1 = new FlowerTypeModel();
        FlowerTypeModel item2 = new FlowerTypeModel();
        FlowerTypeModel item3 = new FlowerTypeModel();
        FlowerTypeModel item4 = new FlowerTypeModel();

        List<FlowerTypeModel> subItems = new ArrayList<>();

        if (pageSettings.getHome_page().getFeatured_collection_title_1() != null) {
            item1.setTitle(pageSettings.getHome_page().getFeatured_collection_title_1());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_1_brand_id() != null) {
            item1.setBrand_id(pageSettings.getHome_page().getFeatured_collection_id_1_brand_id());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_1() != null) {
            item1.setCollection_id(pageSettings.getHome_page().getFeatured_collection_id_1());
        }
        subItems.add(item1);

        if (pageSettings.getHome_page().getFeatured_collection_title_2() != null) {
            item2.setTitle(pageSettings.getHome_page().getFeatured_collection_title_2());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_2_brand_id() != null) {
            item2.setBrand_id(pageSettings.getHome_page().getFeatured_collection_id_2_brand_id());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_2() != null) {
            item2.setCollection_id(pageSettings.getHome_page().getFeatured_collection_id_2());
        }
        subItems.add(item2);

        if (pageSettings.getHome_page().getFeatured_collection_title_3() != null) {
            item3.setTitle(pageSettings.getHome_page().getFeatured_collection_title_3());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_3_brand_id() != null) {
            item3.setBrand_id(pageSettings.getHome_page().getFeatured_collection_id_3_brand_id());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_3() != null) {
            item3.setCollection_id(pageSettings.getHome_page().getFeatured_collection_id_3());
        }
        subItems.add(item3);

        if (pageSettings.getHome_page().getFeatured_collection_title_4() != null) {
            item4.setTitle(pageSettings.getHome_page().getFeatured_collection_title_4());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_4_brand_id() != null) {
            item4.setBrand_id(pageSettings.getHome_page().getFeatured_collection_id_4_brand_id());
        }
        if (pageSettings.getHome_page().getFeatured_collection_id_4() != null) {
            item4.setCollection_id(pageSettings.getHome_page().getFeatured_collection_id_4());
        }
        subItems.add(item4);
        return subItems;
    }

    /**
     * receiverRegistered is set before registering so that onDestroy knows to unregister. As a
     * not-exported receiver, statusReceiver takes no broadcasts from other apps. The service
     * starts only if NetworkUtils also reports a network, but finishLoading runs either way.
     */
    public void startHomeSession() {
        try {
            if (isNetworkConnected()) {

                Crittercism.sendAppLoadData();

                hideBottomBar();
                receiverRegistered = true;
                ContextCompat.registerReceiver(this, statusReceiver, new IntentFilter("home"), ContextCompat.RECEIVER_NOT_EXPORTED);
                if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                    Intent intent = new Intent(this, SplashIntentService.class);
                    startService(intent);
                }
                finishLoading();
            } else {
                showRetryScreenOnly();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Leaves the screen in the loading state with search enabled and the cart disabled; retryLoad
     * enables the cart again once content has arrived.
     */
    public void finishLoading() {
        try {
            hideRetryScreen();
            showMainContent();

            if (rightLeftText != null)
                rightLeftText.setEnabled(true);

            if (cartButton != null)
                cartButton.setEnabled(false);
            disableDrawer();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public View getOriginalLayout() {
        return originalLayout;
    }

    /**
     * Moves from loading to content: the main layout shows, the progress and footer layouts hide,
     * and the bottom bar returns. progressLayout may be null, but footerLayout must be set.
     */
    public void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        hideCartHeader();
        if (progressLayout != null)
            progressLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        showBottomBar();
    }

    /**
     * Header views are rebuilt first so bannerLayout3 exists. The banner is then hidden when its
     * link no longer applies, namely enrollment already enabled or account with the user logged
     * in; otherwise showGlobalMessageBar decides what to show.
     */
    public void handleGlobalMessage(){
        setupHeaderViews2();
        if (pageSettings.getHome_page() != null && pageSettings.getHome_page().getGlobal_message_bar() != null &&
                pageSettings.getHome_page().getGlobal_message_bar().equalsIgnoreCase("1") &&
                !StringUtils2.isNullOrEmpty(pageSettings.getHome_page().getGlobal_message_text())) {
            if (pageSettings.getHome_page().getGlobal_message_link().equals(enrollLinkId) && AppPreferences.getPrefs().isEnrollmentEnabled()) {
                hideBanner();
            } else if (pageSettings.getHome_page().getGlobal_message_link().equals(myAccountLinkId) && AppPreferences.getPrefs().getString("key_is_login").equalsIgnoreCase("1")) {
                hideBanner();
            } else {
                showGlobalMessageBar();
            }
        }
    }

    public void hideBanner() {
        bannerLayout3.setVisibility(View.GONE);
    }

    /**
     * For code 10000 the retry screen is shown before the dialog as well. The error then shows the
     * kill screen if its layout is already visible, else the retry screen, and is finally passed
     * to handleError.
     */
    public void showError() {
        if (error.getErrorCode() == 10000) {
            showRetryScreenOnly();
        }
        showErrorDialog(error, getResources().getString(R.string.app_name));
        //Show kill switch screen if active else show retry screen.
        if (killedBaseLayout.getVisibility() == View.VISIBLE) {
            showKillSwitchScreen();
        } else {
            showRetryScreenOnly();
        }

        handleError(error, this);
    }

    /**
     * Runs once from onCreate after setContentView. The order matters: views and progressLayout
     * are prepared before startHomeSession registers the receiver, and startHomeSession runs
     * before the launch intent goes through onNewIntent.
     */
    protected void initActivity() {
        AnalyticsManager.getInstance().register(this);

        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        walletClient = new GoogleApiClient.Builder(this)
                .addApi(Wallet.API, new Wallet.WalletOptions.Builder()
                        .build()
                )
                .enableAutoManage(this,this)
                .build();
        checkWalletReadiness();
        initDependencies();

        //Finish a duplicate instance started from the launcher on top of an existing task.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();

            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

        //Clear the stored session.
        if (!AppPreferences.getPrefs().getAuthToken().equals("")) {
            AppPreferences.getPrefs().clearSession();
        }
        // set status bar color
        setStatusBarColor(R.color.status_bar_color);
        hideDivider();
        com.facebook.appevents.AppEventsLogger.activateApp(getApplication());
        retryButton = findViewById(R.id.retryButton);
        altRetryButton = getRefreshButton();
        // The progress flag is one-shot. It is cleared as soon as the progress bar shows, so the
        // next launch falls back to the splash view.
        if(AppPreferences.getPrefs().isProgressNeeded()){
            progressLayout = showProgressBar2();
            AppPreferences.getPrefs().setProgressNeeded(false);
        }else{
            hideBottomBar();
            // The splash view shows unless this is a first delivery of the customer-service deep
            // link with extras. In that case the main layout is hidden instead, progressLayout
            // stays null, and onNewIntent below opens the issue screen.
            if (intentConsumed || (getIntent().getExtras() == null ||
                    getIntent().getDataString() == null ||
                    !getIntent().getDataString().equalsIgnoreCase("https://www.shop.example/customer-service"))) {
                progressLayout = showSplashIllusion();
            } else {
                mainLayout.setVisibility(View.GONE);
            }
        }

        footerLayout = getHomeKillSwitchProgressBar();
        // Because startHomeSession runs first, receiverRegistered is already true when onNewIntent
        // checks it. An ordinary deep link is then left to the success broadcast, which calls
        // scheduleRefresh.
        startHomeSession();
        // The launch intent goes through the same handler as a later intent, so a deep link that
        // started the activity is handled too.
        onNewIntent(getIntent());
        logEvent("Viewed_Home", "Home", "Home page viewed");

        Crittercism.endTransaction("TTFI");
        reportToCrittercism("home page");

        FacebookSdk.sdkInitialize(this);
        clearReferrerSource();

        AppContainer.from(this).getTracker().trackInstall(getApplicationContext());
        AppContainer.from(this).getTracker().trackVersion(getApplicationContext(), "0.0");

        new TrackingHelper().start();
        updateLoginState();
        updateCartBadge();
        // Both retry buttons share onRetryClicked, so either one rechecks the network and restarts
        // the session.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClicked();
            }
        });
        altRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClicked();
            }
        });
    }

    /**
     * loadData and refreshContent are left empty; loading goes through startHomeSession and the
     * "home" broadcast instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        getToolbar().setVisibility(View.GONE);
    }

    /**
     * False while progressLayout was never set, as when a customer-service deep link hid the main
     * layout instead of showing the splash.
     */
    public boolean isSplashVisible() {
        return progressLayout != null && progressLayout.getVisibility() == View.VISIBLE;
    }

    protected void openSearch() {
        KeyboardUtils.hideKeyboard(this);
        Intent i = new Intent(this, SearchActivity.class);
        startActivity(i);
    }


    /**
     * Reads the stored "count" int. Zero hides the badge, and any other value is shown as text,
     * e.g. 3 shows "3". It does nothing until setupHeaderViews2 has found cartCountText2.
     */
    public void updateCartCount() {
        int countCart = AppPreferences.getPrefs().getInt("count");
        if (countCart == 0) {
            if (cartCountText2 != null)
                cartCountText2.setVisibility(View.GONE);
        } else {
            if (cartCountText2 != null) {
                cartCountText2.setText(countCart + "");
                cartCountText2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the banner if either part is non-empty. The two parts are joined and rendered as HTML,
     * so linkText can carry markup such as the coloured suffix from showGlobalMessageBar. Both
     * arguments must be non-null.
     */
    public void showGlobalMessage(String text, String linkText) {
        if (!text.equals("") || !linkText.equals("")) {
            bannerLayout3.setVisibility(View.VISIBLE);
            bannerLayout3.setClickable(true);
            setHtmlText(bannerText, text + linkText);
            bannerText.setClickable(true);
        }
    }

    /**
     * A link status of "1" appends a coloured shop-now suffix, "0" shows plain text, and any other
     * status hides the banner. Example: bar "1", link status "0" and text "Free delivery" show
     * just that text, and no click listener is attached below.
     */
    public void showGlobalMessageBar() {
        if ("1".equalsIgnoreCase(pageSettings.getHome_page().getGlobal_message_bar()) && "1".equalsIgnoreCase(pageSettings.getHome_page().getGlobal_message_link_status())) {
            showGlobalMessage(pageSettings.getHome_page().getGlobal_message_text(), "<font color=#20bb68> " + getResources().getString(R.string.shop_now) + "</font>");
        } else if ("1".equalsIgnoreCase(pageSettings.getHome_page().getGlobal_message_bar()) && "0".equalsIgnoreCase(pageSettings.getHome_page().getGlobal_message_link_status())) {
            showGlobalMessage(pageSettings.getHome_page().getGlobal_message_text(), "");
        } else {
            hideBanner();
        }

        // A tap is wired only when the link status is "1" and the link value is not "0". The link
        // must be non-null here.
        if (pageSettings.getHome_page().getGlobal_message_link_status() != null &&
                pageSettings.getHome_page().getGlobal_message_link_status().equalsIgnoreCase("1") &&
                !pageSettings.getHome_page().getGlobal_message_link().equalsIgnoreCase("0")) {
            bannerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                        if (pageSettings.getHome_page().getGlobal_message_link().equals(enrollLinkId)) {
                            AppContainer.from(hostActivity).getNavigator().openEnroll("enroll now", false, HomeActivity.this);
                        } else if (pageSettings.getHome_page().getGlobal_message_link().equals(myAccountLinkId)) {
                            if (!AppPreferences.getPrefs().getString("key_is_login").equalsIgnoreCase("1")) {
                                Intent i = new Intent(hostActivity, getLoginClass());
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        } else {
                            // Any link other than the enrollment or account ids is treated as a
                            // collection id and opened as an event list with its brand id and an
                            // empty filter.
                            String brandId = pageSettings.getHome_page().getGlobal_message_link_brand_id();

                            Intent i = new Intent(HomeActivity.this, EventListActivity.class);
                            i.putExtra("launch_from", "home");
                            i.putExtra(AppConstants.EXTRA_COLLECTION_ID, pageSettings.getHome_page().getGlobal_message_link());
                            i.putExtra(AppConstants.EXTRA_BRAND_ID, brandId);
                            i.putExtra(AppConstants.EXTRA_FILTER, "");
                            startActivity(i);
                        }
                    } else {
                        // When offline, the tap shows a ServiceError.OFFLINE dialog instead of
                        // navigating.
                        showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."),
                                getResources().getString(R.string.app_name));
                    }
                }
            });
        }
    }

    /**
     * loadData true means the service reported success. Unless the kill switch fires, this
     * restores the base layout, clears the session, sets page version 2, syncs variant settings
     * and shows the home fragment. loadData false runs showError. Either way the shared tail below
     * loads data, shows content and re-enables the cart that finishLoading disabled.
     */
    protected void retryLoad(boolean loadData) {
        if (loadData) {
            if (!checkKillSwitch()) {
                killedBaseLayout.setVisibility(View.GONE);
                baseLayout.setVisibility(View.VISIBLE);

                AppContainer.from(hostActivity).getSession().clearSession(this);
                AppPreferences.getPrefs().setCustomerKey("");
                AppPreferences.getPrefs().setPageVersion(2);
                syncVariantSettings();
                lockDrawer();
                disableDrawer();
                showHomeFragment();

                // receiverRegistered is cleared before unregistering so onDestroy does not try to
                // unregister the same receiver again.
                if (statusReceiver != null) {
                    receiverRegistered = false;
                    unregisterReceiver(statusReceiver);
                }
            }
        } else {
            showError();
        }
        // Runs for both success and failure, so the main layout is shown even after an error
        // screen.
        loadHomePageData();
        showMainLayout();
        hideLoadingState();
        updateCartBadge();
        // set defaults
        if (cartButton != null)
            cartButton.setEnabled(true);
        else {
            cartButton = getRightMiddleTextView();
            cartButton.setEnabled(true);
        }
        if (rightLeftText != null)
            rightLeftText.setEnabled(true);

        // Opens the pending collection 500 ms later, but only if the stored collection's key name
        // matches the pending key name in any case. The success branch of statusReceiver nulls the
        // collection right after opening it, so both paths do not open it.
        if (AppPreferences.getPrefs().getPendingKeyName() != null && !AppPreferences.getPrefs().getPendingKeyName().isEmpty()) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppPreferences.getPrefs().getPendingCollection() != null && AppPreferences.getPrefs().getPendingCollection().getKey_name().equalsIgnoreCase(AppPreferences.getPrefs().getPendingKeyName())) {
                        Intent collectionIntent = new Intent(hostActivity, EventListActivity.class);
                        collectionIntent.putExtra("launch_from", "home");
                        pendingEventList = false;
                        ((FlowersApp) AnalyticsManager.getInstance().getApp()).setFirstLaunch(false);
                        AppPreferences.getPrefs().setCollectionPending(true);
                        collectionIntent.putExtra(AppConstants.EXTRA_COLLECTION_ID, String.valueOf(AppPreferences.getPrefs().getPendingCollection().getCollection_id()));
                        startActivity(collectionIntent);
                        AppPreferences.getPrefs().setPendingCollection(null);
                    }
                }
            }, 500);

        }

    }

    /**
     * Hides the content and shows the progress and footer layouts. Both must already be set by
     * initActivity.
     */
    public void showMainContent() {
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshContent() {

    }

    /**
     * With items in CartService2, a cart tap opens MyCartActivity. Otherwise the keyboard is
     * hidden, the tracked current activity is finished first when isActivityDeclared accepts the
     * built CartActivity name, and CartActivity is opened. rightmostText and menuText are optional
     * and only wired when present.
     */
    protected void bindHeaderListeners() {
        backLayout.setOnClickListener(view -> onBackClicked(view));
        rightLeftText.setOnClickListener(view -> onSearchClicked(view));
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CartService2.Companion.getItemCount() > 0) {
                    Intent intent = new Intent(HomeActivity.this, MyCartActivity.class);
                    int badgeCount = ((FlowersApp) getApplication()).getBadgeCount();
                    startActivity(intent);
                } else {
                    KeyboardUtils.hideKeyboard(HomeActivity.this);
                    if (isActivityDeclared(HomeActivity.class.getPackage() + ".CartActivity")) {
                        ActivityTracker.getInstance().getCurrentActivity().finish();
                    }
                    Intent intent = new Intent(HomeActivity.this, CartActivity.class);
                    int badgeCount = ((FlowersApp) getApplication()).getBadgeCount();
                    startActivity(intent);
                }

            }
        });
        if (rightmostText != null)
            rightmostText.setOnClickListener(view -> onRightmostClicked(view));
        if (menuText != null)
            menuText.setOnClickListener(view -> onBannerClicked(view));
    }

    /**
     * Uses the base class's cartCountText, not cartCountText2, and shows the live CartService2
     * item count; any count of zero or less hides it.
     */
    protected void updateCartBadge() {
        if (cartCountText != null) {
            if (CartService2.Companion.getItemCount() > 0) {
                showCountIn(CartService2.Companion.getItemCount(), cartCountText);
            } else {
                hideTextView(cartCountText);
            }
        }
    }

    /**
     * The banner stays only on page 0 when it is enabled with text. If its link no longer applies,
     * the banner is hidden; otherwise it is hidden and redrawn by showGlobalMessageBar. An offset
     * of exactly 10 skips the limit below, and elsewhere the offset must be at most 0.5: page 0 at
     * 0.3 redraws, at 0.7 it hides.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (positionOffset == 10) {
            if (position == 0 && pageSettings != null && pageSettings.getHome_page() != null && pageSettings.getHome_page().getGlobal_message_bar() != null &&
                    pageSettings.getHome_page().getGlobal_message_bar().equalsIgnoreCase("1") &&
                    !StringUtils2.isNullOrEmpty(pageSettings.getHome_page().getGlobal_message_text())) {
                if (pageSettings.getHome_page().getGlobal_message_link().equals(enrollLinkId) && AppPreferences.getPrefs().isEnrollmentEnabled() ||
                        pageSettings.getHome_page().getGlobal_message_link().equals(myAccountLinkId) && AppPreferences.getPrefs().getString(
                                "key_is_login").equalsIgnoreCase("1")) {
                    bannerLayout3.setVisibility(View.GONE);
                } else {
                    bannerLayout3.setVisibility(View.GONE);
                    showGlobalMessageBar();
                }
            } else {
                bannerLayout3.setVisibility(View.GONE);
            }
        } else {
            if (position == 0 && positionOffset <= 0.5 && pageSettings != null && pageSettings.getHome_page() != null &&
                    pageSettings.getHome_page().getGlobal_message_bar() != null &&
                    pageSettings.getHome_page().getGlobal_message_bar().equalsIgnoreCase("1") &&
                    !StringUtils2.isNullOrEmpty(pageSettings.getHome_page().getGlobal_message_text())) {
                if (pageSettings.getHome_page().getGlobal_message_link().equals(enrollLinkId) && AppPreferences.getPrefs().isEnrollmentEnabled() ||
                        pageSettings.getHome_page().getGlobal_message_link().equals(myAccountLinkId) && AppPreferences.getPrefs().getString(
                                "key_is_login").equalsIgnoreCase("1")) {
                    bannerLayout3.setVisibility(View.GONE);
                } else {
                    bannerLayout3.setVisibility(View.GONE);
                    showGlobalMessageBar();
                }
            } else {
                // Header views are looked up first if the banner has not been found yet, so the
                // hide below has a view to act on.
                if (bannerLayout3 == null) {
                    setupHeaderViews2();
                }
                bannerLayout3.setVisibility(View.GONE);
            }
        }
    }
    /**
     * fragmentsRestored is set in onCreate from the fragment manager. intentConsumed survives
     * recreation through onSaveInstanceState. receiverRegistered tracks whether statusReceiver is
     * currently registered.
     */
    private boolean fragmentsRestored = false;
    private boolean intentConsumed = false;
    private boolean receiverRegistered = false;

    /**
     * Results are forwarded only to NewHomeVariantFragment instances; other fragments rely on the
     * base dispatch done by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> myFragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < myFragments.size(); i++)
            if (myFragments.get(i) instanceof NewHomeVariantFragment)
                myFragments.get(i).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A fresh start copies the stored variant count and key into the app and clears its synced
     * flag, so syncVariantSettings runs after the first success. A restore keeps the saved
     * consumed flag and notes whether a fragment is already in either frame, so showHomeFragment
     * skips adding one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // remove status bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN);
        }
        setContentView(R.layout.activity_home);
        launchIntent = getIntent();
        if (savedInstanceState != null) {
            this.intentConsumed = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT);
            this.fragmentsRestored = getSupportFragmentManager().findFragmentById(R.id.originalFrame) != null || getSupportFragmentManager().findFragmentById(R.id.variantFrame) != null;
        } else {
            ((FlowersApp) getApplication()).setBadgeCount(AppPreferences.getPrefs().getVariantCount());
            ((FlowersApp) getApplication()).setSessionToken(AppPreferences.getPrefs().getVariantKey());
            ((FlowersApp) getApplication()).setVariantSynced(false);
            fragmentsRestored = false;
        }
        initActivity();
        // The post-install callback only records the link. handleDeepLink consumes it once
        // scheduleRefresh fires after a successful load.
        ButtonMerchant.handlePostInstallIntent(this, new PostInstallIntentListener() {
            @Override
            public void onResult(@Nullable final Intent intent,
                                 @Nullable final Throwable error) {
                if (intent != null) {
                    deepLinkReceived = true;
                    deepLinkUrl = String.valueOf(intent.getData());
                } else if (error != null) {
                    error.printStackTrace();
                }
            }
        });
        ButtonMerchant.trackIncomingIntent(this, getIntent());
    }

    /**
     * The receiver is unregistered only if still registered. Exceptions here are printed so that
     * super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {
        e_2.h().l();
        AppPreferences.getPrefs().setCurrentUrl("");
        try {
            // statusReceiver may already have been unregistered in retryLoad, or never registered;
            // receiverRegistered tells whether it is still registered.
            if (statusReceiver != null && receiverRegistered) {
                receiverRegistered = false;
                unregisterReceiver(statusReceiver);
            }
            removeFeedSubscription();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private static final String SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT";

    /**
     * Only VIEW intents with data count. The customer-service link opens IssueWithMyOrder at once
     * and marks the intent consumed. Another link shows the main layout and schedules
     * handleDeepLink only when no receiver is registered; otherwise the success broadcast
     * schedules it. Offline, the link is recorded but nothing is scheduled, and setIntent makes
     * onResume read this intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String intentAction = intent.getAction();
        final String deeplinkUrl = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(intentAction) && deeplinkUrl != null) {
            deeplinkUrl.substring(deeplinkUrl.lastIndexOf("/") + 1);
            AppContainer.from(HomeActivity.this).getTracker().trackDeepLink(getApplicationContext(), intent.getData());
            deepLinkUrl = deeplinkUrl;

            if (mainLayout != null) mainLayout.setVisibility(View.GONE);

            deepLinkReceived = true;
            if (isNetworkConnected()) {
                if (!(launchIntent == intent && intentConsumed)) {
                    if (deeplinkUrl != null && deeplinkUrl.equalsIgnoreCase("https://www.shop.example/customer-service")){
                        Intent issueIntent = new Intent(this, IssueWithMyOrder.class);
                        issueIntent.putExtra("launch_from", "home");
                        issueIntent.putExtra("isDeeplink", true);
                        startActivity(issueIntent);
                        if (mainLayout != null) {
                            mainLayout.setVisibility(View.VISIBLE);
                        }
                        deepLinkReceived = false;
                        intentConsumed = true;
                    } else {
                        if (!(launchIntent == intent && intentConsumed) && !receiverRegistered) {
                            if (mainLayout != null) mainLayout.setVisibility(View.VISIBLE);
                            scheduleRefresh();
                        }
                    }
                }
            }
            setIntent(intent);
        }
    }


    /**
     * Pairs with the register call in onResume, so the custom in-app message listener is active
     * only while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        // remove the custom in-app message manager listener
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
    }

    /**
     * Request code 852 matches the snackbar's RETRY request. On a grant, every
     * NewHomeVariantFragment's controller reloads. A refusal or an empty result array, as when the
     * request is cancelled, shows the snackbar again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 852: {
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        List<Fragment> myFragments = getSupportFragmentManager().getFragments();
                        for (int i = 0; i < myFragments.size(); i++) {
                            if (myFragments.get(i) instanceof NewHomeVariantFragment) {
                                NewHomeVariantFragment newHomeVariantFragment = (NewHomeVariantFragment) myFragments.get(i);
                                newHomeVariantFragment.handler.controller.reload();
                            }
                        }
                    } else {
                        showContactPermissionSnackbar();
                    }
                } else {
                    showContactPermissionSnackbar();
                }
                break;
            }
        }
    }

    /**
     * The shortcut and redirect extras each act once per instance and only while intentConsumed is
     * false. A shortcut opens My Account without history for a logged-in user and the login screen
     * otherwise. A redirect acts only for the gift finder screen name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().hasExtra("fromShortcut") && firstResume && !intentConsumed) {
            firstResume = false;
            intentConsumed = true;
            if (AppPreferences.getPrefs().getString("key_is_login").equalsIgnoreCase("1")) {
                startActivityWithoutHistory(MyAccountActivity.class);
            } else {
                Intent loginIntent = new Intent(this, getLoginClass());
                loginIntent.putExtra("curActivity", "HomeActivity");
                startActivity(loginIntent);
            }
        }
        if (getIntent().hasExtra("reDirectScreenName") && redirectPending && !intentConsumed) {
            redirectPending = false;
            String screenName = getIntent().getStringExtra("reDirectScreenName");

            if (!StringUtils2.isNullOrEmpty(screenName) &&
                    screenName.equalsIgnoreCase("NewGiftVariantSearchActivity")) {

                Intent giftFinderIntent = new Intent(this, GiftFinderActivity.class);
                giftFinderIntent.putExtra("reDirectScreenName", "NewGiftVariantSearchActivity");
                startActivity(giftFinderIntent);
                intentConsumed = true;
            }

        }
        // The badge update is chosen by the stored login flag, and then updateCartBadge below
        // refreshes the header count from CartService2.
        if (AppPreferences.getPrefs().getString("key_is_login").equalsIgnoreCase("1")) {
            updateCartBadgeLoggedIn();
        } else {
            updateCartBadgeGuest();
        }

        ((FlowersApp) getApplication()).configureFacebook();
        ((FlowersApp) getApplication()).setHomeVersion(-1);
        ((FlowersApp) getApplication()).setPageIndex(-1);

        // set the custom in-app message manager listener
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this);
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(new InAppMessageListener(this));
        updateCartBadge();

        AddGiftMessageActivity.isFirstLoad = false;

        // The greeting dialog needs the "fromActivity" extra and a logged-in user, and dialogShown
        // keeps it from reappearing on later resumes.
        if (getIntent().hasExtra("fromActivity") && AppPreferences.getPrefs().getString("key_is_login").equalsIgnoreCase("1") && !dialogShown) {
            dialogShown = true;


            String name = getUserFirstName();
            Dialog userNameDailog = new UserNameDialog(hostActivity, name);
            userNameDailog.setCanceledOnTouchOutside(true);
            userNameDailog.show();
        }

        // The stored header count is refreshed only when the app's badge count is exactly 2.
        if (((FlowersApp) getApplication()).getBadgeCount() == 2) {
            updateCartCount();
        }
        // A non-empty pending key name arms pendingEventList for the next success broadcast;
        // otherwise the pending key is cleared.
        if (AppPreferences.getPrefs().getPendingKeyName() != null && !AppPreferences.getPrefs().getPendingKeyName().isEmpty()) {
            pendingEventList = true;
        } else {
            AppPreferences.getPrefs().setPendingKey(null);
        }
    }
    /**
     * Saves intentConsumed so a recreated activity does not replay its launch intent or deep link.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, this.intentConsumed);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Disconnects the wallet client created in initActivity and closes the Braze session for this
     * activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        walletClient.disconnect();
        // close the Appboy session
        Braze.getInstance(getApplicationContext()).closeSession(this);
    }




}
