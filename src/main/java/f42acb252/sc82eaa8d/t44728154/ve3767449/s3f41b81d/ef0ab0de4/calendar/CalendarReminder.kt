/*
 * Converts a JSON calendar reminder into a ProductContent card in the upcoming-calendar category.
 * toContent passes the date through unchanged and maps code to pincode. It builds a "products"
 * deeplink whose query key comes from StringLookup, with the holiday name as an optional title.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.s3f41b81d.ef0ab0de4.calendar

import android.net.Uri

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.cart.model.AddonCategory
import app.cart.model.ProductContent

import app.strings.StringLookup

@Keep
data class CalendarReminder(
    @JsonProperty("holiday") val holiday: String? = null,
    @JsonProperty("date") val holidayDate: String? = null,
    @JsonProperty("url") val collectionUrl: String? = null,
    @JsonProperty("code") val code: String? = null
) {

    private fun buildCollectionUri(hrefPrefix: String = ""): String? {
        val isHrefEmpty = collectionUrl.isNullOrEmpty()
        // There is no deeplink when url is null or empty. Otherwise hrefPrefix plus url becomes
        // the query value.
        if (isHrefEmpty) return null
        else return Uri.Builder()
            .appendPath("products")
            .appendQueryParameter(StringLookup.lookupStringFlagged("8634"), hrefPrefix + collectionUrl)
            .apply {
                // A title is appended only for a non-null holiday.
                holiday?.let { this.appendQueryParameter("title", it) }
            }.build().toString()
    }

    fun toContent(): ProductContent {
        return ProductContent(
            categoryName = AddonCategory.HOME_UPCOMING_CALENDAR.categoryName,
            deeplinkUrl = buildCollectionUri(),
            shortDescription = holiday,
            displayDate = holidayDate,
            deliveryDate = collectionUrl,
            pincode = code
        )
    }
}
