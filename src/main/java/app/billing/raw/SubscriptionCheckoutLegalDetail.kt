/*
 * Maps a checkout legal entry, whose "description" and "modal_content" keys hold the confirmation
 * copy and terms, into a SubscriptionDisclaimerDetail.
 */
package app.billing.raw

import androidx.annotation.Keep
import app.subscription.repository.SubscriptionDisclaimerDetail
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SubscriptionCheckoutLegalDetail constructor(
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("description")
    val subscriptionConfirmationCopy: String?,
    @JsonProperty("modal_content")
    val subscriptionTerms: String?,
    @JsonProperty("page_type")
    val pageType: List<String>?
) {
    /**
     * Null texts become empty strings, and title and pageType are left out of the result.
     */
    fun toSubscriptionDisclaimerDetail() = SubscriptionDisclaimerDetail(
        subscriptionConfirmationCopy = subscriptionConfirmationCopy.orEmpty(),
        subscriptionTermsCondition = subscriptionTerms.orEmpty()
    )
}
