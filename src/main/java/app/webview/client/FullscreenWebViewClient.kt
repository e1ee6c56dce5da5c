/*
 * Decides where a URL meant for fullscreen display opens. Unsafe URLs are logged and rejected.
 * Otherwise an external app is tried through openUrl, then the sandbox browser is launched from
 * the WebView's Activity, and a failure event is logged if neither accepts the URL. The controller
 * is read through WeakReferenceDelegate as nullable, so each use is a safe call. Page-finished
 * callbacks reach the controller, and each intercepted request goes to the debug manager before
 * default handling.
 */
package app.webview.client

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.payments.mobile.sdk.core.CommonSDKController
import app.bridge.payload.WebViewPayload
import app.sdk.core.di.createEventBuilder
import app.sdk.core.di.logEvent
import app.payments.mobile.sdk.core.log.warn
import app.util.WeakReferenceDelegate
import app.payment.mobile.sdk.core.util.external.UrlIntentResolver
import app.payments.mobile.sdk.core.util.extensions.findActivity
import app.payments.mobile.sdk.core.util.extensions.openUrl
import runtime.strings.StringDecoder

abstract class FullscreenWebViewClient(
    commonSDKController: CommonSDKController,
    context: Context,
) : ContextComponent(commonSDKController, context) {

    val commonSDKController by WeakReferenceDelegate(commonSDKController)

    /**
     * Returns true only when an external app or the sandbox browser took the URL. A null URL skips
     * both attempts and ends at the failure log.
     */
    fun handleFullscreenUrl(webView: WebView?, url: String?): Boolean {
        if (url != null && !UrlIntentResolver.isSafeUrl(url)) {
            val message =
                "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            warn(message)
            // The event carries the URL and a WebView payload whose type comes from the
            // controller, if it is still reachable.
            logEvent(
                createEventBuilder(
                    StringDecoder.decode("15209"),
                    message
                ).withParam("url" to url)
                    .withData(WebViewPayload.toPayload(webView, commonSDKController?.getWebViewOwnership(webView)?.webViewType))
            )
            // Returning here means unsafe URLs never reach the generic failure event below.
            return false
        }

        if (url != null) {
            if (context.openUrl(
                    this,
                    url,
                    null,
                    webView,
                    "externalActivityNotFound",
                    "fullscreenLoadUriSyntaxException"
                )
            ) {
                return true
            }

            // The sandbox fallback needs an Activity, so it is skipped when the WebView is null or
            // not hosted in one.
            if (webView != null) {
                val activity = webView.findActivity()
                if (activity != null && sandboxBrowserController?.launchUrl(activity, url, true) == true) {
                    return true
                }
            }
        }

        logEvent(
            createEventBuilder(
                "failedToResolveFullscreenUrl",
                "Failed to resolve $url" + StringDecoder.decode("15210")
            )
        )
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // The controller is notified only after the superclass handling has run.
        commonSDKController?.onNewPageWillLoad(view!!)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        debugManager?.logRequest(request)
        return super.shouldInterceptRequest(view, request)
    }
}
