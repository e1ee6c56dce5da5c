/*
 * Collects the view model's billing country and updates the country-dependent form state on each
 * emission. It hides the country error once a country is chosen and sets the Canada and
 * USA-or-Canada flags. It swaps the zip hint for the postal-code hint and re-validates the zip
 * field only if it already shows an error. Finally it reports a country change.
 */
package ui.billingaddress

import app.cart.model.CountryCode
import app.resources.R.StringResources

internal suspend fun billingCountryObserver(viewModel: BillingAddressDialogViewModel) {
    viewModel.billingCountry.collect { country ->
        country?.let { viewModel.isShowBillingCountryError.value = false }
        val countryName = country?.name
        viewModel.showCanadaFields.value = countryName == CountryCode.CANADA.value
        viewModel.isCountryIsUSAOrCanada.value = CountryCode.isCountryIsUSAOrCanada(countryName.orEmpty())
        if (countryName == CountryCode.CANADA.value) {
            viewModel.zipCodeHint.value = viewModel.resources.getString(StringResources.label_screen_billing_address_postal_code)
            // Re-validate only when an error is already being shown
            if (!viewModel.billingZipCode.errorMessage.value
                    .isNullOrBlank()
            ) viewModel.billingZipCode.validateNow()
        } else {
            viewModel.zipCodeHint.value = viewModel.resources.getString(StringResources.label_screen_billing_address_zip_code)
            // Unlike the Canada comparison above, this US match ignores case.
            if (countryName.equals(CountryCode.US.value, ignoreCase = true) && !viewModel.billingZipCode.errorMessage.value
                    .isNullOrBlank()
            ) viewModel.billingZipCode.validateNow()
        }

        viewModel.uncheckSameAsBillingCheckBoxIfUserChangeAddress("country")
    }
}
