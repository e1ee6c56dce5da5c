package app.support.text

import android.text.Editable
import android.widget.EditText
import app.support.textwatcher.UsAndCanadaZipcodeTextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Formats the zip code typed into [editText] as a US zip or a Canadian postal code. With
 * [updateLayoutError], each change also clears the error that its TextInputLayout shows.
 */
class ZipcodeInputWatcher(
    private val editText: EditText,
    private val updateLayoutError: Boolean = true,
) : UsAndCanadaZipcodeTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        if (updateLayoutError) {
            (editText.parent?.parent as? TextInputLayout)?.error = null
        }
    }
}
