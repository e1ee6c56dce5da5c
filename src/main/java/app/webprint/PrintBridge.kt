/*
 * Exposes a print() method to JavaScript that prints the WebView's current page through the
 * Android print service, posting the work to the main thread.
 */
package app.webprint

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

class PrintBridge(private val webView: WebView) {

    @JavascriptInterface
    fun print() {
        // Printing has to run on the main thread, JavaScript calls arrive on a background thread.
        Handler(Looper.getMainLooper()).post { printDocument() }
    }

    private fun printDocument() {
        val printManager = webView.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // A page without a title is printed under a fixed fallback job name.
        val jobName = webView.title ?: "Untitled Web Document"
        // No attributes are set, so paper and layout choices are left to the print dialog.
        val printAttributes = PrintAttributes.Builder().build()
        printManager.print(
            jobName,
            webView.createPrintDocumentAdapter(jobName),
            printAttributes
        )
    }
}
