package app.billing.raw

import androidx.annotation.Keep

/**
 * @property entries represents the list of all RawSubscriptionDisclaimerEntry entries
 */
@Keep
data class RawSubscriptionDisclaimerDetailContent(
    val entries: List<RawSubscriptionDisclaimerEntry>? = null
)
