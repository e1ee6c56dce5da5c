/*
 * Turns a JSON holiday entry into a ProductContent card in the upcoming-calendar category.
 * toContent uses the holiday name as the short description. It builds a deeplink from
 * collection_url, with the holiday name as an optional title. It moves the holiday date into the
 * reminder occasion year, so the card shows that year's occurrence.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.ef0ab0de4.calendar

import android.net.Uri

import androidx.annotation.Keep

import app.cart.model.AddonCategory
import app.cart.model.ProductContent

import app.strings.StringLookup

import app.support.getYearForReminderOccasion

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class CalendarHoliday(
    @JsonProperty("holiday")
    val holiday: String? = null,
    @JsonProperty("holiday_date")
    val holidayDate: String? = null,
    @JsonProperty("collection_url")
    val collectionUrl: String? = null
) {

    // Keeps month and day of a "year-month-day" date and puts in the reminder occasion year.
    private fun getHolidayDate(holidayDate: String): String? {
        // For "2023-12-25" with reminder year Y, the result is "Y-12-25". Any input that does not
        // split into exactly three parts gives null.
        val dateSplit = holidayDate.split("-")
        if (dateSplit.size == 3) return "${getYearForReminderOccasion()}-${dateSplit.getOrNull(1)}-${dateSplit.getOrNull(2)}" else return null
    }

    private fun buildCollectionUri(hrefPrefix: String = ""): String? {
        val isHrefEmpty = collectionUrl.isNullOrEmpty()
        // With a null or empty collectionUrl there is no deeplink. Otherwise the href value is
        // hrefPrefix plus collectionUrl, and toContent leaves the prefix empty.
        if (isHrefEmpty) return null
        else return Uri.Builder()
            .appendPath(StringLookup.lookupStringFlagged("8623"))
            .appendQueryParameter("href", hrefPrefix + collectionUrl)
            .apply {
                // A null holiday leaves out the title parameter rather than sending an empty one.
                holiday?.let { this.appendQueryParameter("title", it) }
            }.build().toString()
    }

    fun toContent(): ProductContent {
        return ProductContent(
            categoryName = AddonCategory.HOME_UPCOMING_CALENDAR.categoryName,
            deeplinkUrl = buildCollectionUri(),
            shortDescription = holiday,
            displayDate = holidayDate?.let { getHolidayDate(it) },
            deliveryDate = collectionUrl
        )
    }
}
