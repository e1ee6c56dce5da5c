/*
 * Describes a WebView, with its URL, an instance id, the class of the Activity hosting it and its
 * WebViewType, as a payload whose type string comes from StringLookup.
 */
package app.bridge.payload

import android.webkit.WebView
import app.strings.StringLookup
import app.util.hashString
import app.payment.mobile.sdk.core.util.external.ActivityLookup
import app.webview.WebViewType

data class WebViewPayload(
    val webViewUrl: String?,
    val webViewInstanceId: String?,
    val windowClassName: String?,
    val webViewType: WebViewType?,
) : Payload {

    override val type = StringLookup.lookupStringFlagged("14408")

    override fun toMap(): Map<String, String?> = mapOf(
        "webViewUrl" to webViewUrl,
        "webViewInstanceId" to webViewInstanceId,
        "windowClassName" to windowClassName,
        "type" to webViewType?.value,
    )

    override fun toString(): String =
        StringLookup.lookupStringFlagged("14409") + webViewUrl + ", webViewInstanceId=" + webViewInstanceId +
            ", windowClassName=" + windowClassName + ", webViewType=" + webViewType + ")"

    companion object {
        fun fromWebView(webView: WebView?, webViewType: WebViewType?): WebViewPayload {
            return WebViewPayload(
                webViewUrl = webView?.url?.replace("file://", ""),
                webViewInstanceId = webView?.let { hashString(it) },
                windowClassName = webView?.let { ActivityLookup.findActivity(it) }?.javaClass?.name,
                webViewType = webViewType,
            )
        }
    }
}
