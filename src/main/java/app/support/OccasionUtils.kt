/*
 * Works out how far away a recurring occasion, given as separate day and month strings, lies from
 * now, and formats names and relationships for display. Each date function first checks that both
 * strings are present. It then places the date in this year, or in the year 31 days from now when
 * the month has passed, and measures a Duration from the current time.
 */
package app.support

import android.content.res.Resources
import app.resources.R
import app.cart.model.getRelationshipFromValue
import org.koin.mp.KoinPlatformTools
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar

fun getCurrentYear(): Int {
    return Calendar.getInstance().get(Calendar.YEAR)
}

fun getDurationInDays(dateDD: String?, dateMM: String?): Long {
    if (!isOccasionDateAvailable(dateDD, dateMM)) {
        return -1
    }
    // Measured to 23:59 of the occasion day, so the day itself still counts as 0 days. Past
    // occasions give -1.
    val occasionDateTime =
        createLocalDateTime(dateDD?.toInt(), dateMM?.toInt(), getOccasionYear(dateMM?.toInt()), 23, 59)
    val duration = Duration.between(LocalDateTime.now(), occasionDateTime)

    if (duration.isNegative) return -1

    return duration.toDays()
}

fun getFullName(
    firstName: String?,
    lastName: String?,
    addressTypeFromContact: String? = null,
    addressNickName: String? = null
): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append(firstName ?: "")
    if (lastName != null)
        stringBuilder.append(" $lastName")

    if (addressTypeFromContact != null)
        stringBuilder.append(" - $addressTypeFromContact")

    if (addressNickName != null)
        stringBuilder.append(" - $addressNickName")

    // trim drops the leading space when firstName is null, so (null, "Lee") gives "Lee".
    return stringBuilder.toString().trim()
}

fun getOccasionDurationText(dateDD: String?, dateMM: String?): String? {
    if (!isOccasionDateAvailable(dateDD, dateMM)) return null
    // Resources are resolved lazily from the Koin root scope
    val resource by lazy { KoinPlatformTools.defaultContext().get().get<Resources>() }
    val occasionDateTime = createLocalDateTime(dateDD?.toInt(), dateMM?.toInt(),
        getOccasionYear(dateMM?.toInt()))
    val duration = Duration.between(LocalDateTime.now(), occasionDateTime)
    if (duration.isZero || duration.isNegative) return null
    val minutesBetween = duration.toMinutes().toInt()
    // Minutes are rounded to whole hours with rint, so 90 minutes gives 2. They are rounded up to
    // days only from 24 hours on. Example: 1540 minutes is 25.67, giving 26 hours and ceil(26/24)
    // = 2 days. Under 30 minutes rounds to 0 hours and returns null.
    val hoursBetween = Math.rint(minutesBetween / 60.0).toInt()
    val daysBetween = if (hoursBetween >= 24) Math.ceil(hoursBetween / 24.0).toInt() else 0

    return when {
        //Check If the Occasion Date is more than 30 days away from current date
        daysBetween > 30 -> null

        // The hour branch is tested before the day branch, so anything below 24 rounded hours is
        // shown in hours.
        hoursBetween in 1..23 -> {
            resource.getQuantityString(R.plurals.label_x_hours_away, hoursBetween, hoursBetween)
        }
        //Show the occasion days left message
        daysBetween > 0 -> {
            resource.getQuantityString(R.plurals.label_x_days_away, daysBetween, daysBetween)
        }
        else -> null
    }
}

fun String?.getRelationship(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else getRelationshipFromValue(RelationshipFormatter.formatRelationship(this)).name
}

/**
 * This is the year of the date 31 days ahead. On 5 December that date is 5 January, so the next
 * year is returned.
 */
fun getYearForReminderOccasion(): Int = LocalDate.now().plusDays(31).year

private fun getOccasionYear(month: Int?): Int {
    val today = LocalDate.now()
    // Only a month earlier than the current one moves to getYearForReminderOccasion. The current
    // month stays in this year even when the day has passed, which then yields a negative
    // duration.
    return if (month != null && month < today.monthValue) getYearForReminderOccasion() else today.year
}

fun isOccasionDateAvailable(dateDD: String?, dateMM: String?): Boolean =
    !dateDD.isNullOrEmpty() && !dateMM.isNullOrEmpty()

fun isOccasionWithinDays(days: Int, dateDD: String?, dateMM: String?): Boolean {
    if (!isOccasionDateAvailable(dateDD, dateMM)) return false
    val occasionDateTime =
        createLocalDateTime(dateDD?.toInt(), dateMM?.toInt(), getOccasionYear(dateMM?.toInt()), 23, 59)
    val duration = Duration.between(LocalDateTime.now(), occasionDateTime)
    if (duration.isNegative) return false
    return duration.toDays() <= days
}
