package app.tracker;

import android.content.Context;

import attribution.AttributionListener;
import attribution.InstallAttribution;

/**
 * Stand-in for the entry point of the Kochava tracker whose renamed copy is src/main/java/app/tracker (that copy
 * needs some thirty SDK classes that the tree lacks, so it stays out). Kochava's install attribution comes from
 * Kochava's servers, which can't be reached here: start keeps the app GUID and sends nothing, the attribution is
 * never retrieved, and a request for it stays pending.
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

    public InstallAttribution getInstallAttribution() {
        return () -> false;
    }

    public void requestInstallAttribution(AttributionListener listener) {
    }
}
