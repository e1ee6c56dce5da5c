/*
 * Supplies a fixed log line reporting that the current user could not be retrieved.
 */
package app.core

internal object CurrentUserRetrievalFailedMessageSupplier : Function0<String> {
    override fun invoke(): String = "Failed to retrieve the current user."
}
