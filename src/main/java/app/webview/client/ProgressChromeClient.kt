/*
 * Mirrors a WebView's loading progress onto a ProgressBar held by WeakReferenceDelegate, so
 * updates do nothing once the bar is gone.
 */
package app.webview.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.util.WeakReferenceDelegate

class ProgressChromeClient(progressBar: ProgressBar?) : WebChromeClient() {

    val progressBar by WeakReferenceDelegate(progressBar)

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBar?.progress = newProgress
    }
}
