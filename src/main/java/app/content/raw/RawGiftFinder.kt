/*
 * Jackson-mapped data tree for gift finder content, nested from a list of references down through
 * blocks to occasion, delivery zip code and delivery date sections. Nothing here validates or
 * parses the values; they are carried as read. The only conversions are in Occasion: each option
 * group becomes a GiftFinderOccasion, and Occasion.toContent bundles those with an image URL the
 * caller passes in. Several toString overrides and field defaults take text from
 * StringLookup.lookupStringFlagged by key, so their output depends on that lookup.
 */
package app.content.raw

import androidx.annotation.Keep
import app.cart.model.GiftFinderOccasion
import app.cart.model.ProductContent
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Gift finder content as read by Jackson.
 */
@Keep
data class RawGiftFinder(
    @JsonProperty("gift_finder_reference") val giftFinderReference: List<GiftFinderReference>? = null
) {
    /**
     * One entry of the reference list; every property is nullable, so callers must handle a
     * missing title, blocks or image.
     */
    @Keep
    data class GiftFinderReference(
        @JsonProperty("gift_finder_blocks") val giftFinderBlocks: List<GiftFinderBlock>? = null,
        @JsonProperty("title") val title: String? = "",
        @JsonProperty("title_name") val titleName: String? = "",
        @JsonProperty("tracking_event_action") val trackingEventAction: String? = "",
        @JsonProperty("tracking_event_category") val trackingEventCategory: String? = "",
        @JsonProperty("tracking_event_label") val trackingEventLabel: String? = "",
        @JsonProperty("_content_type_uid") val contentTypeUid: String? = "",
        @JsonProperty("image") val image: Image? = null
    ) {
        /**
         * Fields are joined in declaration order, but two of the separators come from StringLookup
         * keys "8603" and "8604" rather than literals.
         */
        override fun toString(): String {
            return "GiftFinderReference(giftFinderBlocks=" + giftFinderBlocks + ", title=" + title +
                ", titleName=" + titleName + StringLookup.lookupStringFlagged("8603") + trackingEventAction +
                ", trackingEventCategory=" + trackingEventCategory + ", trackingEventLabel=" + trackingEventLabel +
                ", contentTypeUid=" + contentTypeUid + ", image=" + image + StringLookup.lookupStringFlagged("8604")
        }

        /**
         * A block may carry any mix of the three sections; each one is null when the block lacks
         * it.
         */
        @Keep
        data class GiftFinderBlock(
            @JsonProperty("delivery_zip_code") val deliveryZipCode: DeliveryZipCode? = null,
            @JsonProperty("occasion") val occasion: Occasion? = null,
            @JsonProperty("delivery_date") val deliveryDate: DeliveryDate? = null
        ) {
            override fun toString(): String {
                return "GiftFinderBlock(deliveryZipCode=" + deliveryZipCode + StringLookup.lookupStringFlagged("8552") +
                    occasion + ", deliveryDate=" + deliveryDate + ")"
            }

            /**
             * Holds only a label; its toString ends with text looked up under key "8476".
             */
            @Keep
            data class DeliveryZipCode(
                @JsonProperty("label") val label: String? = ""
            ) {
                override fun toString(): String {
                    return "DeliveryZipCode(label=" + label + StringLookup.lookupStringFlagged("8476")
                }
            }

            @Keep
            data class Occasion(
                @JsonProperty("title") val title: String? = "",
                @JsonProperty("occasion_option_group") val occasionOptionGroup: List<OccasionOptionGroup>? = null
            ) {
                /**
                 * All three properties share the lookup key "8506" as their declared default.
                 */
                @Keep
                data class OccasionOptionGroup(
                    @JsonProperty("code") val code: String? = StringLookup.lookupStringFlagged("8506"),
                    @JsonProperty("option_name") val optionName: String? = StringLookup.lookupStringFlagged("8506"),
                    @JsonProperty("option_value") val optionValue: String? = StringLookup.lookupStringFlagged("8506")
                ) {
                    /**
                     * code and optionName are copied unchanged, and optionValue is cut before its
                     * first "?": "birthday?x=1" becomes "birthday". A value with no "?" is kept
                     * whole, and null stays null.
                     */
                    fun toGiftFinderOccasion(): GiftFinderOccasion {
                        return GiftFinderOccasion(
                            code = code,
                            optionName = optionName,
                            optionValue = optionValue?.substringBefore("?")
                        )
                    }

                    override fun toString(): String {
                        return "OccasionOptionGroup(code=" + code + ", optionName=" + optionName + ", optionValue=" +
                            optionValue + StringLookup.lookupStringFlagged("8507")
                    }
                }

                /**
                 * Occasion has no image of its own (Image sits on GiftFinderReference), so the
                 * caller supplies the URL. A null option group list gives null occasions, and an
                 * empty list gives an empty one, with order kept.
                 */
                fun toContent(imageUrl: String?): ProductContent {
                    return ProductContent(
                        imageUrl = imageUrl,
                        occasions = occasionOptionGroup?.map { it.toGiftFinderOccasion() }
                    )
                }
            }

            /**
             * numberOfDatesToShow is the only non-null property here, defaulting to 0. The other
             * properties, including the calendar flag, are nullable.
             */
            @Keep
            data class DeliveryDate(
                @JsonProperty("label") val label: String? = StringLookup.lookupStringFlagged("8458"),
                @JsonProperty("show_calendar") val showCalendar: Boolean? = false,
                @JsonProperty("number_of_dates_to_show") val numberOfDatesToShow: Int = 0,
                @JsonProperty("exception_delivery_date") val exceptionDeliveryDate: List<String>? = null,
                @JsonProperty("today_cut_off_time") val todayCutOffTime: List<TodayCutOffTime>? = null
            ) {
                /**
                 * The separator before todayCutOffTime comes from lookup key "8459".
                 */
                override fun toString(): String {
                    return "DeliveryDate(label=" + label + ", showCalendar=" + showCalendar + ", numberOfDatesToShow=" +
                        numberOfDatesToShow + ", exceptionDeliveryDate=" + exceptionDeliveryDate +
                        StringLookup.lookupStringFlagged("8459") + todayCutOffTime + ")"
                }

                /**
                 * cutoffTime and daysOfWeek stay raw strings; no time or weekday parsing happens
                 * in this class.
                 */
                @Keep
                data class TodayCutOffTime(
                    @JsonProperty("days_of_week") val daysOfWeek: List<String>? = null,
                    @JsonProperty("cutoff_time") val cutoffTime: String? = ""
                ) {
                    override fun toString(): String {
                        return "TodayCutOffTime(daysOfWeek=" + daysOfWeek + ", cutoffTime=" + cutoffTime +
                            StringLookup.lookupStringFlagged("8428")
                    }
                }
            }
        }

        /**
         * The default URL comes from lookup key "8569". This is the one class here without a
         * custom toString, so it uses the generated data class form.
         */
        @Keep
        data class Image(
            @JsonProperty("url") val imageUrl: String? = StringLookup.lookupStringFlagged("8569")
        )
    }
}
