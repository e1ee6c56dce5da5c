package app.ui.address

import app.support.form.AddressFormState

/**
 * Factory object for creating AddressFormState instances
 */
internal object RecipientViewModelFactory : Function0<AddressFormState> {
    /**
     * Returns a new AddressFormState on every call; nothing is cached or shared.
     */
    override fun invoke(): AddressFormState {
        return AddressFormState()
    }
}
