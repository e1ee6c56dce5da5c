/*
 * Passes each error message to the fragment, tied to its view lifecycle.
 */
package ui.cart

internal fun observeErrorMessage(fragment: CartScreenFragment) {
    fragment.viewModelOf().errorMessage.observe(
        fragment.viewLifecycleOwner,
        fragment::showErrorMessage
    )
}
