/*
 * A function object that shows a toast; requireContext throws while the fragment is detached.
 */
package app.ui.billingaddress

import app.support.showToastMessage

internal class BillingToastHandler(
    private val fragment: BillingAddressScreenFragment,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.requireContext().showToastMessage(message)
    }
}
