/*
 * Handles a boolean for the contact form's mailing address section: true may scroll the fragment
 * to just above the mailing-address view, and false scrolls it to the top.
 */
package app.ui.contactform

import app.resources.R
import app.address.action.AddressValidation

class MailingAddressScrollCallback(
    private val mailingAddressFormCallback: AddressValidation,
    private val fragment: ContactFormFragment,
) : (Boolean) -> Unit {
    override fun invoke(button: Boolean) {
        if (button) {
            // The cast is unconditional, so a true argument requires the held AddressValidation to
            // be a ScrollToTopError.
            val scrollToTopOfView =
                (mailingAddressFormCallback as AddressValidation.ScrollToTopError).scrollToTopOfView
            if (scrollToTopOfView) {
                val scrollView = fragment.peekBinding().tvMailingAddresses.top -
                        fragment.resources.getDimensionPixelSize(R.dimen.dimen_16)
                fragment.forwardScrollToPosition(scrollView)
            }
        } else {
            fragment.scrollToTop()
        }
    }
}
