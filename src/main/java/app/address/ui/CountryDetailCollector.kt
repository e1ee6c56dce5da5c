/*
 * Applies a newly emitted country to the address form: it shows the name, reconfigures the zip
 * code field, builds the phone prefix and notifies the fragment.
 */
package app.address.ui

import app.cart.model.CountryDetail
import app.strings.StringLookup
import app.support.EditTextUtils
import kotlinx.coroutines.flow.FlowCollector

internal class CountryDetailCollector(
    private val fragment: RecipientAddressContentFragment,
) : FlowCollector<CountryDetail?> {
    override suspend fun emit(value: CountryDetail?) {
        value?.let { countryDetail ->
            fragment.binding.selectionCountry.value = countryDetail.name
            EditTextUtils.setZipCodeProperties(
                fragment.binding.editZipCode,
                countryDetail.name,
                fragment.zipCodePattern(),
                fragment.accessCanadaZipcodeWatcher(),
            )
            // The prefix joins the two-letter code, a looked-up string and the ISD value, in that
            // order.
            val phonePrefix =
                countryDetail.twoLetterCountryCode +
                    StringLookup.lookupStringFlagged("10541") +
                    countryDetail.isd
            fragment.binding.textContactNoPrefix.setText(phonePrefix)
            // The same prefix text goes to both the standalone prefix field and the phone layout's
            // prefix.
            fragment.binding.textLayoutPhoneNumber.prefixText = phonePrefix
            // Runs last, after every field above already reflects the new country.
            fragment.onCountryChanged(countryDetail.name)
        }
    }
}
