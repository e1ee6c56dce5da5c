/*
 * Handles a redirect in a single pass of onCreate. It checks how the activity was started, tracks
 * analytics events for unusual starts, and forwards an accepted view intent's data to LaunchMode.
 * A result-expecting start is only logged and tracked, and a multi-task warning is logged without
 * blocking the forward. An intent rejected by ExternalAppLauncher.checkViewIntent is logged and
 * tracked instead of being forwarded.
 */
package app.payment.core.redirect

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import app.payment.core.sdk.analytics.AnalyticsEvents
import app.payment.core.sdk.analytics.AnalyticsManager
import app.payment.core.sdk.analytics.Config
import app.analytics.payload.EventFactory
import app.bridge.payload.ActivityPayload
import app.payment.core.sdk.logging.warn
import app.payment.core.sdk.logging.warning
import app.payment.mobile.sdk.core.util.external.ExternalAppLauncher
import app.payment.mobile.sdk.core.util.external.TaskChecks
import app.init.ActivityHooks
import app.strings.StringLookup

/**
 * Receives the redirect intent, forwards it to [LaunchMode] and finishes right away.
 */
internal class RedirectReceiverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The hook runs ahead of super.onCreate, and onPause and onResume keep the same
        // hooks-first order.
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // This branch never forwards the intent; it only warns and tracks, then reaches finish
        // like the other paths.
        if (TaskChecks.isStartedForResult(this)) {
            val message = "${javaClass.simpleName} was started for a result unexpectedly by " +
                    "${callingActivity?.className}"
            warning(this, message)
            AnalyticsManager(null, Config.create(null))
                .track(EventFactory.messageEvent("redirectReceiverCalledForResult", message)
                    .withPayload(ActivityPayload.from(this))
                )
        } else {
            val analyticsManager = AnalyticsManager(null, Config.create(null))

            if (TaskChecks.hasMultipleTasks(this)) {
                val warning = StringLookup.lookupStringFlagged("14022")
                warn(this, warning)
                analyticsManager.track(EventFactory.messageEvent("multipleTaskDetected",
                    "Detected multiple tasks. Sign in with Klarna might not be able to work properly on multiple task app."))
            }

            ExternalAppLauncher.checkViewIntent(intent)
                .onSuccess {
                    analyticsManager.track(EventFactory.event(AnalyticsEvents.EventName.REDIRECT_RECEIVER_CALLED.value()))
                    val intent = Intent(this, LaunchMode::class.java)
                    intent.apply {
                        action = Intent.ACTION_VIEW
                        addCategory(StringLookup.lookupStringFlagged("14023"))
                        // Inside apply, data refers to the new intent, so the received URI is read
                        // explicitly through getIntent().
                        data = getIntent().data
                        // With CLEAR_TOP and SINGLE_TOP, a LaunchMode instance already in the task
                        // receives this intent through onNewIntent and the activities above it are
                        // removed, rather than a new copy being stacked.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }

                    startActivity(intent)
                }
                .onFailure {
                    // Uses the failure's own message when present, otherwise a built one naming
                    // the calling activity class.
                    val errorMessage = it.message
                        ?: "${javaClass.simpleName} was created but its intent is not sanitized. " +
                                "Source: ${callingActivity?.className}"
                    warning(this, errorMessage)

                    analyticsManager.track(EventFactory.messageEvent(
                        "redirectReceiverCalledWithUnsanitizedIntent", errorMessage)
                        .withPayload(ActivityPayload.from(this))
                    )
                }
        }

        // Called on every path, whether the intent was forwarded, rejected or the start expected a
        // result.
        finish()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A true from the hook marks the event consumed and skips the default handling.
        return if (ActivityHooks.onTouch(event)) true else super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (ActivityHooks.dispatchTouch(event)) true else super.dispatchTouchEvent(event)
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }
}
