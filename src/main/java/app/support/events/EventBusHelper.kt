package app.support.events

import android.os.Bundle
import androidx.navigation.NavOptions
import app.main.helpers.events.NavAction
import app.support.EventStream

/** Goes back one step, closing the dialog or screen on top. */
fun EventStream.navigateBack() = emit(NavAction.Back)

/** Closes the dialog on top once its result is handed on. */
fun publishEvent(eventBus: EventStream) = eventBus.navigateBack()

fun dispatchEvent(eventBus: EventStream) = eventBus.navigateBack()

object EventBusHelper {
    @JvmStatic
    fun navigateTo(eventBus: EventStream, screenId: Int, payload: Bundle? = null, navOptions: NavOptions? = null) =
        eventBus.emit(NavAction.Navigate(screenId, payload, navOptions))

    @JvmStatic
    fun showDialog(eventBus: EventStream, dialogId: Int, args: Bundle? = null) = eventBus.navigate(dialogId, args)

    /** Closes the dialog on top, as the back key would. */
    @JvmStatic
    fun dismiss(eventBus: EventStream) = eventBus.navigateBack()
}
