/*
 * Kotlin extension helpers convert between date strings, epoch milliseconds and java.time or
 * java.util dates, and format dates back into text. Most parsers try a fixed list of patterns in
 * order and keep the first that succeeds. They differ when every pattern fails: some return null,
 * parseLocalDateFlexible returns today, and the strict and SimpleDateFormat-based ones let the
 * exception escape. Most patterns go through createFormatter or getSimpleDateFormat, which fix
 * Locale.ENGLISH so month names parse and print the same whatever the device language. Epoch
 * conversions use the system default zone.
 */
package app.support

import android.content.res.Resources
import app.strings.StringLookup
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Parses to a LocalDate with originalFormat, then prints it with targetFormat. Null input gives
 * null, but text that does not match throws DateTimeParseException, and convertToFormattedDate
 * relies on that throw to move on to its next pattern.
 */
fun String?.getFormattedDate(
    originalFormat: DateTimeFormatter,
    targetFormat: DateTimeFormatter,
): String? {
    if (this == null) return null
    val date = LocalDate.parse(this, originalFormat)
    return date.format(targetFormat)
}

/**
 * Uses the device's default zone, so the same instant can give different dates on different
 * devices. For example, 0L is 1970-01-01 in UTC but 1969-12-31 in any zone west of UTC.
 */
fun Long?.epochMillisToLocalDate(): LocalDate? {
    if (this == null) return null
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}

/**
 * A new English formatter is built on each call, and a null date gives null.
 */
fun LocalDate?.getFormattedDate(targetFormat: String): String? {
    if (this == null) return null
    return this.format(targetFormat.createFormatter())
}

/**
 * Parses the given date string `this` into a [LocalDate].
 *
 * The method tries to parse using the provided `dateTimeFormat`, or the ISO local date and
 * ISO local time separated by a space when none is given. If parsing fails, it falls back to
 * "yyyy-MM-dd'T'HH:mm:ss" and finally "yyyy-MM-dd HH:mm:ss.S". Returns null if all of them fail.
 */
fun String?.parseLocalDate(dateTimeFormat: DateTimeFormatter? = null): LocalDate? {
    if (this == null) return null

    var parsedDate: LocalDate? = null

    try {
        // LocalDate.parse accepts a date-time pattern and drops the parsed time. All three
        // patterns need a time, so a date-only string such as "2024-03-05" ends up as null.
        parsedDate = LocalDate.parse(this, dateTimeFormat ?: getISOLocalDateTimeFormat())
    } catch (e: Exception) {
        // Each failure is printed and swallowed, so callers only ever see null. Because the tries
        // are nested, a later pattern runs only after the earlier one throws.
        e.printStackTrace()
        try {
            parsedDate =
                LocalDate.parse(this, "yyyy-MM-dd'T'HH:mm:ss".createFormatter())
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                parsedDate =
                    LocalDate.parse(this, "yyyy-MM-dd HH:mm:ss.S".createFormatter())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return parsedDate
}

/**
 * Parses the given string `this` into a [LocalDateTime], with the same fallbacks as [parseLocalDate].
 */
fun String?.parseLocalDateTime(dateTimeFormat: DateTimeFormatter? = null): LocalDateTime? {
    if (this == null) return null

    var parsedDateTime: LocalDateTime? = null

    try {
        // ISO_LOCAL_TIME makes seconds and fractions optional, so with the default formatter
        // "2024-03-05 10:15" parses as 10:15:00.
        parsedDateTime = LocalDateTime.parse(this, dateTimeFormat ?: getISOLocalDateTimeFormat())
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            parsedDateTime =
                LocalDateTime.parse(this, "yyyy-MM-dd'T'HH:mm:ss".createFormatter())
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                parsedDateTime =
                    LocalDateTime.parse(this, "yyyy-MM-dd HH:mm:ss.S".createFormatter())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return parsedDateTime
}

/**
 * LocalDateTime.of checks every field and throws DateTimeException for values such as month 13,
 * minute 60 or day 30 in February. A null day or month is replaced through orDefault before that
 * check runs.
 */
fun createLocalDateTime(dateDD: Int?, dateMM: Int?, dateYYYY: Int? = null, hour: Int = 0, minute: Int = 0) =
    LocalDateTime.of(
        dateYYYY.orDefault(getCurrentYear()), // Year : current year if null
        dateMM.orDefault(),      // Month
        dateDD.orDefault(),        // Day of month
        hour,                   // Hour
        minute                 // Minute
    )

/**
 * The leading space in the pattern is printed as is, so results look like " March 2024".
 */
fun String?.reformatAsMonthYear(): String? = reformatDate(" MMMM yyyy".getSimpleDateFormat())

/**
 * Pads the day to two digits, giving for example "March 05, 2024".
 */
fun LocalDate?.formatLongDate(): String? = this?.format("MMMM dd, yyyy".createFormatter())

/**
 * Parses with SimpleDateFormat, prints the Date as yyyy-MM-dd, and reparses that text as an ISO
 * LocalDate. Both steps use the same default zone, so the calendar day is kept. Text that does not
 * match currentDateFormat throws ParseException.
 */
fun String?.parseLocalDateWithFormat(currentDateFormat: String): LocalDate {
    val sdf = currentDateFormat.getSimpleDateFormat()
    var currentDate: Date? = null
    if (this != null) {
        currentDate = sdf.parse(this)
    }
    val stringDate = "yyyy-MM-dd".getSimpleDateFormat()
    val todayStr = stringDate.format(currentDate as Date)
    return LocalDate.parse(todayStr)
}

/**
 * A new instance is made per call, and the English locale keeps names like "Mar" parseable on any
 * device.
 */
fun String.getSimpleDateFormat(): SimpleDateFormat {
    return SimpleDateFormat(this, Locale.ENGLISH)
}

fun LocalDate?.formatMonthDay(): String? {
    val formatter = "MMM dd".createFormatter()
    return this?.format(formatter)
}

fun String?.reformatAsMonthDay(): String? {
    return this.reformatDate("MMM dd".getSimpleDateFormat())
}

fun String?.reformatDate(targetFormat: SimpleDateFormat): String? {
    // Returns null for null or empty text, and also when none of the five patterns parses.
    if (this.isNullOrEmpty()) return null

    // The first pattern that parses the string wins
    val date = listOf("d-MMM-yy", "dd-MMM-yy", "MM/dd/yyyy", StringLookup.lookup("12112"), " MMMM yyyy")
        .asSequence()
        .mapNotNull { format ->
            try {
                // SimpleDateFormat is lenient by default. "13/01/2024" fails both MMM patterns,
                // then MM/dd/yyyy rolls month 13 into January 2025 instead of rejecting it.
                format.getSimpleDateFormat().parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        .firstOrNull() ?: return null

    return targetFormat.format(date)
}

/**
 * Uses a single pattern with no fallback, so text that does not match, or null, throws.
 */
fun String?.parseLocalDateStrict(): LocalDate {
    return LocalDate.parse(this, StringLookup.lookup("12117").createFormatter())
}

/**
 * Tries day-month-year patterns, then ISO yyyy-MM-dd, then two month-year patterns resolved to the
 * month's last day, then plain ISO parsing. If all of these fail it returns today instead of
 * throwing.
 */
fun String?.parseLocalDateFlexible(): LocalDate {
    return try {
        // With yy the two-digit year maps into 2000-2099, so "5-Mar-24" gives 2024-03-05. Matching
        // is case-sensitive, so "5-MAR-24" fails here and falls through.
        LocalDate.parse(this, "d-MMM-yy".createFormatter())
    } catch (e: DateTimeParseException) {
        try {
            LocalDate.parse(this, "dd-MMM-yy".createFormatter())
        } catch (e: DateTimeParseException) {
            try {
                LocalDate.parse(this, "MM/dd/yyyy".createFormatter())
            } catch (ex: DateTimeParseException) {
                try {
                    LocalDate.parse(this, "yyyy-MM-dd".createFormatter())
                } catch (ex: DateTimeParseException) {
                    try {
                        YearMonth.parse(this, StringLookup.lookup("12116").createFormatter()).atEndOfMonth()
                    } catch (ex: DateTimeParseException) {
                        try {
                            // YearMonth has no day, so atEndOfMonth picks the last one; " February
                            // 2024" gives the 29th.
                            YearMonth.parse(this, " MMMM yyyy".createFormatter()).atEndOfMonth()
                        } catch (ex: Exception) {
                            try {
                                if (this == null) LocalDate.now() else LocalDate.parse(this)
                            } catch (ex: DateTimeParseException) {
                                LocalDate.now()
                            }
                        }
                    }
                }
            }
        }
    } catch (ex: Exception) {
        // Catches what the inner DateTimeParseException handlers let through. That includes the
        // NullPointerException a null string raises at the first parse, so null also yields today.
        LocalDate.now()
    }
}

/**
 * LocalDate.of throws DateTimeException for an impossible day such as 31 in April.
 */
fun createLocalDate(dateDD: Int?, dateMM: Int?, dateYYYY: Int? = null) =
    LocalDate.of(
        dateYYYY.orDefault(getCurrentYear()), // Year : current year if null
        dateMM.orDefault(),      // Month
        dateDD.orDefault()        // Day of month
    )

/**
 * Without dateFrom, prints date alone as MM-dd-yy. With dateFrom, fills the string resource
 * rangeDateStringFormat with both ends in the shorter MM-d form, so March 5 to March 9 becomes
 * "03-5" and "03-9". A missing end becomes an empty string, and any failure returns "".
 */
fun Resources.getDateRangeText(
    date: LocalDate?,
    dateFrom: LocalDate?,
    rangeDateStringFormat: Int,
    dateTimeFormatter: DateTimeFormatter = "MM-dd-yy".createFormatter(),
    rangeDateTimeFormatter: DateTimeFormatter = "MM-d".createFormatter(),
): String {
    return try {

        if (dateFrom == null) {
            date?.format(dateTimeFormatter) ?: ""
        } else {
            getString(
                rangeDateStringFormat,
                dateFrom.format(rangeDateTimeFormatter),
                date?.format(rangeDateTimeFormatter) ?: ""
            )
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Expects an ISO date, one space, then an ISO time, such as "2024-03-05 10:15:30.5". It is rebuilt
 * on every call.
 */
private fun getISOLocalDateTimeFormat() =
    DateTimeFormatterBuilder()
        .append(DateTimeFormatter.ISO_LOCAL_DATE)
        .appendLiteral(' ')
        .append(DateTimeFormatter.ISO_LOCAL_TIME)
        .toFormatter(Locale.ENGLISH)

/**
 * Maps the date to midnight in the default zone. If a zone gap skips midnight that day, atZone
 * moves forward to the first valid time.
 */
fun LocalDate.toStartOfDayEpochMillis(): Long = this.atTime(LocalTime.MIDNIGHT)
    .atZone(ZoneId.systemDefault())
    .toInstant()
    .toEpochMilli()

fun LocalDate?.formatMediumDate(): String? {
    val formatter = "MMM dd, yyyy".createFormatter()
    return this?.format(formatter)
}

fun LocalDate?.formatSlashDate(): String? {
    val formatter = "MM/dd/yyyy".createFormatter()
    return this?.format(formatter)
}

fun LocalDate?.formatLocalDate(): String? =
    this?.format(StringLookup.lookup("12115").createFormatter())

/**
 * The day is set to 1 before the month, so a current day such as the 31st cannot roll into the
 * next month. Calendar months start at zero, hence this - 1. Leniency maps 13 to the next January,
 * so it prints "Jan".
 */
fun Int.getMonthByNumber(): String {
    val calendar = Calendar.getInstance()
    val monthFormat = "MMM".getSimpleDateFormat()
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar[Calendar.MONTH] = this - 1
    return monthFormat.format(calendar.time)
}

/**
 * Splits text like "05/27" at "/" and rebuilds it as month/today's day/year before parsing with
 * datePattern. The card therefore counts as expired only once today is past that same day of the
 * expiry month.
 */
fun String.isCardExpired(datePattern: String): Boolean {
    val expDateValue = split("/")
    val currentDate = LocalDate.now()
    val month = expDateValue.first()
    val day = currentDate.dayOfMonth
    val year = expDateValue.last()
    return currentDate.isAfter(
        LocalDate.parse(
            "$month/$day/$year",
            DateTimeFormatter.ofPattern(datePattern)
        )
    )
}

/**
 * Checks if the given date is no earlier than `days` days before the current date-time.
 *
 * @param days The number of days to go back from the current date-time.
 * @return `true` if the date is on or after the point `days` days prior to the current date-time,
 * `false` otherwise or if the date is null.
 */
fun LocalDateTime?.isDateDaysBefore(days: Long): Boolean {
    if (this == null) return false
    // now() is read on every call, so the same value can switch from true to false as time passes.
    val daysAgo = LocalDateTime.now().minusDays(days)
    return this.isAfter(daysAgo) || this.isEqual(daysAgo)
}

/**
 * Patterns are case-sensitive, and month and day names are English.
 */
fun String.createFormatter(): DateTimeFormatter {
    return DateTimeFormatter.ofPattern(this, Locale.ENGLISH)
}

/**
 * Returns the first result of four parse-and-reformat pairs, or null if every pair throws. Each
 * pair goes through getFormattedDate to a LocalDate, so any time in the input is dropped, and a
 * targetFormat with time fields makes every pair fail.
 */
fun String?.convertToFormattedDate(
    originalFormat: DateTimeFormatter? = null,
    targetFormat: DateTimeFormatter,
): String? {
    if (this == null) return null

    return listOf(
        (originalFormat ?: getISOLocalDateTimeFormat()) to targetFormat,
        StringLookup.lookup("12114").createFormatter() to targetFormat,
        "yyyy-MM-dd'T'HH:mm:ss".createFormatter() to targetFormat,
        DateTimeFormatterBuilder().appendPattern("MMM-yyyy")
            .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
            .toFormatter(Locale.ENGLISH) to DateTimeFormatter.ofPattern(" MMMM yyyy", Locale.ENGLISH)
    ).firstNotNullOfOrNull { (originalFormat, application) ->
        try {
            // originalFormat here is the pair's first element, which shadows the parameter.
            this.getFormattedDate(originalFormat, application)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
