/*
 * Turns intent-scheme URI strings into launchable intents and tries to open them, falling back one
 * step at a time. parseIntentUri builds the intent for both resolveStatus and openUrl.
 * resolveStatus only reports availability through ExternalAppLauncher. openUrl tries the activity
 * first, then a fallback URL in the given WebView, then the app's market page through
 * ExternalLinkOpener. UrlCallback tells the caller which of these paths was taken.
 */
package app.payment.mobile.sdk.core.util.external

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.payment.mobile.sdk.core.analytics.Analytics.EventName
import com.example.sdk.android.core.analytics.mapping.AnalyticsEvent
import app.bridge.payload.ExternalAppPayload
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.logEvent
import app.payment.mobile.sdk.core.logging.error
import app.payment.mobile.sdk.core.util.AvailabilityStatus
import app.strings.StringLookup
import java.net.URISyntaxException

internal object UrlIntentResolver {
    /**
     * A malformed string throws URISyntaxException, and both callers below catch it.
     */
    @Throws(URISyntaxException::class)
    fun parseIntentUri(uriString: String, mimeType: String?): Intent {
        val intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
        // Adding BROWSABLE and clearing component and selector keep the parsed URI from naming an
        // exact target, so the system resolves it as it would a browser link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        ExternalAppLauncher.stripUnsafeFlags(intent)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When data is present, data and type are set together, because setting a type alone
        // clears the data; only a URI without data gets the type set by itself.
        mimeType?.let { type ->
            if (intent.data == null || intent.setDataAndTypeAndNormalize(intent.data!!, type) == null) {
                intent.setTypeAndNormalize(type)
            }
        }
        return intent
    }

    fun resolveStatus(
        context: Context,
        uriString: String,
        mimeType: String?,
    ): AvailabilityStatus {
        // Any parse failure gives UNCERTAIN, never NOT_AVAILABLE, so a bad string is not reported
        // as a missing app.
        return try {
            val intent = parseIntentUri(uriString, mimeType)
            ExternalAppLauncher.resolveAvailability(context, intent)
        } catch (e: URISyntaxException) {
            val errorMessage = "URISyntaxException was thrown when trying to resolve url: ${e.message}"
            error("$errorMessage${StringLookup.lookupStringFlagged("14780")}$uriString")
            AvailabilityStatus.UNCERTAIN
        } catch (e: Throwable) {
            error("Failed to parse uri when trying to resolve url ($uriString). error: ${e.message}")
            AvailabilityStatus.UNCERTAIN
        }
    }

    fun openUrl(
        sdkComponent: ParentComponent?,
        context: Context,
        uriString: String,
        mimeType: String?,
        fallbackWebView: WebView?,
        appNotFoundError: String,
        uriSyntaxError: String,
        callback: UrlCallback?,
    ): Boolean {
        // A URI that cannot be parsed ends the attempt at once; no fallback URL or package lookup
        // is tried, since both are read from the parsed intent.
        val intent = try {
            parseIntentUri(uriString, mimeType)
        } catch (e: URISyntaxException) {
            val errorMessage = "URISyntaxException was thrown when trying to resolve url: ${e.message}"
            error("$errorMessage\nurl: $uriString")
            sdkComponent.logEvent(
                AnalyticsEvent
                    .ofWithMessage(uriSyntaxError, errorMessage)
                    .withParams(mapOf("url" to uriString)),
            )
            return false
        } catch (e: Throwable) {
            error(StringLookup.lookupStringFlagged("14783") + uriString + "). error: ${e.message}")
            return false
        }

        try {
            // With safe false, startExternalActivity starts directly when ExternalLinkOpener is
            // available and otherwise only after the intent resolves; an exception and a false
            // result both fall through to the fallbacks below.
            val opened = ExternalAppLauncher.startExternalActivity(
                context = context,
                sdkComponent = sdkComponent,
                intent = intent,
                safe = false,
            )
            if (opened) {
                callback?.onOpened()
                return true
            }
        } catch (e: ActivityNotFoundException) {
            val errorMessage = "ActivityNotFoundException was thrown when trying to resolve url. error: ${e.message}"
            error("$errorMessage\nurl: $uriString")
            sdkComponent.logEvent(
                AnalyticsEvent
                    .ofWithMessage(appNotFoundError, errorMessage)
                    .withParams(mapOf("url" to uriString)),
            )
        } catch (e: Throwable) {
            error("Failed to open external activity when trying to resolve url ($uriString). error: ${e.message}")
        }

        // The fallback URL is read from an intent extra under the looked-up key and needs a
        // WebView to load into; if it fails isSafeUrl, the method returns false without trying the
        // package path.
        if (fallbackWebView != null) {
            val fallbackUrlExtra = StringLookup.lookupStringFlagged("14782")
            if (intent.hasExtra(fallbackUrlExtra)) {
                val browserFallbackUrl = intent.getStringExtra(fallbackUrlExtra)
                if (browserFallbackUrl != null) {
                    if (isSafeUrl(browserFallbackUrl)) {
                        fallbackWebView.loadUrl(browserFallbackUrl)
                        callback?.onFallback(browserFallbackUrl)
                        sdkComponent.logEvent(
                            AnalyticsEvent
                                .of(EventName.FALLBACK_URL_LOADED)
                                .withPayload(ExternalAppPayload.create(browserFallbackUrl, null)),
                        )
                        return true
                    }
                    error("URL \"$browserFallbackUrl\" is unsafe")
                    return false
                }
            }
        }

        // BankID links go to the BankID app even when the intent names no package.
        val packageName = if (uriString.startsWith("bankid://")) {
            "com.bankid.bus"
        } else {
            // Otherwise the package comes from the parsed intent and may be null.
            intent.getPackage()
        }
        // A null or blank package ends with false; onPackageFound fires whether or not the app
        // opened, while the market-page event is logged only when it did.
        if (packageName != null && !packageName.isBlank()) {
            val opened = ExternalLinkOpener.openExternalApp(context, sdkComponent, packageName)
            if (opened) {
                sdkComponent.logEvent(
                    AnalyticsEvent
                        .of(EventName.OPEN_EXTERNAL_APP_MARKET_PAGE)
                        .withPayload(ExternalAppPayload.create(uriString, null)),
                )
            }
            callback?.onPackageFound(packageName)
            return opened
        }
        return false
    }

    fun isSafeUrl(url: String): Boolean {
        return Uri.parse(url).isUnsupportedScheme()
    }

    /**
     * onOpened follows a direct start, onFallback follows a loaded fallback URL, and
     * onPackageFound follows any package lookup, including one that failed.
     */
    interface UrlCallback {
        fun onOpened()
        fun onFallback(fallbackUrl: String)
        fun onPackageFound(packageName: String)
    }
}
