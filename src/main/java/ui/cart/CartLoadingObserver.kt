/*
 * Suspends the caller while forwarding each loading flag to the fragment's loading display.
 */
package ui.cart

internal suspend fun observeLoading(fragment: CartScreenFragment) {
    fragment.viewModelOf().isLoading.collect {
        fragment.showLoading(it)
    }
}
