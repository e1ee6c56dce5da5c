/*
 * Collects the bus flow and hands block only the events that cast to T, skipping the rest.
 */
package app.support

import app.main.helpers.events.UiEvent

internal suspend inline fun <reified T : UiEvent> EventBus.collect(
    noinline block: (T) -> Unit
): Unit = asFlow().collect {
    val typedEvent = it as? T
    if (typedEvent != null) {
        block(typedEvent)
    }
}
