/*
 * Collects isApiCallSucceed and, for each true value, has the host fragment forward the
 * set-contact-list results.
 */
package app.ui.contactform

internal class ApiCallSucceedObserver(private val fragment: AddressFormHostFragment) {

    suspend fun observe() {
        fragment.viewModel.isApiCallSucceed.collect { v ->
            if (v) {
                fragment.forwardSetContactListResults()
            }
        }
    }
}
