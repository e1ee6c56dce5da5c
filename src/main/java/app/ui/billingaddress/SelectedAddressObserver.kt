/*
 * A suspending block that collects the view model's saved billing address flow and fills the
 * billing form from each entry via AddressBookEntryCollector.
 */
package app.ui.billingaddress

import kotlinx.coroutines.CoroutineScope

internal class SelectedAddressObserver(private val viewModel: BillingAddressViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BillingAddressViewModel.getSavedBillingAddressFlow(viewModel).collect(
            AddressBookEntryCollector(viewModel)
        )
    }
}
