/*
 * Builds an InputFilter that never changes typed text. It only reports a single-character input at
 * or just before the per-line limit to a callback, together with the view's Int tag.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned
import app.support.PasteAwareEditText

fun getShiftCharacterInputFilter(
    editText: PasteAwareEditText,
    maxPerLineLimit: Int,
    maximumCharacterLimitExceed: (String, Boolean, Int?) -> Unit
): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
    shiftCharacterFilter(maxPerLineLimit, maximumCharacterLimitExceed, editText, source, start, end, dest, dstart, dend)
}

private fun shiftCharacterFilter(
    maxCharacterLimit: Int,
    callback: (String, Boolean, Int?) -> Unit,
    view: PasteAwareEditText,
    source: CharSequence?,
    start: Int,
    end: Int,
    destination: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    source?.let {
        // With limit 10, a character at dstart 10 fires the callback with true. At dstart 9 with
        // end 1, the sum 1 + 9 >= 10 fires it with false.
        if (source.length == 1 &&
            (dstart == maxCharacterLimit || (dstart == maxCharacterLimit - 1 && end + dstart >= maxCharacterLimit))
        ) {
            val sourceString = source.toString()
            callback(sourceString, dstart == maxCharacterLimit, view.tag as? Int)
        }
    }
    // Returning null keeps the source as typed, so this filter only observes.
    return null
}
