/*
 * Builds a lazy log message naming an incoming event before the trigger search.
 */
package app.core

import kotlin.jvm.functions.Function0

private class IncomingEventTriggerMessage(private val event: NamedValue) : Function0<String> {
  override fun invoke(): String = "New incoming <${event.name}>. Searching for matching triggers."
}
