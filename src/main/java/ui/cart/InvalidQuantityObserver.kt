/*
 * Shows the fragment's invalid-quantity alert for each value observed during its view lifecycle.
 */
package ui.cart

internal fun observeInvalidQuantity(fragment: CartScreenFragment) {
    fragment.viewModelOf().isInvalidProductQty.observe(
        fragment.viewLifecycleOwner,
        fragment::showInvalidProductQuantityAlert
    )
}
