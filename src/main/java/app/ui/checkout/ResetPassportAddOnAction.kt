/*
 * A callback that clears the checkout view model's scroll-to-passport add-on request by setting it
 * to false.
 */
package app.ui.checkout

class ResetPassportAddOnAction(private val fragment: CheckoutScreenFragment) : () -> Unit {
    override fun invoke() {
        CheckoutScreenFragment.checkoutViewModelOf(fragment).isScrollToPassportAddOnView
            .value = false
    }
}
