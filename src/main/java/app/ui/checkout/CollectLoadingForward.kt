/*
 * Mirrors the login view model's loading state onto the checkout delegate until collection is
 * cancelled.
 */
package app.ui.checkout

internal suspend fun CheckoutScreenFragment.collectLoadingForward() {
    loginScreenViewModelOf.isLoading.collect { checkoutDelegateOf.setLoading(it) }
}
