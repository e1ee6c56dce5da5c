/*
 * Decides how a geofence refresh goes each time it is invoked. With geofences disabled, it logs
 * and publishes a GeofenceRefreshEvent on the udm messenger. If requests are still pending, it
 * logs and stops. If the interval since the stored "last_refresh" time has not passed, it
 * publishes a GeofenceRefreshEvent on the manager's shared handle. Otherwise it sends a
 * GeofenceRefreshRequest through the manager's api client.
 */
package app.core

import sdk.api.SdkComponentHolder
import sdk.api.support.Logger
import sdk.api.support.TimeProvider

class GeofenceRefreshTask(private val context: SdkComponentHolder) : Function0<Unit> {
    override fun invoke() {
        if (context.udm.geofenceSettings.isEnabled) {
            val geofenceManager = context.udm.geofenceManager
            if (geofenceManager.pendingRequests.get() > 0) {
                Logger.log(geofenceManager, message = GeofencesPendingMessage(geofenceManager))
                return
            }
            val currentMillis = TimeProvider.currentTimeMillis()
            val lastRefreshTime = geofenceManager.prefs.getLong("last_refresh", 0)
            // Example: with last_refresh at 1,000,000, now at 1,500,000 and an interval of
            // 600,000, the gap of 500,000 is below the interval, so no request is sent. A missing
            // last_refresh reads as 0.
            if (currentMillis - lastRefreshTime < geofenceManager.config.refreshIntervalMs) {
                Logger.log(geofenceManager, Logger.Priority.I,
                    message = GeofenceRefreshDelayMessage(geofenceManager, currentMillis))
                geofenceManager.sharedHandle.publish(GeofenceRefreshEvent::class.java, GeofenceRefreshEvent())
            } else {
                with(geofenceManager.apiClient) {
                    Logger.log(this, message = GeofenceRefreshSkippedMessage)
                    send(
                        GeofenceRefreshRequest(
                            apiKey,
                            endpoints.getBaseUrlForRequests(),
                            sessionId
                        )
                    )
                }
            }
        } else {
            Logger.log(context, Logger.Priority.I, message = FeatureFlagsDisabledMessage)
            context.udm.eventMessenger.publish(GeofenceRefreshEvent::class.java, GeofenceRefreshEvent())
        }
    }
}
