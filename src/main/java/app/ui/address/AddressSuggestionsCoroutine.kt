package app.ui.address

/**
 * Coroutine for handling address suggestions.
 *
 * This coroutine collects the address suggestions from the addressEntryViewModel's addressSuggestions
 * flow with the address suggestions collector.
 */
private class AddressSuggestionsCoroutine(private val fragment: ModifyOrderRecipientFragment) {

    suspend fun invoke() {
        val addressSuggestionsFlow = fragment.addressEntryViewModel.addressSuggestions
        val collector = StreetAddressListCollector(fragment)
        // Suspends until the flow completes or the scope is cancelled; StreetAddressListCollector
        // receives each emission.
        addressSuggestionsFlow.collect(collector)
    }
}
