/*
 * Builds a lazy log message reporting the new last successful location request time.
 */
package app.core

import kotlin.jvm.functions.Function0

private class LastLocationRequestTimeMessage(private val lastSuccessTime: Long) : Function0<String> {
  override fun invoke(): String =
      "Updating the last successful location request time to: $lastSuccessTime"
}
