/*
 * Supplies a fixed log line for recording a click on an in-app message.
 */
package app.core

internal object InAppMessageClickLogMessageSupplier : Function0<String> {
    override fun invoke(): String = "Logging click on in-app message"
}
