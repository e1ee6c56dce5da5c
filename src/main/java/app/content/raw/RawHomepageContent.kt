/*
 * Holds homepage entries bound by Jackson from the JSON field "entries"; defaults to null.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawHomepageContent(
    @JsonProperty("entries") val entries: MutableList<RawHomepageEntry>? = null
)
