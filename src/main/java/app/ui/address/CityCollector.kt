/*
 * Copies each non-null city emitted by a flow into the fragment's city selection; nulls change
 * nothing.
 */
package app.ui.address

import kotlinx.coroutines.flow.FlowCollector

internal class CityCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value?.let { fragment.bindingOf().selectionCity.value = value }
    }
}
