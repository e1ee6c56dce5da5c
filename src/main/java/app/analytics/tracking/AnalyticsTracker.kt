/*
 * Declares event reporting; checkout reporting also carries the order total.
 */
package app.analytics.tracking

import app.cart.model.AnalyticsEvent

interface AnalyticsTracker {
    fun trackCheckout(event: AnalyticsEvent, totalCheckoutPrice: Double)
    fun trackEvent(event: AnalyticsEvent)
}
