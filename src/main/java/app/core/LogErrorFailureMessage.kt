/*
 * Supplies the log message reported when logging an error fails.
 */
package app.core

import kotlin.jvm.functions.Function0

private object LogErrorFailureMessage : Function0<String> {
  override fun invoke(): String = "Failed to log error."
}
