package app.ui.address

import app.ui.addressentry.AddressSuggestionAdapter

// Creates a suggestion adapter backed by an empty list
object EmptyListFactory : () -> AddressSuggestionAdapter {
    /**
     * Each call builds a new adapter with its own empty list.
     */
    override fun invoke(): AddressSuggestionAdapter = AddressSuggestionAdapter(ArrayList())
}
