/*
 * Holds one home message entry as read from JSON through Jackson property names and turns it into
 * a HomeMessageDetail. The type category arrives as a string and is parsed to an int, with -1 when
 * it cannot be parsed. That parsed value decides whether a link is built from the optional call to
 * action.
 */
package home.message.raw

import androidx.annotation.Keep
import app.home.message.HomeMessageDetail
import app.home.message.TypeCategory
import app.strings.StringLookup
import app.support.orDefault
import com.fasterxml.jackson.annotation.JsonProperty
import app.content.raw.RawLink
import numbers.NumberParser

/**
 * Only priorityValue has no default. Missing string fields fall back to a StringLookup result, and
 * cta falls back to null.
 */
@Keep
data class RawHomeMessageEntry(
    @JsonProperty("locale")
    val locale: String? = StringLookup.lookupStringFlagged("8521"),
    @JsonProperty("uid")
    val uid: String? = StringLookup.lookupStringFlagged("8521"),
    @JsonProperty("countdown_timer")
    val countdownTimer: String? = StringLookup.lookupStringFlagged("8521"),
    @JsonProperty("cta")
    val cta: Cta? = null,
    @JsonProperty("description")
    val description: String? = StringLookup.lookupStringFlagged("8521"),
    @JsonProperty("override_flag")
    val overrideFlag: Boolean = false,
    @JsonProperty("priority_value")
    val priorityValue: Int,
    @JsonProperty("salutation")
    val salutation: String? = StringLookup.lookupStringFlagged("8521"),
    @JsonProperty("title")
    val title: String = StringLookup.lookupStringFlagged("8521"),
    /**
     * refer to [TypeCategory]
     */
    @JsonProperty("type_category")
    val typeCategory: String = StringLookup.lookupStringFlagged("8521")
) {

    /**
     * The parse is repeated here and in toHomeMessageDetail, so both places must keep the same -1
     * fallback to agree on the category.
     */
    private fun isPassportAcknowledgementTypeCategory(): Boolean {
        // For example, "3x" fails to parse, becomes -1, and is compared as -1.
        val typeCategoryOfType =
            NumberParser.parseOrNull(typeCategory).orDefault(-1)

        return typeCategoryOfType == TypeCategory.TYPE_CATEGORY_3_PASSPORT_ACKNOWLEDGEMENT.typeCategory
    }

    /**
     * Passport acknowledgement messages carry no call to action.
     */
    fun toHomeMessageDetail(): HomeMessageDetail =
        HomeMessageDetail(
            countDownTimer = this.countdownTimer,
            rawLinkData = if (!isPassportAcknowledgementTypeCategory())
                RawLink(
                    title = cta?.title.orEmpty(),
                    href = cta?.href.orEmpty()
                ) else null,
            description = description,
            overrideFlag = overrideFlag,
            priorityValue = priorityValue,
            salutation = salutation,
            title = title,
            typeCategory = NumberParser.parseOrNull(typeCategory).orDefault(-1)
        )

    /**
     * Both fields default to empty strings. A null cta on a non-passport entry still yields a
     * RawLink with empty title and href, not a null link.
     */
    @Keep
    data class Cta(
        @JsonProperty("title")
        val title: String = "",
        @JsonProperty("href")
        val href: String = ""
    )

    /**
     * Two of the separators come from StringLookup instead of literals, so the exact text depends
     * on that lookup.
     */
    override fun toString(): String =
        "RawHomeMessageEntry(" +
                "locale=$locale" +
                StringLookup.lookupStringFlagged("8522") + "$uid, " +
                "countdownTimer=$countdownTimer, " +
                "cta=$cta, " +
                "description=$description, " +
                "overrideFlag=$overrideFlag" +
                StringLookup.lookupStringFlagged("8523") + "$priorityValue, " +
                "salutation=$salutation, " +
                "title=$title, " +
                "typeCategory=$typeCategory" +
                ")"
}
