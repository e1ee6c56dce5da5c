package com.brabebex.androidapp2;

import android.content.Context;

import com.brabebex.androidapp2.appboy.AppboyTracker;
import com.brabebex.androidapp2.handlers.AnalyticsTracker;
import com.brabebex.androidapp2.handlers.StartupTracker;

import com.cyvavia.bean.cms.home.DeliveryDate;
import com.cyvavia.bean.cms.home.OccasionOptionGroup;
import com.cyvavia.bean.cms.home.TrendingProducts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
        String today = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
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
}
