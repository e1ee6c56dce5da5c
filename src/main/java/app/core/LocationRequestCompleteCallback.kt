/*
 * Adapts a LocationCallback into a function that forwards each finished location request's result
 * to it.
 */
package app.core

import sdk.api.location.LocationCallback
import sdk.api.models.LocationResult

internal class LocationRequestCompleteCallback(private val callback: LocationCallback) : (LocationResult) -> Unit {
    override fun invoke(location: LocationResult) {
        callback.onLocationRequestComplete(location)
    }
}
