package app.billing.raw

import androidx.annotation.Keep

/**
 * @property entries represents the list of all SubscriptionCheckoutLegalDetail entries
 */
@Keep
data class RawSubscriptionCheckoutLegalDetailContent(
    val entries: List<SubscriptionCheckoutLegalDetail>? = null
)
