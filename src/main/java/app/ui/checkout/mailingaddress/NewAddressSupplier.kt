/*
 * Callable that supplies a fresh, default AddressFormState on each invocation.
 */
package app.ui.checkout.mailingaddress

import app.support.form.AddressFormState

internal object NewAddressSupplier : () -> AddressFormState {
    override fun invoke(): AddressFormState = AddressFormState()
}
