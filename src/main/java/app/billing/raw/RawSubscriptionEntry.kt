package app.billing.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.subscription.repository.SubscriptionDetail

import app.strings.StringLookup

/**
 * Item representing a <b>subscription</b> raw entry.
 *
 * @property locale a locale
 * @property uid the unique identifier
 * @property durationLabel a short description of the duration
 * @property frequencyLabel a short description of the subscription frequency
 * @property offerCopy the associated deal
 * @property singleLineCopy a line of text
 * @property singleLineLabel a label
 * @property title the title to display
 */

@Keep
public data class RawSubscriptionEntry(
        @JsonProperty("locale") val locale: String?,
        @JsonProperty("uid") val uid: String?,
        @JsonProperty("default") val default: Boolean? = false,
        @JsonProperty("duration_label") val durationLabel: String,
        @JsonProperty("frequency_label") val frequencyLabel: String,
        @JsonProperty("icon") val icon: String? = null,
        @JsonProperty("offer_copy") val offerCopy: String,
        @JsonProperty("single_line_copy") val singleLineCopy: String,
        @JsonProperty("single_line_label") val singleLineLabel: String,
        @JsonProperty("subscription_duration") val subscriptionDuration: String,
        @JsonProperty("subscription_interval") val subscriptionInterval: String,
        @JsonProperty("subscription_type") val subscriptionType: String,
        @JsonProperty("title") val title: String
) {
    /**
     * Some separators come from StringLookup each time this is called, so the text depends on what
     * lookup returns for those keys.
     */
    override fun toString(): String {
        return "RawSubscriptionEntry(" +
                "locale=$locale, uid=$uid" + StringLookup.lookup("8647") + "$default, durationLabel=$durationLabel, frequencyLabel=$frequencyLabel, " +
                "icon=$icon, offerCopy=$offerCopy" + StringLookup.lookup("8648") + "$singleLineCopy, singleLineLabel=$singleLineLabel, " +
                "subscriptionDuration=$subscriptionDuration, subscriptionInterval=$subscriptionInterval, " +
                "subscriptionType=$subscriptionType" + StringLookup.lookup("8649") + "$title)"
    }

    /**
     * Arguments are passed by position, so their order must match the SubscriptionDetail
     * constructor: single-line label, single-line copy, offer, interval, then duration. Locale,
     * uid, default, icon, frequency, type and title are dropped.
     */
    public fun toSubscriptionDetail(): SubscriptionDetail =
            SubscriptionDetail(singleLineLabel, singleLineCopy, offerCopy, subscriptionInterval, subscriptionDuration)

}
