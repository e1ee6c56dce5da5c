/*
 * Holds an optional SEO url, and toString ends with ResourceStrings key 8910.
 */
package app.campaign.models

import androidx.annotation.Keep
import app.strings.ResourceStrings

@Keep
data class Seo(
    val url: String?,
) {
    override fun toString(): String {
        return "Seo(url=$url" + ResourceStrings.get("8910")
    }
}
