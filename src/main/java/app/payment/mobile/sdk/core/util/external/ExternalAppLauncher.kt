/*
 * Builds, checks and starts intents that hand control to other apps, browsers or the app market.
 * The check methods first strip URI-permission grant flags from the intent they are given, then
 * report any broken rule as a Result failure instead of throwing. startExternalActivity chooses
 * between a guarded start, a direct start and a resolve-then-start path, and logs an analytics
 * event only when it reports success. resolveAvailability and canResolveActivity ask the package
 * manager before any start, and stripUnsafeFlags is shared with UrlIntentResolver, which builds
 * intents from URI strings.
 */
package app.payment.mobile.sdk.core.util.external

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.payment.mobile.sdk.core.analytics.Analytics.EventName
import com.example.sdk.android.core.analytics.mapping.AnalyticsEvent
import app.bridge.payload.ExternalAppPayload
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.logEvent
import app.payment.mobile.sdk.core.logging.error
import app.payment.mobile.sdk.core.util.AvailabilityStatus
import app.payment.core.redirect.LaunchMode
import app.strings.StringLookup

internal object ExternalAppLauncher {
    fun createMarketIntent(packageName: String): Intent {
        return Intent(
            StringLookup.lookupStringFlagged("14642"),
            Uri.parse("market://details?id=$packageName"),
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Changes the intent by stripping grant flags, then requires a browsable or absent category
     * set, the looked-up action and an http or https URI; only CUSTOM_TAB and BROWSER also need a
     * package match.
     */
    fun checkBrowserIntent(
        context: Context,
        intent: Intent,
        destinationType: LaunchMode.Destination,
    ): Result<Unit> {
        return try {
            stripUnsafeFlags(intent)
            val categories = intent.categories
            // A null category set passes, while a set such as {DEFAULT} without BROWSABLE fails.
            if (categories != null && !categories.contains(Intent.CATEGORY_BROWSABLE)) {
                throw Exception("Intent categories are not sanitized. Categories: $categories")
            }
            if (intent.action != StringLookup.lookupStringFlagged("14643")) {
                throw Exception("Intent action is not sanitized. Action: ${intent.action}")
            }
            val data = intent.data
            // The scheme is compared exactly, so a URI whose scheme is written as HTTP fails here.
            if (data == null || (data.scheme != "http" && data.scheme != "https")) {
                throw Exception("Intent data scheme is not sanitized. Data: $data")
            }

            // Any other destination skips the package check and succeeds on the generic checks
            // alone.
            when (destinationType) {
                LaunchMode.Destination.CUSTOM_TAB -> {
                    val isMatchingPackage = CustomTabPackageChecker.isMatchingPackage(context, intent)
                    if (!isMatchingPackage) {
                        throw Exception("The custom tab package name does not match the desired package name.")
                    }
                }

                LaunchMode.Destination.BROWSER -> {
                    val isMatchingPackage = BrowserPackageChecker.isMatchingPackage(context, intent)
                    if (!isMatchingPackage) {
                        throw Exception("The browser package name does not match the desired package name.")
                    }
                }

                else -> {}
            }

            Result.success(Unit)
        } catch (e: Exception) {
            // Each Exception, including any from the package checkers, becomes a failure that
            // carries its message, so the caller gets no throw.
            Result.failure(e)
        }
    }

    /**
     * Looser than checkBrowserIntent: it checks only the category set and that the action is
     * ACTION_VIEW, and looks at neither the data URI nor the target package.
     */
    fun checkViewIntent(intent: Intent): Result<Unit> {
        return try {
            stripUnsafeFlags(intent)
            val categories = intent.categories
            if (categories != null && !categories.contains(StringLookup.lookupStringFlagged("14644"))) {
                throw Exception("Intent categories are not sanitized. Categories: $categories")
            }
            if (intent.action != Intent.ACTION_VIEW) {
                throw Exception("Intent action is not sanitized. Action: ${intent.action}")
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun queryActivities(context: Context, intent: Intent): List<ResolveInfo> {
        // Flags of 0 add no match filter; an empty list means no activity on the device handles
        // the intent.
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    @Suppress("QueryPermissionsNeeded")
    fun startExternalActivity(
        context: Context,
        sdkComponent: ParentComponent?,
        intent: Intent,
        safe: Boolean,
    ): Boolean {
        var success = true
        // Short-circuiting means startActivitySafely runs only when ExternalLinkOpener is
        // available and safe is true. Traced: available, safe and started skips the block;
        // available and safe but failed resolves and then starts again; not available resolves and
        // then starts; available with safe false starts directly, and any exception reaches the
        // caller.
        if (
            ExternalLinkOpener.isAvailable(context).not() ||
            safe.not() ||
            startActivitySafely(sdkComponent, context, intent).not()
        ) {
            val canUseExternalLink = ExternalLinkOpener.isAvailable(context) && safe.not()
            if (canUseExternalLink) {
                context.startActivity(intent)
            } else {
                // With no resolvable activity nothing starts and the result is false, so no
                // analytics event is logged.
                if (canResolveActivity(context, intent)) {
                    context.startActivity(intent)
                } else {
                    success = false
                }
            }
        }
        // The opened-app event needs both success and a component, and it takes its URL from the
        // intent's data string.
        if (success && sdkComponent != null) {
            sdkComponent.logEvent(
                AnalyticsEvent.of(EventName.EXTERNAL_APP_OPENED)
                    .withPayload(
                        ExternalAppPayload(
                            url = intent.dataString,
                            status = AvailabilityStatus.AVAILABLE,
                        ),
                    ),
            )
        }

        return success
    }

    /**
     * Every Throwable from the start becomes false; only ActivityNotFoundException is also sent to
     * analytics, and other failures are only logged.
     */
    fun startActivitySafely(
        sdkComponent: ParentComponent?,
        context: Context,
        intent: Intent,
    ): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            val errorMessage = "ActivityNotFoundException was thrown when trying to open external activity. error: ${e.message}"
            error("$errorMessage\nintent: $intent")
            sdkComponent.logEvent(AnalyticsEvent.ofWithMessage("externalActivityNotFound", errorMessage))
            false
        } catch (e: Throwable) {
            error("Failed to start an activity in safe mode. error: ${e.message}\nintent: $intent")
            false
        }
    }

    /**
     * The start goes through ExternalLinkOpener.openExternalActivity with false, and an
     * activity-not-found failure is logged under the caller's appNotFoundError event name, with
     * the intent text as url.
     */
    fun startActivityOrFail(
        sdkComponent: ParentComponent?,
        context: Context,
        intent: Intent,
        appNotFoundError: String,
    ): Boolean {
        return try {
            ExternalLinkOpener.openExternalActivity(
                context,
                sdkComponent,
                intent,
                false,
            )
        } catch (e: ActivityNotFoundException) {
            val errorMessage = StringLookup.lookupStringFlagged("14648") + e.message
            error("$errorMessage\nintent: $intent")
            sdkComponent.logEvent(
                AnalyticsEvent.ofWithMessage(appNotFoundError, errorMessage)
                    .withParams(mapOf("url" to intent.toString())),
            )
            false
        } catch (e: Throwable) {
            error("Failed to open external activity when trying to start activity ($intent). error: ${e.message}")
            false
        }
    }

    /**
     * Order matters: any resolvable activity gives AVAILABLE first; with none,
     * ExternalLinkOpener's availability gives UNCERTAIN instead of NOT_AVAILABLE.
     */
    fun resolveAvailability(context: Context, intent: Intent): AvailabilityStatus {
        return when {
            queryActivities(context, intent).isNotEmpty() -> AvailabilityStatus.AVAILABLE
            ExternalLinkOpener.isAvailable(context) -> AvailabilityStatus.UNCERTAIN
            else -> AvailabilityStatus.NOT_AVAILABLE
        }
    }

    // Drops URI permission grants so the opened app gets no access to our content.
    fun stripUnsafeFlags(intent: Intent) {
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    fun canResolveActivity(context: Context, intent: Intent): Boolean {
        // A non-null match from the package manager is enough; which activity it is does not
        // matter here.
        return intent.resolveActivity(context.packageManager) != null
    }
}
