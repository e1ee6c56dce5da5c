package app.ui.addressentry

import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import app.cart.model.SearchAddressResponse.AddressSuggestion
import app.ui.datepicker.FilterCompleteForwarder
import app.ui.datepicker.FilterShowForwarder
import app.ui.datepicker.StreetAddressEditText

// The street field of the address forms (recipient, mailing, billing, contact, modify-order
// recipient): typed text goes to AddressEntryDialogViewModel, whose suggestions come back here and
// drop down under the field.

/** Sets [text] without [textWatcher] seeing it, so that it starts no lookup and drops down no list. */
fun AutoCompleteTextView.setTextWithDisabledTextWatcher(text: String?, textWatcher: TextWatcher) {
    removeTextChangedListener(textWatcher)
    setText(text, false)
    addTextChangedListener(textWatcher)
}

/**
 * [onAddressFound] runs when the list of suggestions drops down, [onAddressNotFound] when a list
 * arrives without any, and [onSuggestionSelected] when one is picked.
 */
fun StreetAddressEditText.setUpStreetAddressAutoCompleteTextView(
    onAddressFound: () -> Unit,
    onAddressNotFound: () -> Unit,
    onSuggestionSelected: (AddressSuggestion?) -> Unit,
) {
    setOnFilterShowListener(FilterShowForwarder(onAddressFound))
    setOnFilterCompleteListener(FilterCompleteForwarder(onAddressNotFound))
    setOnItemClickListener { parent, _, position, _ ->
        onSuggestionSelected(parent.getItemAtPosition(position) as? AddressSuggestion)
    }
}

/**
 * Puts [suggestions] (none for null) under the field through [adapter]; the list drops down while
 * the field has focus and the list has entries.
 */
fun StreetAddressEditText.setUpStreetAddressAdapter(
    adapter: AddressSuggestionAdapter,
    suggestions: List<AddressSuggestion>?,
) {
    if (this.adapter !== adapter) setAdapter(adapter)
    adapter.suggestionList = suggestions.orEmpty()
    adapter.filter.filter(text, this)
}

object AddressAutoCompleteHelper {
    fun setUpStreetAddressAutoCompleteTextView(
        view: StreetAddressEditText,
        onAddressFound: () -> Unit,
        onAddressNotFound: () -> Unit,
        onSuggestionSelected: (AddressSuggestion?) -> Unit,
    ) = view.setUpStreetAddressAutoCompleteTextView(onAddressFound, onAddressNotFound, onSuggestionSelected)

    fun setUpStreetAddressAdapter(
        view: StreetAddressEditText,
        adapter: AddressSuggestionAdapter,
        suggestions: List<AddressSuggestion>?,
    ) = view.setUpStreetAddressAdapter(adapter, suggestions)

    /** Empties the suggestions under the field and closes their list. */
    fun clearAutoComplete(view: AutoCompleteTextView) {
        (view.adapter as? AddressSuggestionAdapter)?.suggestionList = emptyList()
        view.dismissDropDown()
    }
}

/** What the forms do with the street field when it loses focus: its suggestions go. */
object AddressFieldUtils {
    fun setupAutoComplete(view: AutoCompleteTextView) = AddressAutoCompleteHelper.clearAutoComplete(view)

    fun attachAutoComplete(view: AutoCompleteTextView) = AddressAutoCompleteHelper.clearAutoComplete(view)
}
