package app.ui.checkout.mailingaddress

/**
 * Collects new list of suggestions for this Fragment
 */
internal suspend fun MailingAddressFormModuleFragment.AddressSuggestionsCollectionCoroutine() {
  // Collects until the flow completes or the calling coroutine is cancelled.
  addressSuggestionViewModel.addressSuggestions.collect(AddressSuggestionsCollector(this))
}
