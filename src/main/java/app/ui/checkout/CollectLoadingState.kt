/*
 * Mirrors the checkout view model's loading state onto the checkout delegate until collection is
 * cancelled.
 */
package app.ui.checkout

internal suspend fun CheckoutScreenFragment.collectLoadingState() {
    checkoutViewModelOf.isLoading.collect { checkoutDelegateOf.setLoading(it) }
}
