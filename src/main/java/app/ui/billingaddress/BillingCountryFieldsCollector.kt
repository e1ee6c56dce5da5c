package app.ui.billingaddress

import app.cart.model.CountryDetail
import app.support.AddressUtils

import kotlinx.coroutines.flow.FlowCollector

internal class BillingCountryFieldsCollector(
    private val fragment: BillingAddressScreenFragment,
) : FlowCollector<CountryDetail?> {
    override suspend fun emit(value: CountryDetail?) {
        // A null country leaves every field unchanged.
        if (value == null) return
        val name = value.name
        fragment.binding.selectionCountry.setValue(name)
        // A new input type sets the zip field's text again, and the binding writes it to the view model: the field
        // first shows the view model's zip code, or a stale empty one clears it.
        fragment.binding.executePendingBindings()
        // Zip input rules are chosen by country name.
        AddressUtils.setZipCodeProperties(
            fragment.binding.editZipCode,
            name,
            fragment.usZipcodeTextWatcher,
            fragment.canadaZipcodeTextWatcher,
        )

        // Both prefix views get the same text, e.g. code "CA" with isd 1 gives "CA +1".
        val prefix = "${value.twoLetterCountryCode} +${value.isd}"
        fragment.binding.textContactNoPrefix.setText(prefix)
        fragment.binding.textLayoutPhoneNumber.prefixText = prefix
        fragment.setupZipCodeValidation(name)
    }
}
