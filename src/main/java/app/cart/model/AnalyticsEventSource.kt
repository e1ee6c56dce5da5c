/*
 * Declares one contract for types that supply an analytics event name.
 */
package app.cart.model

interface AnalyticsEventSource {
    fun analyticsEventName(): String
}
