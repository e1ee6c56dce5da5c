/*
 * Contract for reading an advertising id and a limit-ad-tracking flag, and for clearing both.
 */
package app.tracker.impl;

import android.content.Context;

public interface AdvertisingIdSource {
    String getAdvertisingId();

    boolean isLimitAdTrackingEnabled(Context context);

    void reset();
}
