/*
 * Back and Up are singleton UI events that name a navigation target and carry no data.
 */
package app.main.helpers.events

sealed class NavTarget : UiEvent {
    object Back : NavTarget()
    object Up : NavTarget()
}
