/*
 * Jackson model pairing an optional title with menu blocks read from the JSON key menu_blocks;
 * either field may be null.
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawFaqEntry(@JsonProperty("menu_blocks")
                       val menuBlocks: List<RawFAQsEntry>? = emptyList(),
                       val title: String? = null) {
  override fun toString(): String = "RawFAQEntry(menuBlocks=$menuBlocks, title=$title)"
}
