/*
 * Mutable checkout flags; both default to false and can change after construction.
 */
package checkout.options

internal data class CheckoutOptions(
    var merchantHandlesEPM: Boolean = false,
    var merchantHandlesValidationErrors: Boolean = false
)
