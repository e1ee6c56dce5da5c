package app.support.navigation

import app.main.helpers.events.NavAction
import app.support.EventStream

/** Goes back one step, closing the dialog or screen on top. */
fun EventStream.navigateBack() = emit(NavAction.Back)

@JvmName("navigateBackOn")
fun navigateBack(eventBus: EventStream) = eventBus.navigateBack()
