/*
 * Reacts to each billing country emission by updating view model flags and the postal code hint. A
 * non-null country clears the country error. Both the Canada-fields flag and the USA-or-Canada
 * flag are recomputed from the name, and a null name counts as an empty string for the second
 * flag. For the US and Canada, the hint label is switched, and the zip field is revalidated under
 * the new country if it already shows an error.
 */
package app.ui.billingaddress

import app.resources.R
import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import kotlinx.coroutines.flow.FlowCollector

internal class BillingCountryCollector(private val viewModel: BillingAddressViewModel) :
    FlowCollector<CountryDetail?> {
    override suspend fun emit(country: CountryDetail?) {
        suspend fun applyCountry(country: CountryDetail?) {
            viewModel.run {
                if (country != null) {
                    isShowBillingCountryError.value = false
                }
                val name = country?.name
                run {
                    // The match here is exact and case-sensitive.
                    showCanadaFields.value =(name == CountryCode.CANADA.value)
                }
                run {
                    isCountryIsUSAOrCanada.value = CountryCode.isCountryIsUSAOrCanada(name ?: "")
                }
                // For any other country, zipCodeHint and the zip field are left as they were.
                when (name) {
                    CountryCode.US.value -> {
                        run {
                            zipCodeHint.value = (
                                    BillingAddressViewModel.resourcesOf(this).getString(
                                        R.string.label_screen_billing_address_zip_code
                                    )
                                    )
                        }
                        // The field is revalidated only when an error message is already showing;
                        // a null or blank message skips it.
                        if (billingZipCode.errorMessage.value.isNullOrBlank().not()) {
                            billingZipCode.validateNow()
                        }
                    }
                    CountryCode.CANADA.value -> {
                        zipCodeHint.value = (
                                BillingAddressViewModel.resourcesOf(this).getString(
                                    R.string.label_screen_billing_address_postal_code
                                )
                                )
                        if (billingZipCode.errorMessage.value.isNullOrBlank().not()) {
                            billingZipCode.validateNow()
                        }
                    }
                }
            }
        }
        applyCountry(country)
    }
}
