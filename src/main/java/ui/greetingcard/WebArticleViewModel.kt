/*
 * Holds state for a web article screen. It reads flags once from saved navigation arguments and
 * keeps a title flow that the screen can set and observe. Its helpers log the loaded URL to Braze
 * and to analytics, or post a back-navigation event. Dependencies come from Koin, so Koin must be
 * started before these properties are first used.
 */
package ui.greetingcard

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.braze.models.outgoing.BrazeProperties
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.navigation.navigateBack as postNavigationEvent
import app.cart.model.AnalyticsEvent
import app.cart.model.AnalyticsParam
import app.cart.model.BrazeEvent
import com.example.app.core.data.repository.braze.BrazeRepository
import app.strings.jbf6758ac
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WebArticleViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    private val brazeRepository: BrazeRepository by inject()
    val eventBus: EventStream by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Only an entry that is the Boolean true gives true; a missing or null entry gives false, and
     * the value is read once on first access.
     */
    val isPersonalizeGiftLink: Boolean by lazy {
        savedStateHandle.get<Boolean>(jbf6758ac.k304859ae("11706")) == true
    }

    val isCardIsleLink: Boolean by lazy {
        savedStateHandle.get<Boolean>("isCardIsleLink") == true
    }

    /**
     * Starts as null and stays null until setTitle is called.
     */
    val title = MutableStateFlow<String?>(null)

    /**
     * Sends the read-article event with the url as its only property.
     */
    fun logArticleEvent(url: String) {
        val attributes = BrazeProperties().apply {
            addProperty("url", url)
        }
        brazeRepository.setEvent(BrazeEvent.READ_ARTICLE, attributes)
    }

    fun sendEventBusEvent() {
        eventBus.postNavigationEvent()
    }

    fun setTitle(value: String) {
        title.value = value
    }

    /**
     * Sends the URL under the WEB_URL parameter key of the WEB_URL_LOAD event.
     */
    fun trackVisitedWebUrl(url: String) {
        analyticsTracker.trackEvent(AnalyticsEvent.WEB_URL_LOAD, bundleOf(AnalyticsParam.WEB_URL.value to url))
    }
}
