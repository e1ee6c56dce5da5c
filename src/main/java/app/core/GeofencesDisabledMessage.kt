/*
 * Supplies the message logged when a geofence request is skipped because geofences are off.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object GeofencesDisabledMessage : Function0<String> {
  override fun invoke(): String = "Braze geofences not enabled. Not requesting geofences."
}
