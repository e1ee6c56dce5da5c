/*
 * Supplies a fixed log line for recording a control in-app message impression.
 */
package app.core

internal object ControlInAppImpressionLogMessageSupplier : Function0<String> {
    override fun invoke(): String = "Logging control in-app message impression event"
}
