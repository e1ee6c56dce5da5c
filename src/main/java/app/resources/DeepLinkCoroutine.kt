package app.resources

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tracking runs before routing, so it happens whatever branch follows. Null, blank and
 * Braintree-scheme data strings are never reported.
 */
internal suspend fun MainActivityViewModel.deepLinkCoroutine(
    intent: Intent?,
    handleDeepLink: () -> Unit,
) {
    val dataString = intent?.dataString
    if (dataString != null && !dataString.isBlank() && !dataString.isBraintreeScheme()) {
        analyticsTracker.trackDeepLinkEvent(dataString)
    }

    // Anything that is neither a push notification nor a valid app link is handed back on the main thread
    when {
        intent.isPushNotification() -> {
            intent.handleIntentExtras()
        }

        // Push notifications are checked first, so an intent matching both is treated as a push.
        intent.isValidAppLinkIntent() -> {
            dispatchDeepLinkUrl(intent?.dataString)
        }

        else -> withContext(Dispatchers.Main) {
            handleDeepLink()
        }
    }
}
