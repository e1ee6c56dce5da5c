/*
 * Passes each error message to the delegate's dialog, observing only while the fragment's view
 * lifecycle is active.
 */
package app.ui.checkout

internal suspend fun CheckoutScreenFragment.observeErrorDialogMessage() {
    checkoutViewModelOf.errorDialogMessage.observe(viewLifecycleOwner) { message ->
        checkoutDelegateOf.showDialogMessage(message)
    }
}
