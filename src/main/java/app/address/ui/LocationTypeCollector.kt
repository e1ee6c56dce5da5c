/*
 * Shows each location type in its selector and triggers the fragment's APO/FPO handling when that
 * type is chosen.
 */
package app.address.ui

import app.cart.model.LocationType
import kotlinx.coroutines.flow.FlowCollector

internal class LocationTypeCollector(
    private val fragment: RecipientAddressContentFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.selectionLocationType.value = value
        // Any other type only updates the selector field.
        if (value == LocationType.APO_OR_FPO.value) {
            fragment.onApoFpoSelected()
        }
    }
}
