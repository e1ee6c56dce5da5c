/*
 * Mirrors WebChromeClient.onShowFileChooser, so an implementer can answer WebView file picks
 * through filePathCallback.
 */
package app.ui.filechooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface FileChooserCallback {
    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean
}
