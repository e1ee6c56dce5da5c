package com.cyvavia.util;

import android.os.StrictMode;

/** Fallback values of the older program: the collections shown when a page names none, and the start's checks. */
public class Defaults {

    /** Best Sellers, shown by the cart when its settings name no collection. */
    public static final String BEST_SELLER_COLLECTION_ID = "C100";
    /** The collection shown when a chosen one has no products. */
    public static final String FALLBACK_COLLECTION_ID = "C100";
    /** The page whose banner groups list the occasions. */
    public static final String OCCASION_PAGE_URL = "/celebrations";

    public static final Config config = new Config();

    /** The card tokenizer's settings. */
    public static class Config {
        public final String apiKey = "local-tokenize-key";
    }

    /** With checks on, disk and network use on the main thread and leaked resources are logged. */
    public static void setStrictMode(boolean enabled) {
        if (enabled) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        } else {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
    }
}
