package app.support

import app.main.helpers.events.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * Contract for emitting UI events and reading them back as a nullable Flow.
 */
interface EventStream {
    fun emit(event: UiEvent)
    fun asFlow(): Flow<UiEvent>?
}

typealias DialogHost = EventStream
