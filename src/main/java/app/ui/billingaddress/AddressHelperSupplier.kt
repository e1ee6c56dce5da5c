/*
 * Supplies a new, default-constructed AddressFormState each time it is invoked.
 */
package app.ui.billingaddress

import app.support.form.AddressFormState

internal object AddressHelperSupplier : () -> AddressFormState {
    override fun invoke(): AddressFormState = AddressFormState()
}
