/*
 * Adds WebView extensions: script evaluation with debug logging, and a test for a null or blank
 * URL.
 */
package app.payment.mobile.sdk.core.util.external

import android.webkit.ValueCallback
import android.webkit.WebView
import app.payment.mobile.sdk.core.logging.debug

/**
 * The inner call binds to WebView's member method, because Kotlin prefers members over extensions,
 * so it does not recurse.
 */
fun WebView.evaluateJavascript(script: String, valueCallback: ValueCallback<String>? = null) {
    debug("WebView.evaluateJavascript(script, valueCallback)")
    evaluateJavascript(script, valueCallback)
}

fun WebView.isUrlBlank() = url.isNullOrBlank()
