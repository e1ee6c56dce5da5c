/*
 * Provides InputFilter factories that drop disallowed characters from text being inserted. Regex
 * filters test each character on its own against a pattern. The character filter rejects a whole
 * input containing marks, surrogates or other symbols, and strips question marks and ampersands.
 * Both filters return null when every character passes, which keeps the input unchanged. Otherwise
 * they return only the kept characters, with character-style spans copied when the source is
 * Spanned.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import java.util.regex.Pattern

private fun filterSpecialCharacters(
    source: CharSequence,
    start: Int,
    end: Int,
    destination: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    // An empty source, as with a deletion, gives an empty replacement.
    if (end == 0) return ""

    val s = StringBuilder(end - start)
    var replacement: CharSequence? = s
    var keepOriginal = true

    for (i in start until end) {
        val type = Character.getType(source[i])
        // One mark, surrogate (as in emoji encoded as surrogate pairs) or other-symbol character
        // discards the entire insertion, not just that character.
        if (type == Character.NON_SPACING_MARK.toInt() ||
            type == Character.SURROGATE.toInt() ||
            type == Character.OTHER_SYMBOL.toInt()
        ) {
            return ""
        } else {
            val c = source[i]
            if (isCharAllowed(c)) {
                s.append(c)
            } else {
                keepOriginal = false
            }
        }
    }

    if (keepOriginal) {
        replacement = null
    } else {
        // For a source that is not Spanned, the StringBuilder itself stays as the returned
        // replacement.
        if (source is Spanned) {
            val sp = SpannableString(s)
            TextUtils.copySpansFrom(source, start, s.length, null, sp, 0)
            replacement = sp
        }
    }
    return replacement
}

fun alphanumericInputFilter() = getInputFilter("[a-zA-Z0-9. ]")

fun regexOrAlphanumericInputFilter(regex: String? = null) = getInputFilter(regex ?: "[a-zA-Z0-9 ]")

fun getInputFilter(regex: String): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
    filterByRegex(regex, source, start, end, dest, dstart, dend)
}

private fun filterByRegex(
    regexPattern: String,
    source: CharSequence,
    start: Int,
    end: Int,
    destination: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    val s = StringBuilder(end - start)
    var replacement: CharSequence? = s
    var keepOriginal = true

    for (i in start until end) {
        val c = source[i]
        // Each character is matched alone, so the pattern must describe a single character. For
        // example, with "[a-zA-Z ]", typing "ab1" yields "ab".
        val pattern = Pattern.compile(regexPattern)
        val matcher = pattern.matcher(c.toString())
        if (matcher.matches()) {
            s.append(c)
        } else {
            keepOriginal = false
        }
    }

    if (keepOriginal) {
        replacement = null
    } else {
        if (source is Spanned) {
            val sp = SpannableString(s)
            copySpans(source, start, end, sp, 0)
            replacement = sp
        }
    }
    return replacement
}

private fun isCharAllowed(c: Char): Boolean = (c != '?').and(c != '&')

fun alphabeticInputFilter() = getInputFilter("[a-zA-Z ]")

fun copySpans(source: Spanned, start: Int, end: Int, dst: Spannable, dstart: Int) {
    val spans = source.getSpans(start, end, CharacterStyle::class.java)
    for (span in spans) {
        val s = source.getSpanStart(span)
        val e = source.getSpanEnd(span)
        val flags = source.getSpanFlags(span)
        // Span bounds are shifted into destination positions and clamped to its length. For
        // example, a span 5..8 with start 3, dstart 0 and a 4-character destination becomes 2..4.
        val st = Math.max(0, Math.min(s - start + dstart, dst.length))
        val en = Math.max(0, Math.min(e - start + dstart, dst.length))
        dst.setSpan(span, st, en, flags)
    }
}

fun createCharFilter(): InputFilter {
    return InputFilter { source, start, end, dest, dstart, dend ->
        filterSpecialCharacters(source, start, end, dest, dstart, dend)
    }
}
