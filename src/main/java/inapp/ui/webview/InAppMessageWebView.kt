/*
 * Extends a base web view with a fixed view id and a key hook that runs before the input method
 * sees a key. It reports zero-flag down or up events through NativeBridge when reporting isn't
 * suppressed, the device isn't an emulator and isAdbEnabled() holds.
 */
package inapp.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import app.resources.R
import app.init.NativeBridge
import app.DeviceUtil
import app.strings.StringLookup

open class InAppMessageWebView(
    context: Context,
    attrs: AttributeSet
) : BaseWebView(context, attrs) {

    override fun getWebViewViewId(): Int {
        return R.id.com_braze_inappmessage_html_webview
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Report key input that arrives without flags, i.e. injected rather than typed
        if (!NativeBridge.isReportingSuppressed() &&
            !DeviceUtil.isEmulator()
            && event!!.flags == 0 && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)
            && DeviceUtil.isAdbEnabled()
        ) {
            // Falls back to a name built from the numeric id if the resource lookup throws, so the
            // report still goes out.
            val viewName: String = try {
                resources.getResourceName(id)
            } catch (_: Exception) {
                "UNKNOWN_VIEW_$id"
            }
            NativeBridge.reportEvent(
                "d809217e60e646e25dfb3afcaaa0fcb3",
                StringLookup.lookupStringFlagged("3289"),
                "detected input from system",
                "viewName",
                viewName
            )
        }
        // Reached whether or not a report was sent, so the key is never consumed here.
        return super.onKeyPreIme(keyCode, event)
    }
}
