/*
 * Copies each non-null city from the dropdown flow into the APO/FPO city field, but only while the
 * selected location type is APO/FPO; otherwise the field is left as it was.
 */
package app.ui.address

import app.cart.model.LocationType

import kotlinx.coroutines.flow.FlowCollector

class ApoFpoCityCollector(private val fragment: ModifyOrderRecipientFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            val selectedAddress = fragment.modifyOrderViewModelOf().selectedLocationType.value
            if (selectedAddress == LocationType.APO_OR_FPO.value) {
                fragment.bindingOf().selectionApoFpoCity.value = value
            }
        }
    }
}
