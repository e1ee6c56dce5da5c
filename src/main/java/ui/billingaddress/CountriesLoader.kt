/*
 * Loads the country list by invoking the view model's use case.
 */
package ui.billingaddress

internal suspend fun countriesLoader(viewModel: BillingAddressDialogViewModel) {
    viewModel.getCountriesUseCase()
}
