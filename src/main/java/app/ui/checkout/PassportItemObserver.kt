/*
 * Connects the checkout view model's passport item flow to the fragment. collect() subscribes a
 * PassportItemForwarder, which calls back into the companion helper, and that helper hands each
 * item to the fragment's addPassportItem.
 */
package app.ui.checkout

import app.cart.model.CartModels.CartItem2

class PassportItemObserver(private val fragment: CheckoutScreenFragment) {

    companion object {
        /**
         * Callable without an observer instance, which is how PassportItemForwarder reaches it.
         */
        fun collectPassportItem(fragment: CheckoutScreenFragment, value: CartItem2?) {
            updatePassportItem(fragment, value)
        }

        private fun updatePassportItem(fragment: CheckoutScreenFragment, value: CartItem2?) {
            CheckoutScreenFragment.addPassportItem(fragment, value)
        }
    }

    /**
     * Suspends while the passport item flow is being collected.
     */
    suspend fun collect() {
        CheckoutScreenFragment.checkoutViewModelOf(fragment).passportItem.collect(
            PassportItemForwarder(fragment)
        )
    }
}
