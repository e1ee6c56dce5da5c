package app.support.textwatcher

import app.support.FormattingTextWatcher
import app.support.zipcode.CanadaZipcodeTextWatcher
import app.support.zipcode.UsZipcodeTextWatcher

/** US zip or Canadian postal code, told apart by the first character: a digit for the US, a letter for Canada. */
open class UsAndCanadaZipcodeTextWatcher : FormattingTextWatcher() {
    private val us = UsZipcodeTextWatcher()
    private val canada = CanadaZipcodeTextWatcher()

    override fun format(text: String): String {
        val first = text.firstOrNull { !it.isWhitespace() } ?: return ""
        return if (first.isLetter()) canada.format(text) else us.format(text)
    }
}
