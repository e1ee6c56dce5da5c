package app.support

import android.content.res.Resources
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

// The date helpers of DateUtils.kt in the form that some callers use: plain functions taking the
// value first, and the DateUtils object.

object DateUtils {
    fun parseLocalDate(dateStr: String?, dateTimeFormat: DateTimeFormatter? = null): LocalDate? =
        dateStr.parseLocalDate(dateTimeFormat)

    fun parseLocalDateTime(dateStr: String?, dateTimeFormat: DateTimeFormatter? = null): LocalDateTime? =
        dateStr.parseLocalDateTime(dateTimeFormat)

    fun formatLongDate(date: LocalDate?): String? = date.formatLongDate()

    fun convertToFormattedDate(
        dateStr: String?,
        inputFormatter: DateTimeFormatter? = null,
        outputFormatter: DateTimeFormatter,
    ): String? = dateStr.convertToFormattedDate(inputFormatter, outputFormatter)

    fun createFormatter(pattern: String): DateTimeFormatter = pattern.createFormatter()
}

@JvmName("createFormatterOf")
fun createFormatter(pattern: String): DateTimeFormatter = pattern.createFormatter()

@JvmName("formatMediumDateOf")
fun formatMediumDate(date: LocalDate?): String? = date.formatMediumDate()

@JvmName("formatMonthDayOf")
fun formatMonthDay(date: LocalDate?): String? = date.formatMonthDay()

@JvmName("epochMillisToLocalDateOf")
fun epochMillisToLocalDate(epochMillis: Long?): LocalDate? = epochMillis.epochMillisToLocalDate()

@JvmName("parseLocalDateFlexibleOf")
fun parseLocalDateFlexible(date: String?): LocalDate = date.parseLocalDateFlexible()

/** The date that [dateString] holds in [format], or null when it holds none. */
fun parseDate(dateString: String?, format: DateTimeFormatter): LocalDate? =
    dateString?.let { runCatching { LocalDate.parse(it, format) }.getOrNull() }

fun parseDate(dateString: String?, format: String): LocalDate? = parseDate(dateString, format.createFormatter())

fun getDateRangeText(
    resources: Resources,
    deliveryDate: LocalDate?,
    deliveryRangeStartDate: LocalDate?,
    resId: Int,
    format: DateTimeFormatter,
    rangeFormat: DateTimeFormatter,
): String = resources.getDateRangeText(deliveryDate, deliveryRangeStartDate, resId, format, rangeFormat)

/** The delivery date of a calendar week, as "Mar 04", for "Week of Mar 04". */
fun String?.toWeekOfDateText(): String? = reformatAsMonthDay()

/** An amount in dollars with its sign always shown: 5.0 gives "+$5.00", -2.5 gives "-$2.50". */
fun Double.formatSignedCurrency(): String {
    val amount = NumberFormat.getCurrencyInstance(Locale.US).format(kotlin.math.abs(this))
    return (if (this < 0) "-" else "+") + amount
}

@JvmName("formatSignedCurrencyOf")
fun formatSignedCurrency(amount: Double): String = amount.formatSignedCurrency()
