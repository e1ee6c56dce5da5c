/*
 * Carries a received geofence list as an event, with its element type left unchecked.
 */
package app.core

data class GeofencesReceivedEvent(
    val geofencesList: List<*>,
)
