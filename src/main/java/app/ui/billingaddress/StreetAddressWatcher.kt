/*
 * Forwards each street address edit to the fragment's onAddressSequenceChanged and then stores the
 * new text in the view model; the before and after callbacks do nothing.
 */
package app.ui.billingaddress

import android.text.Editable
import android.text.TextWatcher

class StreetAddressWatcher(private val fragment: BillingAddressScreenFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.onAddressSequenceChanged(s)
        fragment.viewModel.setBillingStreetAddressText(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //unused
    }

    override fun afterTextChanged(s: Editable?) {
        //unused
    }
}
