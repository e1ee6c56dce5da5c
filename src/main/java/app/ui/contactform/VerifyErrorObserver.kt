package app.ui.contactform

import androidx.lifecycle.Observer

/**
 * Observes verification errors from VerifyAddressHelper and displays error messages.
 * Sets up a LiveData observer bound to the fragment's view lifecycle.
 *
 * @param host The fragment providing lifecycle owner and context
 */
internal class VerifyErrorObserver(private val host: AddressFormHostFragment) {
    /**
     * Sets up the error message observer on the verification helper.
     */
    fun observe() {
        val verifyAddressHelper = host.peekViewModel().verifyAddressHelper
        // Must run while the view exists, since viewLifecycleOwner throws otherwise; the observer
        // is removed when the view is destroyed.
        verifyAddressHelper.errorMessage.observe(host.viewLifecycleOwner, Observer(VerifyErrorToastHandler(host)))
    }
}
