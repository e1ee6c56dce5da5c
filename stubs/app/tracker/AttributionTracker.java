package app.tracker;

import android.content.Context;

/**
 * Stand-in for the entry point of the Kochava tracker whose renamed copy is src/main/java/app/tracker (that copy
 * needs some thirty SDK classes that the tree lacks, so it stays out). Kochava's install attribution comes from
 * Kochava's servers, which can't be reached here: start keeps the app GUID and sends nothing.
 */
public final class AttributionTracker {
    private static final AttributionTracker INSTANCE = new AttributionTracker();

    private String appGuid;

    private AttributionTracker() {
    }

    public static AttributionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context, String guid) {
        appGuid = guid;
    }
}
