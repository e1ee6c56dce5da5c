/*
 * Builds a new default AddressFormState each time it is invoked.
 */
package app.address.ui

import app.support.form.AddressFormState

internal object FormStateSupplier : () -> AddressFormState {
    override fun invoke(): AddressFormState = AddressFormState()
}
