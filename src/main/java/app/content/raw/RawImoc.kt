/*
 * Jackson model holding imoc groups and item metadata read from the JSON key _metadata; its
 * description ends with text fetched through StringLookup.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.StringLookup

@Keep
data class RawImoc(val imocGroup: List<RawImocGroup> = emptyList(),
                   @JsonProperty("_metadata")
                   val metadata: ItemMetadata? = null) {

  override fun toString() = "RawImoc(imocGroup=$imocGroup, metadata=$metadata" + StringLookup.lookupStringFlagged("8739")
}
