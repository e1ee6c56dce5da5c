/*
 * Refreshes delivery details on each hasCartItems emission; run suspends until that collection
 * ends.
 */
package app.ui.checkout

class HasCartItemsCoroutine(private val fragment: CheckoutScreenFragment) {
    suspend fun run() {
        fragment.checkoutViewModel.hasCartItems.collect { cartItems ->
            fragment.updateDeliveryDetails(cartItems)
        }
    }
}
