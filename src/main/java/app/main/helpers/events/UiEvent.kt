package app.main.helpers.events

/**
 * An event for the UI on the app's EventStream: a NavAction, a NavTarget or NavNone, handled by
 * MainActivity.
 */
interface UiEvent
