package app.main.helpers.events

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import app.support.EventStream

/**
 * Posts navigation requests on the event stream. MainActivity.handleNavigationEvent carries them
 * out with its NavController.
 */
object NavigationHelper {

    fun navigate(eventBus: EventStream, destination: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
        eventBus.emit(NavAction.Navigate(destination, args, navOptions))
    }

    fun navigateTo(eventBus: EventStream, screenId: Int, payload: Bundle? = null, navOptions: NavOptions? = null) {
        navigate(eventBus, screenId, payload, navOptions)
    }

    fun navigateToScreen(eventBus: EventStream, screenId: Int, args: Bundle? = null) {
        navigate(eventBus, screenId, args)
    }

    /** Dialogs are destinations of the navigation graph, so they open the same way. */
    fun showDialog(eventBus: EventStream, dialogId: Int, args: Bundle? = null) {
        navigate(eventBus, dialogId, args)
    }

    fun navigateToUri(eventBus: EventStream, uri: Uri) {
        eventBus.emit(NavAction.DeepLink(uri))
    }

    fun navigateBack(eventBus: EventStream) {
        eventBus.emit(NavAction.Back)
    }

    fun popScreen(eventBus: EventStream) {
        navigateBack(eventBus)
    }

    fun dispatch(eventBus: EventStream) {
        navigateBack(eventBus)
    }

    fun dismiss(eventBus: EventStream) {
        navigateBack(eventBus)
    }

    /** An earlier outage event must not be replayed once the new one is posted. */
    fun clearOutageEvent(eventBus: EventStream) {
        eventBus.clearNotifications()
    }
}

fun EventStream.navigateTo(destination: Int, args: Bundle? = null) {
    NavigationHelper.navigate(this, destination, args)
}

fun EventStream.navigateWithOptions(destination: Int, args: Bundle?, navOptions: NavOptions?) {
    NavigationHelper.navigate(this, destination, args, navOptions)
}

/**
 * The stream replays its latest event to each new collector. Posting NavigateUp, which MainActivity
 * ignores, replaces that event, so a handled event is not carried out again.
 */
fun EventStream.clearNotifications() {
    emit(NavAction.NavigateUp)
}
