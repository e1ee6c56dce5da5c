/*
 * Mirrors the APO/FPO state flow into the state field: a non-null value resets the field and then
 * fills it, while null clears it and, under the APO/FPO location type, fills in a default.
 */
package app.ui.address

import app.cart.model.LocationType

import kotlinx.coroutines.flow.FlowCollector

class ApoFpoStateCollector(private val fragment: ModifyOrderRecipientFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            fragment.bindingOf().selectionApoFpoState.reset()
            fragment.bindingOf().selectionApoFpoState.value = value
        } else {
            fragment.bindingOf().selectionApoFpoState.clear()
            fragment.bindingOf().selectionApoFpoState.value = ""
            if (fragment.modifyOrderViewModelOf().selectedLocationType.value == LocationType.APO_OR_FPO.value) {
                // Fall back to the alphabetically first APO/FPO state
                val defaultApoFpoState =
                    fragment.modifyOrderViewModelOf().apoAndFpoStates.value!!.values.sorted().first()
                fragment.bindingOf().selectionApoFpoState.value = defaultApoFpoState
            }
        }
    }
}
