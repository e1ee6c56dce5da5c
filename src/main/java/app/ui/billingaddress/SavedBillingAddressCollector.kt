/*
 * Copies a saved or selected billing address into the street field without firing the fragment's
 * text watcher, then clears that view model value.
 */
package app.ui.billingaddress

import app.ui.addressentry.setTextWithDisabledTextWatcher

import kotlinx.coroutines.flow.FlowCollector

internal class SavedBillingAddressCollector(
    private val fragment: BillingAddressScreenFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.editStreetAddress.setTextWithDisabledTextWatcher(
            value,
            textWatcher = fragment.textWatcher,
        )
        fragment.viewModel.saveOrSelectedBillingAddress.value = null
    }
}
