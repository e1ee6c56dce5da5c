/*
 * Forwards each event's value to SdkFacade, adding the total only for checkout events.
 */
package app.analytics.tracking

import app.cart.model.AnalyticsEvent
import app.payload.SdkFacade
import org.koin.core.component.KoinComponent

class AnalyticsTrackerImpl : AnalyticsTracker, KoinComponent {

    override fun trackCheckout(event: AnalyticsEvent, totalCheckoutPrice: Double) {
        // The price goes through unchanged, with no rounding or conversion here.
        SdkFacade.track(event.value, totalCheckoutPrice)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        SdkFacade.track(event.value)
    }
}
