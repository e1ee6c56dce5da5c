/*
 * Holds an advertising id and a limit-ad-tracking flag in memory. Both stay unset until they are
 * assigned through the public fields. Each method reads or clears them under the instance lock.
 */
package app.tracker.impl;

import android.content.Context;

import app.util2.AppInfoUtils;

public final class AdvertisingIdCache implements AdvertisingIdSource {
    public String advertisingId = null;
    public Boolean limitAdTracking = null;

    @Override
    public String getAdvertisingId() {

        synchronized (this) {
            return advertisingId;
        }
    }

    @Override
    public boolean isLimitAdTrackingEnabled(Context context) {

        synchronized (this) {
            // An unset flag falls back to AppInfoUtils.isInstantApp2 for the given context. A
            // stored value, true or false, takes precedence over it.
            if (limitAdTracking == null) {
                return AppInfoUtils.isInstantApp2(context);
            }
            return limitAdTracking;
        }
    }

    public static AdvertisingIdSource create() {

        return new AdvertisingIdCache();
    }

    @Override
    public void reset() {

        synchronized (this) {
            // Both values are cleared under one lock, so a concurrent reader never sees one
            // cleared and the other still set.
            advertisingId = null;
            limitAdTracking = null;
        }
    }
}
