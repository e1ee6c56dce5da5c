/*
 * Suspends the caller while handing each passport add-on state to the fragment.
 */
package ui.cart

internal suspend fun observePassportAddOn(fragment: CartScreenFragment) {
    fragment.viewModelOf().passportAddOnState.collect {
        fragment.updatePassportAddOn(it)
    }
}
