/*
 * Feeds each city chosen from the city dropdown into a CityCollector for this fragment.
 */
package app.ui.checkout.mailingaddress

internal suspend fun MailingAddressFormModuleFragment.SelectedCityCoroutine() =
    viewModel.selectedCityFromCityDropdown.collect(CityCollector(this))
