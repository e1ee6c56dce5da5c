/*
 * Suspends while forwarding each country detail emission to CountryDetailCollector.
 */
package app.address.ui

internal suspend fun RecipientAddressContentFragment.collectCountryDetail() {
    viewModel.countryDetail.collect(CountryDetailCollector(this))
}
