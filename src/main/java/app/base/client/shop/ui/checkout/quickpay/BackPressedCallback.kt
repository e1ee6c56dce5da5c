package app.base.client.shop.ui.checkout.quickpay

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

/**
 * Removes the quick checkout cart and then navigates back.
 */
class BackPressedCallback(private val fragment: QuickPayCheckoutFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.getCheckoutViewModel().removeQuickCheckoutCart()
        // The cart removal is requested first, while the fragment is still attached.
        fragment.findNavController().navigateUp()
    }
}
