package app.support

import android.text.Editable
import android.text.TextWatcher

/**
 * Rewrites the text of the field it watches as the user types, keeping the cursor at the end. The
 * rewrite itself does not run the rule again.
 */
abstract class FormattingTextWatcher : TextWatcher {
    private var isFormatting = false

    abstract fun format(text: String): String

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) return
        val formatted = format(s.toString())
        if (formatted != s.toString()) {
            isFormatting = true
            s.replace(0, s.length, formatted)
            isFormatting = false
        }
    }
}
