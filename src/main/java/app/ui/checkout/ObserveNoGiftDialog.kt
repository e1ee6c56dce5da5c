/*
 * Forwards each no-gift emission to showNoGiftMessageDialog through an observer scoped to the view
 * lifecycle.
 */
package app.ui.checkout

internal suspend fun CheckoutScreenFragment.observeNoGiftDialog() {
    checkoutViewModelOf.showNoGiftMessageDialog.observe(viewLifecycleOwner) {
        showNoGiftMessageDialog(it)
    }
}
