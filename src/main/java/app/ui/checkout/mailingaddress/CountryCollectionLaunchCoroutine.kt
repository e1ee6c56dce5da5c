/*
 * Launches, in the given scope, a coroutine that passes each countryDetail emission to a
 * CountryDetailCollector for the fragment.
 */
package app.ui.checkout.mailingaddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCountryCollection(fragment: MailingAddressFormModuleFragment) {
    launch {
        fragment.viewModel.countryDetail.collect(CountryDetailCollector(fragment))
    }
}
