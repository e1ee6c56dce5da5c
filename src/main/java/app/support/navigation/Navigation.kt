package app.support.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import app.main.helpers.events.NavAction
import app.main.helpers.events.UiEvent
import app.support.EventStream

// Navigation requests sent on the app's event bus; MainActivity carries them out on its
// NavController. Screens, dialogs and actions are all destinations of the one nav graph.

fun EventStream.navigate(destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) =
    emit(NavAction.Navigate(destinationId, args, navOptions))

fun EventStream.navigateWithArgs(destinationId: Int, args: Bundle?, navOptions: NavOptions?) =
    navigate(destinationId, args, navOptions)

fun EventStream.navigateTo(screenId: Int, navInput: Bundle? = null) = navigate(screenId, navInput)

/** Opens an in-app deep link. */
fun EventStream.navigateTo(deepLink: String) = emit(NavAction.DeepLink(Uri.parse(deepLink)))

@JvmName("navigateToWith")
fun navigateTo(eventBus: EventStream, screenId: Int, navInput: Bundle? = null) = eventBus.navigate(screenId, navInput)

fun EventStream.navigateToAction(actionId: Int, args: Bundle? = null) = navigate(actionId, args)

fun EventStream.navigateToDestinationId(destinationId: Int, args: Bundle? = null) = navigate(destinationId, args)

fun EventStream.open(destinationId: Int, args: Bundle? = null) = navigate(destinationId, args)

fun EventStream.postNavigation(destinationId: Int, args: Bundle? = null) = navigate(destinationId, args)

fun EventStream.postEvent(destinationId: Int, args: Bundle? = null) = navigate(destinationId, args)

fun EventStream.showDialog(dialogId: Int, args: Bundle? = null) = navigate(dialogId, args)

fun EventStream.dialogsToUnifiedMain(dialogId: Int, args: Bundle? = null) = navigate(dialogId, args)

/** Asks MainActivity to offer the rate-our-app prompt. */
object RateAppPrompt : UiEvent

fun EventStream.showRateAppPrompt() = emit(RateAppPrompt)
