/*
 * A suspending block that collects billingCountry into a BillingCountryCollector; the scope
 * argument is not used.
 */
package app.ui.billingaddress

import kotlinx.coroutines.CoroutineScope

internal class BillingCountryObserver(private val viewModel: BillingAddressViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.billingCountry.collect(
            BillingCountryCollector(viewModel)
        )
    }
}
