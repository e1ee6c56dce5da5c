/*
 * Applies each non-null country emission to the form: it shows the name, sets the Canada flag,
 * reconfigures the zip field, then notifies the fragment.
 */
package app.ui.checkout.mailingaddress

import app.cart.model.CountryDetail
import app.support.EditTextUtils
import kotlinx.coroutines.flow.FlowCollector

internal class CountryDetailCollector(
    private val fragment: MailingAddressFormModuleFragment,
) : FlowCollector<CountryDetail?> {
    override suspend fun emit(countryDetail: CountryDetail?) {
        // Null emissions are ignored, so the previous country's field settings stay in place.
        if (countryDetail != null) {
            fragment.binding.selectionCountry.setValue(countryDetail.name)
            fragment.viewModel.isCanadaSelected.value = EditTextUtils.isCanada(countryDetail.name)
            EditTextUtils.setZipCodeProperties(
                fragment.binding.editZipCode,
                countryDetail.name,
                fragment.zipCodeMaxLength,
                fragment.zipCodeInputType,
            )
            // Runs after the other fields reflect the new country.
            fragment.onCountryChanged(countryDetail.name)
        }
    }
}
