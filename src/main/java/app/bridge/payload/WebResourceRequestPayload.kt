/*
 * Turns an optional WebView resource request into an analytics payload of nullable strings and
 * flags. fromRequest reads each field null-safely and serializes the header map through
 * JsonSerializer. toMap renders the flags as text, with two keys fetched through StringLookup.
 */
package app.bridge.payload

import android.webkit.WebResourceRequest
import app.strings.StringLookup
import app.util.JsonSerializer

data class WebResourceRequestPayload(
    val url: String?,
    val isForMainFrame: Boolean?,
    val isRedirect: Boolean?,
    val hasGesture: Boolean?,
    val method: String?,
    val requestHeaders: String?
) : AnalyticsPayload {
    private val type = "webResourceRequest"

    companion object {
        /**
         * A null request gives null for every field except requestHeaders, whose value depends on
         * what toJsonOrNull returns for null.
         */
        fun fromRequest(request: WebResourceRequest?): WebResourceRequestPayload =
            WebResourceRequestPayload(
                url = request?.url?.toString(),
                isForMainFrame = request?.isForMainFrame,
                isRedirect = request?.isRedirect,
                hasGesture = request?.hasGesture(),
                method = request?.method,
                requestHeaders = JsonSerializer.toJsonOrNull(request?.requestHeaders)
            )
    }

    /**
     * Each flag becomes "true", "false" or null.
     */
    override fun toMap(): Map<String, String?> = mutableMapOf(
        StringLookup.lookupStringFlagged("14353") to url,
        "isForMainFrame" to isForMainFrame?.toString(),
        "isRedirect" to isRedirect?.toString(),
        "hasGesture" to hasGesture?.toString(),
        "method" to method,
        StringLookup.lookupStringFlagged("14354") to requestHeaders
    )

    override fun getType(): String = type

    override fun toString(): String =
        "WebResourceRequestPayload(url=$url, isForMainFrame=$isForMainFrame, isRedirect=$isRedirect, hasGesture=" +
            "$hasGesture${StringLookup.lookupStringFlagged("14355")}$method, requestHeaders=$requestHeaders)"
}
