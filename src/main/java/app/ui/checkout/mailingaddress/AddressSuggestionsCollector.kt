/*
 * Feeds each emitted list of address suggestions, together with the fragment's street-address
 * adapter, into the street-address field's setup.
 */
package app.ui.checkout.mailingaddress

import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.ui.addressentry.setUpStreetAddressAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects new list of suggestions in this Fragment
 */
internal class AddressSuggestionsCollector(
  private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<List<AddressSuggestion>> {
  override suspend fun emit(value: List<AddressSuggestion>) {
    // The adapter is requested from the fragment again on every emission rather than being cached
    // here.
    fragment.binding.editStreetAddress.setUpStreetAddressAdapter(
      fragment.streetAddressAdapter(),
      value
    )
  }
}
