/*
 * Sets up autocomplete on the street address field, but only when the view model says the country
 * is USA or Canada.
 */
package app.ui.billingaddress

import app.ui.addressentry.AddressFieldUtils

internal class StreetAddressEditAction(private val fragment: BillingAddressScreenFragment) :
    Function0<Unit> {

    override fun invoke() {
        // The value is read once per call, so a later change of country has no effect until the
        // action runs again.
        val isCountryUsaOrCanada = this.fragment.viewModel.isCountryIsUSAOrCanada.value

        // A null value counts as false.
        if (isCountryUsaOrCanada ?: false) {
            val streetAddressEditText = this.fragment.binding.editStreetAddress
            AddressFieldUtils.setupAutoComplete(streetAddressEditText)
        }
    }
}
