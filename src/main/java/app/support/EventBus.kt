/*
 * Broadcasts UI events through a shared flow. emit launches a coroutine on the given scope, which
 * defaults to ImmediateMainScope, and collectors read the stream from asFlow.
 */
package app.support

import app.main.helpers.events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class EventBus(
    private val coroutineScope: CoroutineScope = ImmediateMainScope
) : EventStream {

    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent event.
     */
    private val sharedFlow = MutableSharedFlow<UiEvent>(replay = 1)

    override fun asFlow(): Flow<UiEvent> = sharedFlow

    override fun emit(event: UiEvent) {
        coroutineScope.launch {
            sharedFlow.emit(event)
        }
    }
}
