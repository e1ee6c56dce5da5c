/*
 * Models a nested JSON response for in-app update content, which Jackson fills in as Data, then
 * FindContent, then Content, and finally a list of Entry objects. Each level between Data and the
 * entry list may be missing and defaults to null, so callers must null-check their way down the
 * chain.
 */
package app.cart.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import app.strings.ResourceStrings

@Keep
data class InAppUpdateContentResponse(val data: Data) {
    @Keep
    data class Data(val findContent: FindContent? = null)

    @Keep
    data class FindContent(val content: Content? = null)

    @Keep
    data class Content(val entries: List<Entry>? = null)

    /**
     * Unlike the other fields, locale, uid and versionTitle are non-null and have no default.
     */
    @Keep
    data class Entry(
        @JsonProperty("locale") val locale: String,
        @JsonProperty("uid") val uid: String,
        @JsonProperty("app_version") val appVersion: String? = null,
        @JsonProperty("description") val description: String? = null,
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("version_title") val versionTitle: String
    ) {
        override fun toString(): String =
            "Entry(locale=$locale, uid=$uid, appVersion=$appVersion, description=$description" +
                ResourceStrings.get("7706") + "$title, versionTitle=$versionTitle)"
    }

    override fun toString(): String = "InAppUpdateContentResponse(data=" + data + ResourceStrings.get("7725")

}
