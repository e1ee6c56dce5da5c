/*
 * Shows each non-null country detail in the fragment: its name fills the country selection and a
 * code-plus-dialing prefix labels the phone inputs.
 */
package app.ui.address

import app.cart.model.CountryDetail

import kotlinx.coroutines.flow.FlowCollector

internal class CountryDetailCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<CountryDetail?> {

    override suspend fun emit(value: CountryDetail?) {
        value?.let {
            fragment.bindingOf().selectionCountry.value = value.name
            // Phone prefix shown as "<country code> +<dialing code>"
            val prefixText = "${value.twoLetterCountryCode} +${value.isd}"
            // The same prefix goes to both the contact prefix text and the phone field, e.g. "US"
            // and 1 give "US +1".
            fragment.bindingOf().textContactNoPrefix.text = prefixText
            fragment.bindingOf().textLayoutPhoneNumber.prefixText = prefixText
        }
    }
}
