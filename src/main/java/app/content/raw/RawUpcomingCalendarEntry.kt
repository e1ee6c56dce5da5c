/*
 * Maps a calendar payload of holidays, reminders and headings to one ProductContent, keeping only
 * the reminders whose code is in a filter list.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.ProductContent
import f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.ef0ab0de4.calendar.CalendarHoliday
import f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.ef0ab0de4.calendar.CalendarReminder
import app.support.EditTextUtils
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent lists default to empty and the three text fields to null. In toContent the holidays
 * always come first, then the filtered reminders, so two holidays and one matching reminder give
 * three items.
 */
@Keep
data class RawUpcomingCalendarEntry(
    @JsonProperty("holidays") val holidays: List<CalendarHoliday> = emptyList(),
    @JsonProperty("reminders") val reminders: List<CalendarReminder> = emptyList(),
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("sub_title") val subtitle: String? = null,
    @JsonProperty("upcoming") val upcoming: String? = null,
) {
    /** Holidays, followed by the reminders whose occasion code is in the filter list. */
    fun toContent(): ProductContent = ProductContent(
        holidays = holidays.map { it.toContent() } + reminders
            .filter { EditTextUtils.getOccasionCodesToFilterCalendarReminderData().contains(it.code) }
            .map { it.toContent() },
        title = title,
        subtitle = subtitle,
        upcoming = upcoming
    )
}
