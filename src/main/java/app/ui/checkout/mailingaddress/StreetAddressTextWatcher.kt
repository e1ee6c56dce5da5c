/*
 * Forwards each street address edit to the fragment and the view model; the before and after
 * callbacks do nothing.
 */
package app.ui.checkout.mailingaddress

import android.text.Editable
import android.text.TextWatcher

internal class StreetAddressTextWatcher(
    private val fragment: MailingAddressFormModuleFragment,
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The fragment is told first, then the view model gets the text.
        fragment.onStreetAddressChanged(text)
        fragment.viewModel.setStreetAddressText(text.toString())
    }

    override fun afterTextChanged(text: Editable?) {
    }

}
