/*
 * A clickable text span that sends a navigation event to the web view screen, passing the url with
 * JavaScript turned on.
 */
package app.ui.orderdetails

import android.text.style.ClickableSpan
import android.view.View

import androidx.core.os.bundleOf

import app.resources.R
import app.main.helpers.events.navigateTo

/** Opens the given url in the in-app web view screen. */
class WebViewLinkSpan(
    private val fragment: OrderDetailsScreenFragment,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The clicked widget is ignored, so every click posts the same destination and bundle on
        // the fragment's event bus.
        fragment.eventBus.navigateTo(
            R.id.screen_webview,
            bundleOf(
                "enableJavascript" to true,
                "isPassportAppLink" to false,
                "webviewUrl" to url
            )
        )
    }
}
