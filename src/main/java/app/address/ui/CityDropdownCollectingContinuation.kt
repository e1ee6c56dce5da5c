/*
 * Suspends while forwarding each city picked from the dropdown to CityDropdownCollector.
 */
package app.address.ui

internal suspend fun RecipientAddressContentFragment.collectCityDropdown() {
    viewModel.selectedCityFromCityDropdown.collect(CityDropdownCollector(this))
}
