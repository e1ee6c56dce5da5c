package app.main.helpers

import android.net.Uri
import app.main.helpers.events.NavigationHelper
import app.support.EventStream

/** Closes the current screen or dialog. */
fun dispatchEventBus(eventBus: EventStream) {
    NavigationHelper.navigateBack(eventBus)
}

/** Opens an app link; a link without scheme and host gets the app's own (see MainActivity). */
fun openUrl(eventBus: EventStream, url: String) {
    NavigationHelper.navigateToUri(eventBus, Uri.parse(url))
}
