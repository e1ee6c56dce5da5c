/*
 * Wraps one FAQ entry read from JSON key entry; null by default.
 */
package app.content.raw

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawFAQContent(@JsonProperty("entry") val entry: RawFaqEntry? = null)
