package app.support.events

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.main.helpers.events.NavAction
import app.support.EventStream

// Navigation requests sent on the app's event bus; MainActivity carries them out on its
// NavController. Screens, dialogs and actions are all destinations of the one nav graph.

fun EventStream.navigate(destination: Int, args: Bundle? = null) =
    emit(NavAction.Navigate(destination, args))

fun EventStream.navigateTo(screenId: Int, bundle: Bundle? = null) = navigate(screenId, bundle)

@JvmName("navigateToWith")
fun navigateTo(eventBus: EventStream, screenId: Int, bundle: Bundle? = null) = eventBus.navigate(screenId, bundle)

fun EventStream.navigateToScreen(screenId: Int, args: Bundle? = null) = navigate(screenId, args)

fun EventStream.navigateToScreen(screenId: Int, args: Map<String, Any?>) =
    navigate(screenId, bundleOf(*args.toList().toTypedArray()))

fun EventStream.navigateToOutage(outageScreenId: Int, args: Bundle? = null) = navigate(outageScreenId, args)

fun EventStream.showDialog(id: Int, message: Bundle? = null) = navigate(id, message)

fun EventStream.postOpenDialogEvent(dialogId: Int, args: Bundle? = null) = navigate(dialogId, args)

fun EventStream.post(destination: Int, args: Bundle? = null) = navigate(destination, args)

fun EventStream.postScreenEvent(screenId: Int, args: Bundle? = null) = navigate(screenId, args)

fun EventStream.sendEvent(destination: Int, args: Bundle? = null) = navigate(destination, args)

fun EventStream.publishEvent(topic: Int, data: Bundle? = null) = navigate(topic, data)

fun EventStream.view(destination: Int, navData: Bundle? = null) = navigate(destination, navData)

fun EventStream.broadcast(destination: Int, args: Bundle? = null) = navigate(destination, args)

/** Opens an in-app deep link, such as a product or category link of the content. */
fun EventStream.broadcast(deepLink: String) = emit(NavAction.DeepLink(Uri.parse(deepLink)))

fun EventStream.openDeepLink(deepLink: String) = broadcast(deepLink)

fun EventStream.navigateToLink(link: String) = broadcast(link)

/** Resets the dialog host: the dialog on top closes, as the back key would close it. */
fun EventStream.reset() = emit(NavAction.Back)
