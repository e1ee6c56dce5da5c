/*
 * Supplies a fixed two-sentence log line saying automatic Firebase Cloud Messaging registration is
 * off in configuration.
 */
package app.core

internal object FirebaseRegistrationDisabledMessageSupplier : Function0<String> {
    override fun invoke(): String =
        "Automatic Firebase Cloud Messaging registration not enabled in configuration. " +
        "Braze will not register for Firebase Cloud Messaging."
}
