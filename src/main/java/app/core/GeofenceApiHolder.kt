package app.core

import android.app.PendingIntent
import android.content.Context
import app.reflect.ReflectionCompat
import sdk.core.location.GeofenceApi

/**
 * Holds the [GeofenceApi] implementation, instantiated via reflection when it is available.
 */
internal class GeofenceApiHolder {
  /**
   * Resolved once, when the holder is built. Any Exception, such as a missing class or a failed
   * cast, leaves this null and makes isAvailable false.
   */
  private val geofenceApi: GeofenceApi? =
    try {
      ReflectionCompat
        .classForName("com.braze.location.BrazeInternalGeofenceApi")
        .getDeclaredConstructor()
        .newInstance() as GeofenceApi
    } catch (_: Exception) {
      null
    }

  /**
   * Returns `true` if the [GeofenceApi] implementation was found
   * and successfully instantiated via reflection.
   */
  fun isAvailable(): Boolean = geofenceApi != null

  /**
   * Returns the geofence transition [PendingIntent],
   * or `null` if no [GeofenceApi] implementation is available.
   */
  fun getTransitionPendingIntent(context: Context): PendingIntent? =
    geofenceApi?.getGeofenceTransitionPendingIntent(context)
}
