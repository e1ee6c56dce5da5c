/*
 * A flow collector that passes every emitted cart item, null included, to PassportItemObserver,
 * which adds it to the fragment.
 */
package app.ui.checkout

import app.cart.model.CartModels.CartItem2
import kotlinx.coroutines.flow.FlowCollector

class PassportItemForwarder(private val fragment: CheckoutScreenFragment) : FlowCollector<CartItem2?> {
    override suspend fun emit(value: CartItem2?) {
        // Null is not filtered here, so addPassportItem receives it as is.
        PassportItemObserver.collectPassportItem(fragment, value)
    }
}
