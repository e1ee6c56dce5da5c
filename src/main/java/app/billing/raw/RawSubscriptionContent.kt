package app.billing.raw

import androidx.annotation.Keep

/**
 * @property entries represents the list of all subscriptions entries
 */
@Keep
data class RawSubscriptionContent(
    val entries: List<RawSubscriptionEntry>? = null
)
