/*
 * Exposes the stored info string to WebView JavaScript through an annotated getter.
 */
package app.webview

import android.webkit.JavascriptInterface

class WebViewInfo(val info: String?) {
    @JavascriptInterface
    fun getWebViewInfo(): String? {
        return info
    }
}
