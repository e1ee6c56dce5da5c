/*
 * Writes each emitted state or province into the fragment's state selection, clearing the field
 * for null or empty values.
 */
package app.ui.address

import kotlinx.coroutines.flow.FlowCollector

internal class StateProvinceCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) {
            fragment.bindingOf().selectionState.value = value
        } else {
            // Null and "" both land here: the value is blanked first, then reset() is called on
            // the field.
            fragment.bindingOf().selectionState.value = ""
            fragment.bindingOf().selectionState.reset()
        }
    }
}
