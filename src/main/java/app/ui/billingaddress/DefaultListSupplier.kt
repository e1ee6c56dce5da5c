/*
 * Supplies a fresh AddressSuggestionAdapter, backed by its own empty mutable list, on each call.
 */
package app.ui.billingaddress

import app.ui.addressentry.AddressSuggestionAdapter

internal object DefaultListSupplier : () -> AddressSuggestionAdapter {
    override fun invoke(): AddressSuggestionAdapter {
        val adapter = AddressSuggestionAdapter(arrayListOf())
        return adapter
    }
}
