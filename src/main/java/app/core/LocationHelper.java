/*
 * Reads a Location's vertical accuracy in meters as a boxed Double, or returns null when the
 * location reports none.
 */
package app.core;

import android.location.Location;

public final class LocationHelper {
    public static final Double verticalAccuracyOrNull(
            LocationHelper locationHelper, Location location) {
        return location.hasVerticalAccuracy()
                ? Double.valueOf(
                location.getVerticalAccuracyMeters())
                : null;
    }
}
