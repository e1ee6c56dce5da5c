/*
 * Supplies the log message reported when cancelling the session seal alarm fails.
 */
package app.core

import kotlin.jvm.functions.Function0

private object CancelSessionSealAlarmFailureMessage : Function0<String> {
  override fun invoke(): String = "Failed to cancel session seal alarm"
}
