/*
 * Clears the home state, fetches the cart through the retry helper only when the repository asks
 * for it, dynamic pricing shows and the cart call hasn't run yet, then loads the home contents.
 */
package ui.home

import app.support.retryWithBackoff
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeScreenViewModel.loadHomeContent(scope: CoroutineScope) {
    homeContent.value = null
    isError.value = false

    try {
        isLoading.value = true
        val cartDetails = checkoutRepository.needToCallGetCart()
        if (cartDetails && isShowDynamicPriceOf(this) && !isGetCartApiCalledOf(this)) {
            // The cart request runs through the retry helper with its default settings
            retryWithBackoff(scope) {
                getCart(asGuestParam = false)
            }
        }
        loadContents()
    } finally {
        // This runs even when getCart or loadContents throws, so the loading flag never stays set.
        isLoading.value = false
    }
}
