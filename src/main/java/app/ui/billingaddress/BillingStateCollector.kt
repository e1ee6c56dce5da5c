/*
 * Mirrors the billing state into the state selector, and shows a null state as empty.
 */
package app.ui.billingaddress

import kotlinx.coroutines.flow.FlowCollector

internal class BillingStateCollector(
    private val fragment: BillingAddressScreenFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.selectionState.setValue(value ?: "")
    }
}
