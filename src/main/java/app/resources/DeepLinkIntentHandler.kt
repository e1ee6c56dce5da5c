/*
 * Marks an intent from the matching source as a handled deep link and restarts it in a fresh task,
 * then hands the intent to the navigation controller.
 */
package app.resources

import android.content.Intent
import app.strings.StringLookup

/**
 * Represents a deep link intent handler
 */
internal class DeepLinkIntentHandler(
    private val intent: Intent?,
    private val mainActivity: MainActivity,
) :
    Function0<Unit> {
    /**
     *  Handles deep link intent
     *
     */
    override fun invoke(): Unit =
        run {
            val isDeepLinkSource = intent?.extras?.getString("source") == StringLookup.lookup("7519")
            if (isDeepLinkSource) {
                intent?.apply {
                    // With this flag set, AppUpdateStatusCollector skips replaying the activity
                    // intent.
                    putExtra("is_handled_deep_link", true)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mainActivity.intent = this
                }
            }
            mainActivity.navController.handleDeepLink(intent)
        }
}
