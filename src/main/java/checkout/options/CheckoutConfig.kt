/*
 * Groups payment and checkout options, each defaulting to its own no-argument instance.
 */
package checkout.options

internal data class CheckoutConfig(
    val paymentOptions: PaymentOptions = PaymentOptions(),
    val checkoutOptions: CheckoutOptions = CheckoutOptions()
)
