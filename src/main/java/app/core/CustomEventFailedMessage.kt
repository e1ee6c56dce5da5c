/*
 * Builds the log text for a custom event that failed to log, naming it.
 */
package app.core

internal class CustomEventFailedMessage(val eventName: String) : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to log custom event: $eventName"
    }
}
