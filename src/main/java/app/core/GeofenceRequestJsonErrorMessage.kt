/*
 * Supplies the fixed log text for a JSONException while building a geofence refresh request.
 */
package app.core

internal object GeofenceRequestJsonErrorMessage : Function0<Any> {
    override fun invoke() = "Experienced JSONException while creating geofence refresh request. Returning null."
}
