/*
 * Turns each zip-code validation result into billing field values. Results without a city list are
 * skipped. Otherwise the city list and first city may be filled, the country is set from the
 * result's three-letter code, and the US state or the province is set before
 * setStateOrProvinceValidValue runs.
 */
package app.ui.billingaddress

import app.resources.R
import app.cart.model.CountryCode
import app.location.mapping.ProvinceNames
import app.location.mapping.StateNames
import app.support.toTitleCase

internal class BillingZipValidationObserver(
    private val fragment: BillingAddressScreenFragment,
) {
    suspend fun observe() {
        val viewModel = fragment.viewModel

        viewModel.zipCodeController.validationResult.collect { data ->
            val cities =
                data?.cityList?.city
                    ?.map { it.toTitleCase() } ?: return@collect

            val currentCityText = viewModel.billingSelectionCity.value
            // The city is only overwritten when it is empty and no street address was selected, so
            // a city already entered is kept.
            val shouldUpdateCity =
                currentCityText.isNullOrEmpty() && !viewModel.streetAddressSelected

            if (shouldUpdateCity) {
                // Example: Austin, Austin, Round Rock gives Austin, Round Rock, then the not-shown
                // label, so firstCity is Austin.
                viewModel.cities.value =
                    cities.distinct() +
                        fragment.resources.getString(R.string.label_city_not_shown)
                val firstCity = viewModel.cities.value.firstOrNull().orEmpty()
                fragment.binding.selectionCity.setValue(firstCity)
                viewModel.billingCity.text.value = firstCity
            }

            val userCountry =
                viewModel.getCountriesUseCase.geCountryDetailBy3LetterCountryCode(data.country)
            viewModel.handleUserCountryChange(userCountry)

            val country = viewModel.billingCountry.value

            // Only a country whose name equals the US code takes the state branch; any other
            // country, or a null one, sets the province.
            if (country?.name == CountryCode.US.value) {
                viewModel.billingState.value = StateNames.getStateName(data.state)
            } else {
                // "PQ" is looked up as "QC"
                val state =
                    if (data.state == "PQ") {
                        ProvinceNames.getProvinceName("QC")
                    } else {
                        ProvinceNames.getProvinceName(data.state)
                    }
                viewModel.billingProvince.value = state
            }

            viewModel.setStateOrProvinceValidValue()
        }
    }
}
