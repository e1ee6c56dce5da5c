package com.brabebex.androidapp2;

import android.content.Context;
import android.content.Intent;

import com.brabebex.androidapp2.appboy.AppboyTracker;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.AddOnsSelectionHandler;
import com.brabebex.androidapp2.handlers.PushManager;
import com.brabebex.androidapp2.handlers.AnalyticsTracker;
import com.brabebex.androidapp2.handlers.BrandDirectory;
import com.brabebex.androidapp2.handlers.RewardsManager;
import com.brabebex.androidapp2.handlers.StoreService;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.handlers.FeatureConfig;
import com.brabebex.androidapp2.handlers.HomeBannerPrompt;
import com.brabebex.androidapp2.handlers.HolidayHelper;
import com.brabebex.androidapp2.handlers.HomeSettings;
import com.brabebex.androidapp2.handlers.PaymentTokenHandler;
import com.brabebex.androidapp2.handlers.UserSession;
import com.brabebex.androidapp2.handlers.ProductHandler;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.loader.Loader;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.Logger;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.util.NetworkUtils;
import com.brabebex.androidapp2.handlers.StartupTracker;
import com.cyvavia.bean.response.ShippingAddressModel;

import com.cyvavia.bean.cms.home.DeliveryDate;
import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.home.OccasionOptionGroup;
import com.cyvavia.bean.cms.home.TrendingProducts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The older program's one container of what its screens share while it runs: the home page's gift-finder
 * occasions, same-day cut-off times and trending settings, and the flags that one screen sets for another.
 */
public class AppContainer {

    private static AppContainer instance;

    private final Context context;
    private final List<OccasionOptionGroup> occasionGroups = new ArrayList<>();
    private List<DeliveryDate.TodayCutOffTime> cutOffTimes = new ArrayList<>();
    private TrendingProducts trendingProducts;
    private boolean debugMode;
    private boolean refreshRequired;
    private boolean zipChanged;
    private boolean attributionSent;
    private final AnalyticsTracker analyticsTracker = new AnalyticsTracker();
    private final StartupTracker startupTracker = new StartupTracker();
    private final AddOnsEventHandler addOnsEventHandler = new AddOnsEventHandler();
    private final FeatureConfig config = new FeatureConfig();
    private final HomeSettings homeSettings = new HomeSettings(config);
    private final PaymentTokenHandler paymentTokenHandler = new PaymentTokenHandler();
    private final UserSession userSession = new UserSession();
    private final HomeBannerPrompt bannerPrompt = new HomeBannerPrompt();
    private final HolidayHelper holidayHelper = new HolidayHelper();
    private final BrandDirectory brands = new BrandDirectory();
    private final PushManager pushManager = new PushManager(analyticsTracker);
    private FindHomePage homePage;
    private final RewardsManager rewardsManager = new RewardsManager();
    private final ResultRequestHelper resultRequestHelper = new ResultRequestHelper();
    private String locationType, locationId, locationName, productSku;
    private final StoreService storeService = new StoreService();
    private final AddOnsSelectionHandler addOnsSelectionHandler = new AddOnsSelectionHandler();

    private AppContainer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppContainer getInstance(Context context) {
        if (instance == null) {
            instance = new AppContainer(context);
        }
        return instance;
    }

    public static AppContainer get(Context context) {
        return getInstance(context);
    }

    public static AppContainer from(Context context) {
        return getInstance(context);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The gift finder's occasions, as the home page last gave them. */
    public List<OccasionOptionGroup> getOccasionGroups() {
        return occasionGroups;
    }

    public void setOccasions(List<OccasionOptionGroup> occasions) {
        occasionGroups.clear();
        if (occasions != null) {
            occasionGroups.addAll(occasions);
        }
    }

    public void setCutOffTimes(List<DeliveryDate.TodayCutOffTime> times) {
        cutOffTimes = times == null ? new ArrayList<>() : times;
    }

    /**
     * Today's same-day cut-off time ("HH:mm"): the one of the home page's cut-off times whose days hold today's
     * weekday (as "Monday" or "Mon"), else the first given, else 14:00.
     */
    public String getSameDayCutoffTime() {
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
        weekday.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        String today = weekday.format(new Date());
        for (DeliveryDate.TodayCutOffTime time : cutOffTimes) {
            if (time.getDaysOfWeek() != null) {
                for (String day : time.getDaysOfWeek()) {
                    if (day != null && today.toLowerCase(Locale.US).startsWith(day.trim().toLowerCase(Locale.US))) {
                        return time.getCutoffTime();
                    }
                }
            }
        }
        return cutOffTimes.isEmpty() ? "14:00" : cutOffTimes.get(0).getCutoffTime();
    }

    public String getSameDayCutOffTime() {
        return getSameDayCutoffTime();
    }

    public String getCutoffTime() {
        return getSameDayCutoffTime();
    }

    /** The trending settings that the home page gave; null until it has. */
    public TrendingProducts getTrendingProducts() {
        return trendingProducts;
    }

    public void setTrendingProducts(TrendingProducts trendingProducts) {
        this.trendingProducts = trendingProducts;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public void setZipChanged(boolean zipChanged) {
        this.zipChanged = zipChanged;
    }

    /** Whether the install attribution has been sent; until then each new screen tracks it again. */
    public boolean isAttributionReady() {
        return attributionSent;
    }

    public void setAttributionSent(boolean sent) {
        attributionSent = sent;
    }

    public AppboyTracker getAppboyTracker() {
        return AppboyTracker.getInstance();
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }

    public StartupTracker getStartupTracker() {
        return startupTracker;
    }

    /** The hub of screen events: the home page's state, the list layout, the session, the account. */
    public AddOnsEventHandler getAddOnsEventHandler() {
        return addOnsEventHandler;
    }

    private final ProductHandler productHandler = new ProductHandler(config);

    /** The product page's events and settings. */
    public ProductHandler getProductHandler() {
        return productHandler;
    }

    /** The feature settings, under each name that the screens ask for them by. */
    public FeatureConfig getConfig() {
        return config;
    }

    public FeatureConfig getFeatureFlags() {
        return config;
    }

    public FeatureConfig getAppSettings() {
        return config;
    }

    public FeatureConfig getAppConfig() {
        return config;
    }

    public FeatureConfig getConfigHandler() {
        return config;
    }

    public FeatureConfig getRemoteConfig() {
        return config;
    }

    public FeatureConfig getSettings() {
        return config;
    }

    public FeatureConfig getPaymentSettings() {
        return config;
    }

    public FeatureConfig getAddOnsConfig() {
        return config;
    }

    public FeatureConfig getWrapUpManager() {
        return config;
    }

    public HomeSettings getHomeSettings() {
        return homeSettings;
    }

    public PaymentTokenHandler getPaymentTokenHandler() {
        return paymentTokenHandler;
    }

    /** The signed-in customer, under each name that the screens ask for them by. */
    public UserSession getUserSession() {
        return userSession;
    }

    public UserSession getSession() {
        return userSession;
    }

    public UserSession getAuth() {
        return userSession;
    }

    public UserSession getLoginState() {
        return userSession;
    }

    public UserSession getUserState() {
        return userSession;
    }

    public UserSession getAuthProvider() {
        return userSession;
    }

    public UserSession getSessionData() {
        return userSession;
    }

    /** The shop's time zone, in which delivery days are counted. */
    public String getTimeZone() {
        return "America/New_York";
    }

    public String getDateConfig() {
        return getTimeZone();
    }

    /** The product page's delivery choice, as it sets it and as the address screen hands it back. */
    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    /** The recipient's address chosen, which the preferences keep for the next screens. */
    public void setShippingAddress(ShippingAddressModel address) {
        AppPreferences.getInstance().setShippingAddress(address);
    }

    /** How many trending products and from which category: the home page's, or Best Sellers. */
    public TrendingProducts getTrendingSettings() {
        if (trendingProducts != null) {
            return trendingProducts;
        }
        TrendingProducts settings = new TrendingProducts();
        settings.setCategoryIdOrIdentifier(com.cyvavia.util.Defaults.BEST_SELLER_COLLECTION_ID);
        settings.setNumberOfProductsToShow(config.getNumberOfProductsToShow());
        return settings;
    }

    public TrendingProducts getTrendingProductList() {
        return getTrendingSettings();
    }

    public TrendingProducts getCategoryConfig() {
        return getTrendingSettings();
    }

    public TrendingProducts getRelatedProductsConfig() {
        return getTrendingSettings();
    }

    public TrendingProducts getCurrentCategory() {
        return getTrendingSettings();
    }

    /** Whether the device is online. */
    public AppContainer getNetworkMonitor() {
        return this;
    }

    public boolean isConnected() {
        return NetworkUtils.isConnected(context);
    }

    /** The analytics, under each name that the screens ask for them by. */
    public AnalyticsTracker getAnalytics() {
        return analyticsTracker;
    }

    public AnalyticsTracker getAnalyticsManager() {
        return analyticsTracker;
    }

    public AnalyticsTracker getTracker() {
        return analyticsTracker;
    }

    public AnalyticsTracker getDealsTracker() {
        return analyticsTracker;
    }

    public AnalyticsTracker getOrderTracker() {
        return analyticsTracker;
    }

    public AnalyticsTracker getAttributionManager() {
        return analyticsTracker;
    }

    /** The customer's attributes in Braze. */
    public AppboyTracker getAttributeStore() {
        return AppboyTracker.getInstance();
    }

    /** The first launch's deal banner. */
    public HomeBannerPrompt getBraze() {
        return bannerPrompt;
    }

    /** The checkout flags and the news feed's unread count, which the preferences keep. */
    public AppPreferences getCheckoutFlags() {
        return AppPreferences.getInstance();
    }

    public AppPreferences getNotificationCounter() {
        return AppPreferences.getInstance();
    }

    /** How many gift finders the home page configures: one while it gives occasions. */
    public int getGiftFinderCount() {
        return occasionGroups.isEmpty() ? 0 : 1;
    }

    /** The product on its way to checkout. */
    public AppContainer getProductHolder() {
        return this;
    }

    /** The SKU of the product on its way to checkout, or the fallback when there is none. */
    public String getSku(String fallback) {
        ProductCheckoutModel product = AppPreferences.getInstance().getProductCheckoutModel();
        String sku = product.getProductSKU();
        return sku == null || sku.isEmpty() ? fallback : sku;
    }

    /** The products that the customer opened. */
    public AppContainer getRecentlyViewedManager() {
        return this;
    }

    /** Keeps a product that the customer opened, under its collection, as the latest, with what its card shows. */
    public void addProduct(String collectionId, com.cyvavia.bean.response.pageByUrlResponse.Product product) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("parentCollectionId", collectionId);
        values.put("productBase", product.getBaseCode());
        values.put("productName", product.getName());
        values.put("imagePath", product.getImage() == null ? null : product.getImage().getFullImagePath());
        values.put("skuMinSalePrice", product.getMinSalePrice());
        values.put("skuMinPrice", product.getMinRetailerPrice());
        values.put("brandCode", product.getBrandId());
        values.put("country", product.getCountryCode());
        values.put("deliverMessage", product.getAvailability() == null ? null : product.getAvailability().getDeliveryMessage());
        values.put("viewed_at", System.currentTimeMillis());
        DatabaseProvider.getDatabase().insertWithOnConflict(DatabaseProvider.TABLE_RECENTLY_VIEWED, null, values,
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    public HolidayHelper getHolidayHelper() {
        return holidayHelper;
    }

    /** The shop's brands, under each name that the screens ask for them by. */
    public BrandDirectory getBrandCodeResolver() {
        return brands;
    }

    public BrandDirectory getBrandProvider() {
        return brands;
    }

    public BrandDirectory getBrandCodeMapper() {
        return brands;
    }

    public BrandDirectory getBrandConfig() {
        return brands;
    }

    public BrandDirectory getBrandStore() {
        return brands;
    }

    public BrandDirectory getUrlProvider() {
        return brands;
    }

    public BrandDirectory getBrandHelper() {
        return brands;
    }

    /** The home page that was fetched last (the splash service's), kept in the local database between starts. */
    public FindHomePage getHomePage() {
        if (homePage == null && DatabaseProvider.getInstance() != null) {
            List<FindHomePage> kept = DatabaseProvider.readContent(DatabaseProvider.getDatabase(), "find_home_page", FindHomePage.class);
            homePage = kept.isEmpty() ? null : kept.get(0);
        }
        return homePage;
    }

    public void saveHomePage(FindHomePage page) {
        homePage = page;
        if (DatabaseProvider.getInstance() != null) {
            DatabaseProvider.saveContent(DatabaseProvider.getDatabase(), "find_home_page",
                    page == null ? null : java.util.Collections.singletonList(page));
        }
    }

    public void setHomePage(FindHomePage page) {
        saveHomePage(page);
    }

    /** The home page's holder: this container. */
    public AppContainer getHomeRepo() {
        return this;
    }

    /** Fetches the home page again; SplashIntentService's "home" broadcast tells the screens. */
    public void refresh() {
        context.startService(new Intent().setClassName(context, context.getPackageName() + ".SplashIntentService"));
    }

    /** Forgets the home page fetched (as on signing out), and with true fetches it again. */
    public void reset(boolean fetchAgain) {
        saveHomePage(null);
        if (fetchAgain) {
            refresh();
        }
    }

    /** The screens that a push message or a link names. */
    public PushManager getPushManager() {
        return pushManager;
    }

    public PushManager getPushHandler() {
        return pushManager;
    }

    /** The cart's state kept in the preferences (hasPendingItem). */
    public AppPreferences getCartHelper() {
        return AppPreferences.getInstance();
    }

    /** The loyalty programme's rewards (MyRewardsActvity). */
    public RewardsManager getRewardsManager() {
        return rewardsManager;
    }

    /** The request that a screen started for a result (the Passport sign-up's, the add-ons' and the calendar's). */
    public ResultRequestHelper getResultRequestHelper() {
        return resultRequestHelper;
    }

    /** The same pending request, which the cart drops when the Passport leaves it (MyCartActivity). */
    public ResultRequestHelper getCartManager() {
        return resultRequestHelper;
    }

    /** The way from a product and its add-ons to the cart and checkout, and the screens a link names. */
    public AddOnsSelectionHandler getAddOnsSelectionHandler() {
        return addOnsSelectionHandler;
    }

    public AddOnsSelectionHandler getNavigator() {
        return addOnsSelectionHandler;
    }

    public AddOnsSelectionHandler getCartHandler() {
        return addOnsSelectionHandler;
    }

    public AddOnsSelectionHandler getProductService() {
        return addOnsSelectionHandler;
    }

    public AddOnsSelectionHandler getCheckoutHelper() {
        return addOnsSelectionHandler;
    }

    /** The store search (StoreLocatorActivity). */
    public StoreService getStoreService() {
        return storeService;
    }
}
