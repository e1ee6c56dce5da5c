/*
 * Passes each edit of the street address field to the fragment and then to the view model as the
 * text changes.
 */
package app.address.ui

import android.text.Editable
import android.text.TextWatcher

class StreetAddressTextWatcher(
    private val fragment: RecipientAddressContentFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.onStreetInputChanged(s)
        // A null sequence reaches the view model as the string "null" through Kotlin's nullable
        // toString.
        fragment.viewModel.setStreetAddressText(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
