/*
 * Listens for broadcasts and, when the action is the Braze notification-opened intent, passes the
 * intent's "extra" bundle to PushNotificationTrackerWorker on the injected IO dispatcher. Koin
 * injects the dispatchers lazily, on first use inside onReceive.
 */
package app.resources

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.support.PushNotificationTrackerWorker
import app.support.runAsyncWithResult
import app.support.dispatchers.CoroutineDispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Queues a push notification event when a Braze notification is opened.
 */
class CustomBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val appCoroutineDispatchers: CoroutineDispatchers by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, action or context ends handling at once, so the code below can use both
        // without null checks.
        if (intent?.action == null || context == null) return
        if (intent.action == "com.braze.push.intent.NOTIFICATION_OPENED") {
            runAsyncWithResult(dispatcher = appCoroutineDispatchers.io) {
                // A missing "extra" bundle ends the async block quietly, and no event is queued.
                val extrasBundle = intent.getBundleExtra("extra") ?: return@runAsyncWithResult

                try {
                    PushNotificationTrackerWorker
                        .enqueuePushNotificationEvent(
                            context, extrasBundle
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
