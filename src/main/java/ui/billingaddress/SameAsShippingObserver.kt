/*
 * Whenever same-as-shipping turns false, clears the selected shipping address cart item id.
 */
package ui.billingaddress

internal suspend fun sameAsShippingObserver(viewModel: BillingAddressDialogViewModel) {
    viewModel.isSameAsShipping.collect {
        if (!it)viewModel.setSelectedShippingAddressCartItemId(null)
    }
}
