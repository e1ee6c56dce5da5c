/*
 * Subscribes BillingToastHandler to the error message from the view model's verifyAddressHelper,
 * so each emitted String? value is passed to that handler.
 */
package app.ui.billingaddress

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal fun BillingAddressErrorObserver(
    Billingaddressscreenfragment: BillingAddressScreenFragment
) {
    val errorMessage = Billingaddressscreenfragment.viewModel.verifyAddressHelper.errorMessage
    // This must run after the fragment's view is created, because reading viewLifecycleOwner
    // before then throws.
    val viewLifecycleOwner: LifecycleOwner = Billingaddressscreenfragment.viewLifecycleOwner

    // Wrap the handler function in an Observer
    val observer: Observer<String?> = Observer(BillingToastHandler(Billingaddressscreenfragment))

    errorMessage.observe(viewLifecycleOwner, observer)
}
