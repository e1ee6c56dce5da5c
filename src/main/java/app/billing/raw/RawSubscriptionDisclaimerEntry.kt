package app.billing.raw

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property otherContentDetail contains the confirmation copy and terms read from "other"
 */
@Keep
data class RawSubscriptionDisclaimerEntry(
    @JsonProperty("other")
    val otherContentDetail: OtherContentDetail? = null
)
