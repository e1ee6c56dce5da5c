/*
 * Passes each emitted list of street address suggestions, together with the fragment's street
 * address field and suggestion adapter, to setUpStreetAddressAdapter.
 */
package app.address.ui

import app.cart.model.SearchAddressResponse
import app.ui.addressentry.AddressAutoCompleteHelper.setUpStreetAddressAdapter
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
internal class AddressSuggestionsCollector(private val fragment: RecipientAddressContentFragment) :
  FlowCollector<List<SearchAddressResponse.AddressSuggestion>> {
  override suspend fun emit(value: List<SearchAddressResponse.AddressSuggestion>) {
    setUpStreetAddressAdapter(
      fragment.accessBinding.editStreetAddress,
      fragment.accessAddressSuggestionAdapter,
      value)
  }
}
