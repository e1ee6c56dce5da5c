package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to deserialize upcoming calendar launch page
 */
@Keep
data class RawUpcomingCalendarContent(
    @JsonProperty("entries")
    val entries: List<RawUpcomingCalendarEntry>? = null
)
