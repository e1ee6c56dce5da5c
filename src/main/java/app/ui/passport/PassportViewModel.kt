/*
 * Posts a navigation event onto the injected event stream, asking for the web-view destination
 * with a URL from string resources and JavaScript enabled.
 */
package app.ui.passport

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.resources.R
import app.support.EventStream
import app.support.navigation.navigate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PassportViewModel: ViewModel() , KoinComponent {
    /**
     * Koin's inject() resolves lazily on first access, so both must be registered before
     * navigation runs.
     */
    val eventBus: EventStream by inject()
    val resources: Resources by inject()

    // Opens the rewards history page in the in-app web view
    fun navigateToPassportSite() {
        eventBus.navigate(R.id.screen_webview,
            bundleOf(
                "webviewUrl" to resources.getString(R.string.links_1800flowers_rewards_history),
                "enableJavascript" to true
            ))
    }
}
