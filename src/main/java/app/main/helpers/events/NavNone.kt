package app.main.helpers.events

/**
 * A UI event that carries no data.
 */
object NavNone : UiEvent
