/*
 * Collects address suggestion lists and rebinds the street field's suggestion adapter with each
 * new list.
 */
package app.ui.address

import app.cart.model.SearchAddressResponse
import app.ui.addressentry.setUpStreetAddressAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class StreetAddressListCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<List<SearchAddressResponse.AddressSuggestion>> {
    /**
     * Each emission hands the whole list, even an empty one, to setUpStreetAddressAdapter along
     * with the fragment's suggestion adapter.
     */
    override suspend fun emit(addressSuggestions: List<SearchAddressResponse.AddressSuggestion>) {
        bindingOf(fragment).editStreetAddress.setUpStreetAddressAdapter(
            suggestionAdapterOf(fragment),
            addressSuggestions
        )
    }
}
