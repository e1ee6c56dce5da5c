/*
 * Supplies the log message reported when attribution data cannot be set.
 */
package app.core

import kotlin.jvm.functions.Function0

private object AttributionDataFailureMessage : Function0<String> {
  override fun invoke(): String = "Failed to set attribution data."
}
