package app.support.zipcode

import app.support.FormattingTextWatcher
import java.util.Locale

/** Five digits of a US zip code. */
class UsZipcodeTextWatcher : FormattingTextWatcher() {
    override fun format(text: String): String = text.filter { it.isDigit() }.take(5)
}

/** A Canadian postal code, upper-cased, with its space after the third character: "A1A 1A1". */
class CanadaZipcodeTextWatcher : FormattingTextWatcher() {
    override fun format(text: String): String {
        val compact = text.filter { it.isLetterOrDigit() }.uppercase(Locale.ROOT).take(6)
        return if (compact.length > 3) "${compact.take(3)} ${compact.drop(3)}" else compact
    }
}
