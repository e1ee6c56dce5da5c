/*
 * Collects the city dropdown flow into a CityCollector for this fragment.
 */
package app.ui.address

class CitySelectionLauncher(private val fragment: ModifyOrderRecipientFragment) {
    suspend fun run() {
        fragment.modifyOrderViewModelOf().selectedCityFromCityDropdown.collect(CityCollector(fragment))
    }
}
