package app.support

import app.strings.StringLookup
import java.time.format.DateTimeFormatter

// Date-time format used for cart service values.
const val CART_SERVICE_DATE_TIME_PATTERN = "MM/dd/yyyy HH:mm:ss"
/**
 * Built once when the file loads. DateTimeFormatter is immutable, so all callers share this
 * instance.
 */
val CART_SERVICE_DATE_TIME_FORMATTER: DateTimeFormatter =
    DateTimeFormatter.ofPattern(StringLookup.lookupStringFlagged("12044"))

/** The formatter of [CART_SERVICE_DATE_TIME_PATTERN], with which the cart's date-times are read and written. */
object CartServiceDateFormat {
    fun getDateTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern(CART_SERVICE_DATE_TIME_PATTERN)
}
