/*
 * Supplies a fixed log line reporting failure to add a session-update subscriber.
 */
package app.core

internal object SessionSubscriptionFailedMessageSupplier : Function0<String> {
    override fun invoke(): String = "Failed to add subscriber for session updates."
}
