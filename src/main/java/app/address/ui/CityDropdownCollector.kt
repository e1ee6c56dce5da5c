/*
 * Writes each non-null city chosen from the dropdown into the city selection field and ignores
 * null emissions.
 */
package app.address.ui

import kotlinx.coroutines.flow.FlowCollector

internal class CityDropdownCollector(
    private val fragment: RecipientAddressContentFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            fragment.binding.selectionCity.value = value
        }
    }
}
