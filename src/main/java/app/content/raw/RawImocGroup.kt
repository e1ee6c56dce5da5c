/*
 * Holds header, image and copy text decoded from JSON; only the image key is renamed.
 */
package app.content.raw

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawImocGroup(
    val header: String? = null,
    @JsonProperty("legacy_image")
    val legacyImage: String? = null,
    val copy: String? = null

)
