/*
 * Passes the held recipient to updateAddressForSubscription when invoked with true, and does
 * nothing on false.
 */
package app.address.ui

import app.cart.model.AddToCartRequest

internal class SubscriptionAddressUpdater(
    private val fragment: RecipientAddressContentFragment,
    private val recipient: AddToCartRequest.Recipient
) : (Boolean) -> Unit {
    override fun invoke(shouldUpdate: Boolean) {
        if (shouldUpdate) {
            fragment.viewModel.updateAddressForSubscription(recipient)
        }
    }
}
