/*
 * Disables the country selector when at most one country is available, and the rule for doing so
 * depends on which app build is running.
 */
package app.address.ui

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import app.support.AssetReader
import app.support.orDefault
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableCountriesCollector(
    private val fragment: RecipientAddressContentFragment,
) : FlowCollector<List<CountryDetail>?> {
    override suspend fun emit(value: List<CountryDetail>?) {
        // Null or empty lists leave the selector untouched, and nothing in this collector
        // re-enables it.
        if (!value.isNullOrEmpty()) {
            val countryCount = value.size.orDefault()

            // With a single available country the selector is locked; the celebration app only locks it for the US or Canada
            if (AssetReader.isFlowersApp() && countryCount <= 1) {
                // In the flowers app, any list of exactly one country locks the selector.
                fragment.binding.selectionCountry.disableView()
            } else if (AssetReader.isCelebrationApp() && countryCount <= 1) {
                // The list is non-empty here, so firstOrNull returns an element, and its name goes
                // to the US-or-Canada check through a plain let.
                value.firstOrNull()?.name.let { countryName ->
                    if (CountryCode.isCountryIsUSAOrCanada(countryName)) {
                        fragment.binding.selectionCountry.disableView()
                    }
                }
            }
        }
    }
}
