/*
 * Collects the view model's country detail flow with a CountryDetailCollector, suspending while
 * collection runs.
 */
package app.ui.address

internal suspend fun collectCountryDetail(fragment: ModifyOrderRecipientFragment) {
    fragment.modifyOrderViewModelOf().countryDetail.collect(CountryDetailCollector(fragment))
}
