package app.resources

import app.main.helpers.events.NavAction
import app.main.helpers.events.clearNotifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

fun CoroutineScope.StateLaunchJob(
    activity: MainActivity
) {
    // Launch a coroutine that listens to events arriving from the event bus.
    // Each event is passed to `dispatchEvent`, and pending notifications are
    // cleared for every event other than NavigateUp.
    launch {
        // Events are handled one at a time in arrival order. The next is taken only after
        // forwarding and clearing finish.
        activity.eventBus.asFlow()?.collect { event ->
            activity.dispatchEvent(event)
            if (event != NavAction.NavigateUp) {
                activity.eventBus.clearNotifications()
            }
        }
    }
}
