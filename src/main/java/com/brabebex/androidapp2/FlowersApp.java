/*
 * Process-wide application object that, when the process starts, sets up analytics, push
 * messaging, network pinning, crash reporting and a chained uncaught-exception handler, then holds
 * in-memory flags and counters that screens read and set during the run. onCreate stores itself in
 * the static instance field before any other setup, so getInstance returns the running
 * application; shared services are reached through AppContainer and static singletons. The push
 * token is fetched on a background executor after Braze is configured, and the crash handler
 * forwards to whatever default handler was installed before it. None of the flags are written to
 * storage here, so they return to their initial values when the process restarts.
 */
package com.brabebex.androidapp2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.support.BrazeLogger;
import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.ScreenTracking;
import com.cyvavia.executors.AppExecutors;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.util.Defaults;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.datatheorem.android.trustkit.TrustKit;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import d.f.a.a.e_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FlowersApp extends Application {

    private boolean initialized = false;
    private boolean dataLoaded;
    public static Boolean defaultFlag = false;

    private boolean networkAvailable = false;

    /**
     * Stays -1 until a caller sets a value, so -1 can be read as "not set yet"; pageIndex below
     * uses the same starting value.
     */
    private int homeVersion = -1;
    private int pageIndex = -1;

    private Map<String, String> properties = new HashMap<>();

    /**
     * Static and assigned only in onCreate, so getAnalytics returns null if it is called before
     * onCreate has run.
     */
    private static FirebaseAnalytics analytics;

    /**
     * Returns the object onCreate stored; only when nothing has been stored yet does it construct
     * a FlowersApp itself, and that object has gone through neither attachBaseContext nor
     * onCreate.
     */
    public static FlowersApp getInstance() {
        if (instance == null) {
            instance = new FlowersApp();
        }
        return instance;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getHomeVersion() {
        return homeVersion;
    }

    private boolean splashDone = false;
    private boolean variantSynced;
    private boolean firstLaunch = true;

    private int badgeCount;
    private String sessionToken;

    private static FlowersApp instance;
    private static DatabaseProvider appState;

    private String pendingDestination;

    private boolean loginPending;

    public int getBadgeCount() {
        return badgeCount;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    /**
     * Holds the handler that was the default before onCreate installed crashHandler; crashHandler
     * passes every uncaught exception on to it.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Called from onCreate after the crash handler is installed. configureFacebook runs before the
     * two e_2 calls, and the value passed at the next line is Logger.enabled, which onCreate has
     * already set to false.
     */
    public void initServices() {
        configureFacebook();

        e_2.h().m(Logger.enabled);
        e_2.h().q();
    }


    /** Whether HomeActivity has synced its variant settings in this process. */
    public boolean isVariantSynced() {
        return variantSynced;
    }

    public void setVariantSynced(boolean variantSynced) {
        this.variantSynced = variantSynced;
    }

    public boolean isSplashDone() {
        return splashDone;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setLoginPending(boolean setLoginPending) {
        this.loginPending = setLoginPending;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything reached during the setup below that calls getInstance
        // gets this object, not a new one.
        instance = this;

        Defaults.setStrictMode(true);

        // Must come before initServices, which passes this value on at the e_2 call.
        Logger.enabled = false;

        AnalyticsManager.getInstance().init(this);
        analytics = FirebaseAnalytics.getInstance(this);
        // Runs before configureBraze, which starts the background token request, so the pinning
        // configuration from the network_security_config resource is in place by the time that
        // request is made.
        TrustKit.initializeWithNetworkSecurityConfiguration(this, R.xml.network_security_config);
        // Braze configuration and push token registration
        configureBraze();
        AppPreferences.getInstance().setString("");


        // Each line below looks up the container again through the application context; the three
        // trackers are registered with this application.
        AppContainer.get(getApplicationContext()).setDebugMode(false);
        AppContainer.get(getApplicationContext()).getAppboyTracker().register(this);
        AppContainer.get(getApplicationContext()).getAnalyticsTracker().register(this);
        AppContainer.get(getApplicationContext()).getStartupTracker().register(this);

        // Database providers
        appState = DatabaseProvider.create(this);

        // The order of these two lines matters: reading the default after replacing it would give
        // back crashHandler itself, and crashHandler would then forward to itself without end.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        CrittercismConfig config = new CrittercismConfig();
        config.setLogcatReportingEnabled(true);
        Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID", config);

        initServices();

        // Firebase Crashlytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        analytics.setAnalyticsCollectionEnabled(true);

        // Gives screen tracking the same analytics tracker object that was registered with the
        // application above.
        ScreenTracking.instance.setTracker(AppContainer.get(getApplicationContext()).getAnalyticsTracker());


    }


    /**
     * Configures Braze with notification channel and deep-link settings, then registers the Braze
     * lifecycle listener through the delegating override below, and finally starts the push token
     * registration off the main thread.
     */
    private void configureBraze() {

        Braze.configure(this, new BrazeConfig.Builder()
                .setDefaultNotificationChannelName("Braze Push")
                .setDefaultNotificationChannelDescription("Braze related push")
                .setPushDeepLinkBackStackActivityEnabled(true)
                .setPushDeepLinkBackStackActivityClass(HomeActivity.class)
                .setInAppMessageTestPushEagerDisplayEnabled(true)
                .setHandlePushDeepLinksAutomatically(true)
                .build());

        registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener());

        // Integer.MAX_VALUE is higher than every Android log priority, so no Braze log message
        // reaches the required level.
        BrazeLogger.setLogLevel(Integer.MAX_VALUE);

        // FirebaseInstanceId.getToken with a sender id and scope blocks until the network answers,
        // so it runs on the shared executor.
        AppExecutors.getInstance().getExecutor().execute(() -> registerPushToken(FlowersApp.this));
    }

    /**
     * Asks Firebase for a token for the sender id and scope in the string resources and hands it
     * to Braze. On IOException the stack trace is printed and no token is registered during this
     * run.
     */
    private void registerPushToken(Context context) {
        try {
            String token = FirebaseInstanceId.getInstance().getToken(
                    getString(R.string.sender_id),
                    getString(R.string.firebase_scope)
            );

            final Braze braze = Braze.getInstance(context);
            braze.setRegisteredPushToken(token);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the trace, records the throwable's own message (not its cause's) through
     * AppPreferences, then hands off to the previous handler so its normal crash handling still
     * takes place.
     */
    private Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, final Throwable ex) {
            ex.printStackTrace();
            String msg = ex.getCause() != null ? ex.getCause().getMessage() : null;

            AppPreferences.getInstance().logCrash(ex.getMessage());
            defaultExceptionHandler.uncaughtException(thread, ex);
        }
    };


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, which runs before onCreate, so the classes onCreate needs can
        // already be loaded from the secondary dex files.
        MultiDex.install(this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void setSplashDone(boolean splashDone) {
        this.splashDone = splashDone;
    }


    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setHomeVersion(int homeVersion) {
        this.homeVersion = homeVersion;
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Passes the facebook_app_id resource and the number 24721 to e_2. The stored email is passed
     * on only when key_is_login equals "1" ignoring case and key_user_email is non-empty.
     */
    public void configureFacebook() {
        e_2.h()
                .k(this, getResources().getString(R.string.facebook_app_id), 24721);
        String isLogin = AppPreferences.getInstance().getString("key_is_login");
        if (isLogin.equalsIgnoreCase("1") && !TextUtils.isEmpty(AppPreferences.getInstance().getString("key_user_email"))) {
            // The email goes through StringUtils2.normalizeEmail before it is passed to e_2.
            e_2.h().n(StringUtils2.normalizeEmail(AppPreferences.getInstance().getString("key_user_email")));
        }

    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    /** A listing's guided navigation waits for the zip code that the listing asks for. */
    private boolean guidedNavPending;
    /** The promo's address look-up was used in this run. */
    private boolean addressLookupUsed;

    public boolean isGuidedNavPending() {
        return guidedNavPending;
    }

    public void setGuidedNavPending(boolean guidedNavPending) {
        this.guidedNavPending = guidedNavPending;
    }

    public void setAddressLookupUsed(boolean addressLookupUsed) {
        this.addressLookupUsed = addressLookupUsed;
    }

    public void setPendingDestination(String pendingDestination) {
        this.pendingDestination = pendingDestination;
    }
}
