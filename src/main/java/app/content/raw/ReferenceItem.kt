/*
 * Models a recursive tree of reference items, each with optional children and an optional mobile
 * image.
 */
package app.content.raw

import androidx.annotation.Keep
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ReferenceItem(
    val reference: List<ReferenceItem>? = emptyList(),
    @JsonProperty("image_mobile")
    val imageMobile: ImageMobile? = null
) {
    override fun toString(): String {
        // Children print recursively through their own toString; the tail comes from StringLookup.
        return "Reference(reference=" + reference + ", imageMobile=" + imageMobile + StringLookup.get("8393")
    }
}
