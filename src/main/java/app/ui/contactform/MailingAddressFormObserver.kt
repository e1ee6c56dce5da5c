/*
 * Relays every value from the mailing address form view model's callback flow, unchanged, to the
 * host fragment.
 */
package app.ui.contactform

internal class MailingAddressFormObserver(private val fragment: AddressFormHostFragment) {

    suspend fun observe() {
        fragment.mailingAddressFormViewModel.mailingAddressFormCallback.collect { result ->
            fragment.forwardMailingAddressFormCallback(result)
        }
    }
}
