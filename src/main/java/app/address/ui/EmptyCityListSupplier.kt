/*
 * Builds a new AddressSuggestionAdapter over an empty mutable list on each call.
 */
package app.address.ui

import app.ui.addressentry.AddressSuggestionAdapter

internal object EmptyCityListSupplier : () -> AddressSuggestionAdapter {
    override fun invoke(): AddressSuggestionAdapter = AddressSuggestionAdapter(mutableListOf())
}
