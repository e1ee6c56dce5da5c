package app.ui.address

import android.text.Editable
import android.text.TextWatcher

class StreetAddressTextWatcher(private val m_fragment: ModifyOrderRecipientFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // No implementation needed for afterTextChanged
    }

    /**
     * Fires on every edit, including programmatic text changes while this watcher is attached; the
     * fragment is notified before the view model.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Let the fragment react to the changed street address
        onStreetAddressChanged(m_fragment, s)

        // Update the street address text in the view model
        modifyOrderViewModelOf(m_fragment).setStreetAddressText(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed for beforeTextChanged
    }
}
