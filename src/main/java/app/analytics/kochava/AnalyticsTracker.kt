package app.analytics.kochava

import app.cart.model.AnalyticsEvent as AnalyticsEvent2
import org.json.JSONObject
import xf.c_2

/**
 * Contract for app analytics: each method reports one user action or app lifecycle event.
 */
interface AnalyticsTracker {
    fun trackAddToCart(productName: String, productCode: String, quantity: Int)
    fun trackAddToCart(collectionId: String, productName: String)
    fun trackAddGiftMessage(gifMessageAdded: String)
    fun trackAddPassport(passportMessage: String)
    fun trackAddShippingAddress()
    fun trackCheckout(event: AnalyticsEvent2, totalCheckoutPrice: Double)
    fun trackDeepLinkEvent(deepLinkUrl: String)
    fun trackEvent(event: AnalyticsEvent2)
    fun trackFirstOpen()
    fun trackPurchase(purchaseAmount: Double, orderId: String)
    fun trackPushOpen(jsonObject: JSONObject)
    fun trackRequestInstallAttribution(retrievedInstallAttributionListener: c_2)
    fun trackSignInType(signInType: String)
    /**
     * collectionId defaults to null, so product page views can be reported without a collection.
     */
    fun trackViewPDP(collectionId: String? = null, productName: String)
}
