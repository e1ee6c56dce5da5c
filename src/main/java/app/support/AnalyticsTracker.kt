/*
 * Sends the app's analytics events to Firebase Analytics. Every FirebaseAnalyticsTracker method
 * ends in trackEvent(String, Bundle?), which passes the name and parameters to
 * FirebaseAnalytics.logEvent. The other methods only build the event name or the parameter bundle.
 * The Firebase instance and the login repository are resolved lazily from Koin on first use, so
 * both must be registered before any event is tracked.
 */
package app.support

import android.os.Bundle
import androidx.core.os.bundleOf
import app.cart.model.AnalyticsEventSource
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.example.app.core.domain.login.LoginRepository

/** The screens' analytics events, as Firebase Analytics records them. */
interface AnalyticsTracker {
    fun trackEvent(event: AnalyticsEventSource, params: Bundle? = null)

    fun trackEvent(event: AnalyticsEventSource, params: Map<String, Any?>)

    fun trackEvent(eventName: String, params: Bundle? = null)

    fun trackClickEvent(eventName: String, params: Bundle? = null)

    /** A swipe through the carousel titled [carouselTitle]. */
    fun trackSwipeEvent(carouselTitle: String, params: Bundle? = null)

    fun trackScreen(screenName: String?)

    fun trackHomeTrendingClickEvent(productTitle: String)

    /** Records whether the user is signed in or a guest. */
    suspend fun trackUserType()
}

fun AnalyticsTracker.shareTapped(contentName: String) = trackEvent("share", bundleOf("item_id" to contentName))

class FirebaseAnalyticsTracker : AnalyticsTracker, KoinComponent {
    private val firebaseAnalytics: FirebaseAnalytics by inject()
    private val loginRepository: LoginRepository by inject()

    override fun trackEvent(event: AnalyticsEventSource, params: Bundle?) = trackEvent(event.analyticsEventName(), params)

    // Each map entry becomes one key/value pair of the bundle, and an empty map gives an empty
    // bundle rather than null.
    override fun trackEvent(event: AnalyticsEventSource, params: Map<String, Any?>) =
        trackEvent(event, bundleOf(*params.toList().toTypedArray()))

    override fun trackEvent(eventName: String, params: Bundle?) = firebaseAnalytics.logEvent(eventName, params)

    override fun trackClickEvent(eventName: String, params: Bundle?) = trackEvent(eventName, params)

    // The event name is the title passed through toSlug, followed by "_swipe".
    override fun trackSwipeEvent(carouselTitle: String, params: Bundle?) = trackEvent("${carouselTitle.toSlug()}_swipe", params)

    override fun trackScreen(screenName: String?) {
        // A null, empty or whitespace-only name logs nothing.
        if (screenName.isNullOrBlank()) return
        trackEvent("screen_view", bundleOf("screen_name" to screenName))
    }

    override fun trackHomeTrendingClickEvent(productTitle: String) =
        trackEvent("hp_trending_click", bundleOf("item_name" to productTitle))

    // Suspends while the login repository reports the sign-in state, then logs "registered" or
    // "guest".
    override suspend fun trackUserType() =
        trackEvent("user_type", bundleOf("type" to if (loginRepository.isAccountLoggedIn()) "registered" else "guest"))
}
