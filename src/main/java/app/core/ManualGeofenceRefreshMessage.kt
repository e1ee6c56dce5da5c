/*
 * Builds the log text for a manual geofence refresh, giving the supplied latitude and longitude.
 */
package app.core

internal class ManualGeofenceRefreshMessage(private val latitude: Double, private val longitude: Double) :
    Function0<Any> {
    override fun invoke(): Any {
        return "Manually requesting Geofence refresh of with provided latitude - longitude: $latitude - $longitude"
    }
}
