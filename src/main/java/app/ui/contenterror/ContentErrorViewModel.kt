/*
 * Holds the error screen's title and text as state flows and swaps them by error type when
 * loadContents is called. The actions either send back navigation through the injected event
 * stream or open the phone dialer with the app's contact number.
 */
package app.ui.contenterror

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.resources.R
import app.support.ContentErrorType
import app.support.EventStream
import app.support.navigation.navigateBack
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentErrorViewModel : ViewModel(), KoinComponent {

    private val eventBus: EventStream by inject()
    /**
     * These are lazy Koin injections, but the title and text initializers read resources during
     * construction, so Resources must already be registered when the view model is created.
     */
    private val resources: Resources by inject()
    private val appContext: Context by inject()

    /**
     * The starting values match the CONTENT_ERROR branch, so the screen reads the same whether or
     * not loadContents runs.
     */
    val title = MutableStateFlow(resources.getString(R.string.label_screen_content_failure_title))
    val text = MutableStateFlow(resources.getString(R.string.label_screen_content_failure_text))

    fun loadContents(type: ContentErrorType) {
        when (type) {
            ContentErrorType.PAGE_ERROR -> {
                title.value = resources.getString(R.string.label_screen_outage_oops)
                text.value = resources.getString(R.string.copy_screen_outage_text)
            }

            ContentErrorType.NETWORK_ERROR -> {
                title.value = resources.getString(R.string.label_screen_outage_oh_no)
                text.value = resources.getString(R.string.label_screen_outage_network_text)
            }

            ContentErrorType.CONTENT_ERROR -> {
                title.value = resources.getString(R.string.label_screen_content_failure_title)
                text.value = resources.getString(R.string.label_screen_content_failure_text)
            }
        }
    }

    /**
     * Nothing is reloaded here; refresh behaves exactly like going back.
     */
    fun onRefreshPage() {
        onNavigateBack()
    }

    fun onNavigateBack() {
        navigateBack(eventBus)
    }

    fun onCallUsClicked() {
        val number = resources.getString(R.string.app_contact_number)
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in and places
        // no call.
        val uri = Uri.fromParts("tel", number, null)
        launchIntent(Intent(Intent.ACTION_DIAL, uri))
    }

    private fun launchIntent(intent: Intent) {
        try {
            // Starting an activity from the application context, which has no task of its own,
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can handle the intent; ignore it
        }
    }
}
