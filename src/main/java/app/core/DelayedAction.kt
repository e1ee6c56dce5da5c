/*
 * Suspends for the given milliseconds, truncating any fraction, then runs the action only if the
 * scope is still active.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.DelayedAction(delayMillis: Number, action: suspend () -> Unit) {
  delay(timeMillis = delayMillis.toLong())
  if (isActive) {
    action()
  }
}
