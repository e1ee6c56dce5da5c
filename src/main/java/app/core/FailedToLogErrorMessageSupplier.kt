/*
 * Supplies a fixed log line reporting that an error could not be logged.
 */
package app.core

internal object FailedToLogErrorMessageSupplier : Function0<String> {
    override fun invoke(): String = "Failed to log error."
}
