/*
 * Rebuilds the disclaimer text on every passport-included emission, ignoring the emitted value.
 */
package app.ui.checkout

internal suspend fun CheckoutScreenFragment.collectPassportIncluded() {
    checkoutViewModelOf.passportIncluded.collect { updateDisclaimerText() }
}
