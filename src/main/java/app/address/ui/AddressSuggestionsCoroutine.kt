/*
 * Suspends while collecting the suggestions flow, handing every list to
 * AddressSuggestionsCollector.
 */
package app.address.ui

@Suppress("FunctionNaming", "ComplexMethod")
internal suspend fun RecipientAddressContentFragment.addressSuggestionsCoroutine() {
  accessAddressEntryViewModel.addressSuggestions.collect(AddressSuggestionsCollector(this))
}
