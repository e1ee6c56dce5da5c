/*
 * Carries the show_guided_nav JSON flag as a nullable Boolean with no default.
 */
package app.content.raw

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RawShowGuidedNav(
    @JsonProperty("show_guided_nav")
    val showGuidedNav: Boolean?
)
