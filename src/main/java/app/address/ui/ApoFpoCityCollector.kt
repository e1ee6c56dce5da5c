/*
 * Copies each non-null city chosen from the dropdown into the APO/FPO city field, but only while
 * the location type matches APO or FPO.
 */
package app.address.ui

import app.cart.model.LocationType
import kotlinx.coroutines.flow.FlowCollector

internal class ApoFpoCityCollector(
    private val fragment: RecipientAddressContentFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            // A city arriving under any other location type is dropped and is not applied later.
            if (fragment.viewModel.locationType.value == LocationType.APO_OR_FPO.value) {
                fragment.binding.selectionApoFpoCity.value = value
            }
        }
    }
}
