/*
 * Holds the two nullable disclaimer texts read by Jackson from "subscription_confirmation_copy"
 * and "subscription_terms" and converts them into a SubscriptionDisclaimerDetail.
 */
package app.billing.raw

import androidx.annotation.Keep
import app.subscription.repository.SubscriptionDisclaimerDetail
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property subscriptionConfirmationCopy text confirming the subscription
 * @property subscriptionTerms terms of the subscription
 */
@Keep
data class OtherContentDetail constructor(
    @JsonProperty("subscription_confirmation_copy")
    val subscriptionConfirmationCopy: String?,
    @JsonProperty("subscription_terms")
    val subscriptionTerms: String?
) {
    /**
     * orEmpty turns a missing text into an empty string, so the result never holds null.
     */
    fun toSubscriptionDisclaimerDetail() = SubscriptionDisclaimerDetail(
        subscriptionConfirmationCopy = subscriptionConfirmationCopy.orEmpty(),
        subscriptionTermsCondition = subscriptionTerms.orEmpty()
    )
}
