/*
 * Handles the system back press on the checkout screen. While the checkout view model is in
 * payment review and has cart items, it leaves review instead of navigating. Otherwise it moves up
 * the navigation stack.
 */
package app.ui.checkout

import androidx.activity.OnBackPressedCallback

/**
 * Passing true to the base class makes the callback enabled as soon as it is constructed.
 */
class BackPressCallback(
    private val fragment: CheckoutScreenFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (CheckoutScreenFragment.checkoutViewModelOf(fragment).isPaymentReviewState.value as Boolean && CheckoutScreenFragment.checkoutViewModelOf(
                fragment
            ).hasCartItems.value as Boolean
        ) {
            CheckoutScreenFragment.checkoutViewModelOf(fragment).isPaymentReviewState.value = false
            // The flag is read back after being set, so the fragment is given false and payment
            // validations are reset after it.
            CheckoutScreenFragment.setCheckoutStateFromViewModel(fragment, CheckoutScreenFragment.checkoutViewModelOf(fragment).isPaymentReviewState.value as Boolean)
            CheckoutScreenFragment.paymentInfoViewModelOf(fragment).resetValidations()
        } else {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
