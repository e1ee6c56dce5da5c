/*
 * Handles back presses: when the view model reports a successful API call, it forwards the
 * contact-list results first, then always navigates up.
 */
package app.ui.contactform

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

internal class ContactFormBackCallback(
    private val host: AddressFormHostFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (host.peekViewModel().isApiCallSucceed.value) {
            host.forwardSetContactListResults()
        }
        host.findNavController().navigateUp()
    }
}
