/*
 * Models a passport pricing content response as nested data classes: the root holds data, which
 * holds findContent, then content with a list of entries. Each entry carries prices, duration
 * texts, entrance messaging and checkout rules. Jackson binds each field by its @JsonProperty
 * name, or by the property name itself where no annotation is given. The classes hold parsed
 * values and only format them in toString.
 */
package app.cart.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import app.strings.StringLookup

@Keep
data class PassportContentResponse(
    val data: Data
) {

    @Keep
    data class Data(
        var findContent: FindContent,
    )

    @Keep
    data class FindContent(
        var content: Content
    ) {
        override fun toString(): String {
            // Part of this text comes from StringLookup by key rather than a literal, so the
            // output depends on what that lookup returns.
            return "FindContent(content=$content${StringLookup.lookupStringFlagged("8192")}"
        }
    }

    @Keep
    data class Content(
        var entries : ArrayList<Entry>
    ) {
        override fun toString(): String {
            return "Content(entries=$entries${StringLookup.lookupStringFlagged("7987")}"
        }
    }

    /**
     * Among the prices only renewPrice is nullable, so an entry may arrive without a renewal price
     * while price is always required.
     */
    @Keep
    data class Entry(
        @JsonProperty("brand_id")
        var brandId: String,
        @JsonProperty("item_id")
        var itemId: String,
        @JsonProperty("price")
        var price: Double,
        @JsonProperty("renew_price")
        var renewPrice: Double?,
        @JsonProperty("duration_long_text")
        var durationLongText: String,
        @JsonProperty("duration_short_text")
        var durationShortText: String,
        @JsonProperty("duration_text_for_native_team")
        var durationTextForNativeTeam: String,
        @JsonProperty("messaging_at_entrance")
        var messagingAtEntrance: MessagingAtEntrance,
        @JsonProperty("passport_pricing_conditional_logic")
        var passportPricingConditionalLogic: PassportPricingConditionalLogic
    ) {
        override fun toString(): String {
            // Two fragments between the labelled values come from StringLookup, not from this
            // literal.
            return "Entry(brandId=$brandId, itemId=$itemId${StringLookup.lookupStringFlagged("8053")}$price, renewPrice=$renewPrice, durationLongText=$durationLongText, durationShortText=$durationShortText, durationTextForNativeTeam=$durationTextForNativeTeam${StringLookup.lookupStringFlagged("8054")}$messagingAtEntrance, passportPricingConditionalLogic=$passportPricingConditionalLogic)"
        }
    }

    /**
     * nonMemberMessage may be null whatever enableNonMemberMessage holds.
     */
    @Keep
    data class MessagingAtEntrance(
        @JsonProperty("enable_non_member_message")
        var enableNonMemberMessage: Boolean,
        @JsonProperty("non_member_message")
        var nonMemberMessage: String?
    ) {
        override fun toString(): String {
            return "MessagingAtEntrance(enableNonMemberMessage=$enableNonMemberMessage${StringLookup.lookupStringFlagged("8211")}$nonMemberMessage)"
        }
    }

    @Keep
    data class PassportPricingConditionalLogic(
        @JsonProperty("at_checkout")
        var atCheckout: AtCheckout,
    )

    @Keep
    data class AtCheckout(
        var enable: Boolean,
        var message: String,
        @JsonProperty("number_of_items_in_cart")

        var numberOfItemsInCart: Int,
        @JsonProperty("passportsku")
        var passportSku: String?,
        @JsonProperty("shipping_value")

        var shippingValue: Int,
        @JsonProperty("passport_referenced_sku")

        var passportReferencedSku: ArrayList<PassportReferencedSku>
    ) {
        override fun toString(): String {
            return "AtCheckout(enable=$enable, message=$message${StringLookup.lookupStringFlagged("7938")}$numberOfItemsInCart, passportSku=$passportSku, shippingValue=$shippingValue, passportReferencedSku=$passportReferencedSku)"
        }
    }

    /**
     * Pairs a uid with the content type read from the _content_type_uid key.
     */
    @Keep
    data class PassportReferencedSku(
        var uid: String,
        @JsonProperty("_content_type_uid")
        var contentTypeUid: String
    )
}
