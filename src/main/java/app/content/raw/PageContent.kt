/*
 * Wraps one homepage entry read from the JSON key entry, and it stays null when that key is
 * absent.
 */
package app.content.raw

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class PageContent(

    @JsonProperty("entry")
    val entry: RawHomepageEntry? = null,
) {
    override fun toString(): String {
        return "RawPageContent(entry=" + entry + ")"
    }
}
