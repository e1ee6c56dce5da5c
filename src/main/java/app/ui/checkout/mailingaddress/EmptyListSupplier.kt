package app.ui.checkout.mailingaddress

import app.ui.addressentry.AddressSuggestionAdapter
import java.util.ArrayList

/**
 * A supplier of an empty list adapter
 *
 * Function signature: [() -> AddressSuggestionAdapter]
 */
internal object EmptyListSupplier : () -> AddressSuggestionAdapter {
    /**
     * Each call builds a new adapter backed by its own empty list.
     */
    override fun invoke(): AddressSuggestionAdapter =
        AddressSuggestionAdapter(ArrayList())
}
