/*
 * Handles WebView download requests by first offering the URL to an external app through openUrl.
 * When no app takes it, a PDF loads in the same WebView through an embedded URL if
 * preferLoadingInWebView is set, and other content goes to the sandbox browser. Both the parent
 * component and the WebView are delegated weakly, so a download arriving after the WebView is gone
 * does nothing.
 */
package app.webview.download

import android.webkit.DownloadListener
import android.webkit.WebView
import app.sdk.core.di.ParentComponent
import app.util.EmbeddedUrlBuilder
import app.util.WeakReferenceDelegate
import app.payments.mobile.sdk.core.util.extensions.openUrl

class WebViewDownloadHandler(
    parentComponent: ParentComponent?,
    webView: WebView?,
    private val preferLoadingInWebView: Boolean,
) : DownloadListener, ParentComponent {

    override var parentComponent: ParentComponent? by WeakReferenceDelegate(parentComponent)

    private val webView by WeakReferenceDelegate(webView)

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // A local copy reads the delegate once and gives a non-null WebView for the steps below.
        val webView = webView ?: return
        if (url == null) return
        if (!webView.context.openUrl(
                this,
                url,
                mimetype,
                webView,
                "internalBrowserAppNotFoundError",
                "internalBrowserUriSyntaxError"
            )
        ) {
            // No external app took the URL: PDFs may stay in the WebView, anything else goes to the sandbox browser.
            when {
                // This compares the exact mimetype string, so a value with extra parameters takes
                // the else branch.
                mimetype == "application/pdf" && preferLoadingInWebView -> {
                    webView.loadUrl(EmbeddedUrlBuilder.buildEmbeddedUrl(url))
                }

                else -> {
                    sandboxBrowserController?.launchUrl(webView.context, url, true)
                }
            }
        }
    }
}
