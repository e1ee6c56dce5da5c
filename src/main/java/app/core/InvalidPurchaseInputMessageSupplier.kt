/*
 * Supplies a fixed log line saying invalid purchase input stops the purchase from being logged.
 */
package app.core

internal object InvalidPurchaseInputMessageSupplier : Function0<String> {
    override fun invoke(): String =
        "Log purchase input was invalid. Not logging in-app purchase to Braze."
}
