/*
 * Callbacks around showing and hiding fullscreen web content, each a will/did pair that receives
 * the web view and a completion, plus an error callback.
 */
package fullscreen

import android.webkit.WebView
import app.payment.core.SdkError
import checkout.FullscreenCompletion

internal interface FullscreenListener {
    fun willShowFullscreenContent(webView: WebView, completion: FullscreenCompletion)

    fun didShowFullscreenContent(webView: WebView, completion: FullscreenCompletion)

    fun willHideFullscreenContent(webView: WebView, completion: FullscreenCompletion)

    fun didHideFullscreenContent(webView: WebView, completion: FullscreenCompletion)

    fun onErrorOccurred(webView: WebView, error: SdkError)
}
