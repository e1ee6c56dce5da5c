/*
 * Holds optional disclaimer text that Jackson binds from the JSON field "copy".
 */
package app.content.raw

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Disclaimer(
    @JsonProperty("copy") val copy: String? = null
)
