/*
 * Suspends while forwarding each available-countries emission to AvailableCountriesCollector.
 */
package app.address.ui

internal suspend fun RecipientAddressContentFragment.collectAvailableCountries() {
    viewModel.availableCountriesList.collect(AvailableCountriesCollector(this))
}
