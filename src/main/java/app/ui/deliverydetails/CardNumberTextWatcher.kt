package app.ui.deliverydetails

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.strings.StringLookup

/**
 * A [TextWatcher] that formats the entry while it is typed.
 *
 * When the length is a multiple of 3, a trailing '/' is removed. When the length is a multiple of 3
 * other than 6 and ends in a digit, a separator obtained from [StringLookup] is inserted before that
 * digit, as long as splitting the text on it yields at most two parts.
 */
class CardNumberTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val editable = s
        if (editable != null) {
            // This runs before the insertion check so that deleting a trailing '/' leaves a length
            // that is not a multiple of 3, and the separator is not inserted on the same pass.
            if (editable.isNotEmpty() && editable.length % 3 == 0) {
                val c = editable[editable.length - 1]
                if ('/' == c) {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
            // For example, "123" becomes "12", then the separator, then "3". Length 6 is skipped.
            // Editing here triggers this watcher again.
            if (editable.length > 0 && editable.length % 3 == 0 && editable.length != 6 && editable[editable.length-1].isDigit()) {
                val text = editable.toString()
                val special = StringLookup.lookupStringFlagged("9920")
                val segments = TextUtils.split(text, special)
                // Fewer than three parts means at most one separator exists, so the text never
                // gets more than two.
                if (segments.size <= 2) {
                    editable.insert(editable.length - 1, special)
                }
            }
        }
    }
}
