/*
 * Mirrors each emitted location type into the fragment's selection and reveals the APO/FPO fields
 * when that type is chosen.
 */
package app.ui.address

import app.cart.model.LocationType

import kotlinx.coroutines.flow.FlowCollector

internal class LocationTypeCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.bindingOf().selectionLocationType.value = value
        // Other types do not hide those fields here; only the APO/FPO match acts.
        if (value == LocationType.APO_OR_FPO.value) {
            fragment.showApoFpoFields()
        }
    }
}
