/*
 * Mirrors the billing province into the province selector, and shows an empty string for null.
 */
package app.ui.billingaddress

import kotlinx.coroutines.flow.FlowCollector

internal class BillingProvinceCollector(
    private val fragment: BillingAddressScreenFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.selectionProvince.setValue(value ?: "")
    }
}
