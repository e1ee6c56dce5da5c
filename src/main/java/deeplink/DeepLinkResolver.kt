/*
 * Routes links clicked in rendered Markwon text. App deep links go to in-app navigation through
 * the event stream, and links flagged for the external browser open outside the app. All other
 * links load in the in-app web view screen. Any exception while parsing or routing falls back to
 * the parent LinkResolverDef handling.
 */
package deeplink

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.main.helpers.events.NavigationHelper
import app.resources.R
import app.strings.StringLookup
import app.support.AppFlavor
import app.support.EventStream
import app.support.isRedirectToExternalBrowser
import app.support.removeQueryParameter
import io.noties.markwon.LinkResolverDef

/**
 * Deep link resolver that handles custom schemes
 */
class DeepLinkResolver(
    private val context: Context,
    private val eventBus: EventStream
) : LinkResolverDef() {

    override fun resolve(view: View, link: String) {
        val resources = view.resources
        try {
            val uri = Uri.parse(link)
            val scheme = uri.scheme
            val host = uri.host

            // The schemes and host come from string resources on every call, so matching follows
            // the current resource values.
            val deepLinkScheme = resources.getString(R.StringResources.scheme_android_app)
            val customScheme = resources.getString(R.StringResources.deeplink_scheme_for_app)
            val deepLinkHost = resources.getString(R.StringResources.host_deep_link_default)

            // A custom-scheme link matches on its scheme alone. An app-scheme link must also carry
            // the default deep-link host; otherwise it is handled as an ordinary URL.
            if (scheme == customScheme || (scheme == deepLinkScheme && host == deepLinkHost)) {
                NavigationHelper.navigateToUri(eventBus, uri)
            } else {
                if (uri.isRedirectToExternalBrowser) {
                    // The redirect flag parameter is removed from the URI before it is opened.
                    AppFlavor.openLink(
                        context,
                        Uri.parse(uri.removeQueryParameter("isRedirectToExternalBrowser")),
                        true
                    )
                } else {
                    // The web view gets the raw link string rather than the parsed URI, stored
                    // under a looked-up key, with JavaScript enabled and an empty title.
                    NavigationHelper.navigateToScreen(
                        eventBus,
                        R.Id.screen_webview,
                        bundleOf(
                            "enableJavascript" to true,
                            StringLookup.lookup("11831") to link,
                            "title" to ""
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "Failed to convert link; falling back to default resolver", e)
            super.resolve(view, link)
        }
    }

    companion object {
        private const val TAG = "DeepLinkResolver"
    }
}
