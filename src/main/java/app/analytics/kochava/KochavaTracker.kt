/*
 * Reports app analytics events through three routes. Builder chains start from a_2 and end with
 * i(). Named events go through the EventsModule singleton, either as a single string payload or as
 * a property map. Install attribution is looked up through the AttributionTracker singleton. Every
 * method reads its inputs at call time, and the methods that include an enterprise id read the
 * current value of the mapped enterpriseId flow. First-open reporting keeps a boolean in the
 * injected SharedPreferences so that the event goes out once for each set of stored preferences.
 */
package app.analytics.kochava

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import app.tracker.AttributionTracker
import attribution.AttributionListener
import tracker.events.bridge.EventsModule
import app.cart.model.AnalyticsEvent as AnalyticsEvent2
import app.cart.model.CurrencyCode
import app.cart.model.SignInType
import lanvetec.enterpriseid.EnterpriseIdRepository
import app.support.mapState
import bg.a_2
import bg.c_2
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.strings.StringLookup

/**
 * Koin supplies the preferences and the enterprise id repository. Both are resolved lazily, though
 * building enterpriseId below touches the repository during construction.
 */
class KochavaTracker : KoinComponent, AnalyticsTracker {

    private val sharedPreferences: SharedPreferences by inject()
    private val enterpriseIdRepository: EnterpriseIdRepository by inject()
    /**
     * Maps the repository flow so that a null id is replaced by a looked-up fallback string, which
     * lets callers read value as a non-null String at any time.
     */
    private val enterpriseId: StateFlow<String> = enterpriseIdRepository.enterpriseIdFlow.mapState {
        it ?: StringLookup.lookupStringFlagged("8795")
    }

    /**
     * Sends the add-to-cart event with the current enterprise id, product name, code and quantity,
     * then logs the same values under TAG.
     */
    override fun trackAddToCart(productName: String, productCode: String, quantity: Int) {
        a_2.o(c_2.ADD_TO_CART)
            .b(enterpriseId.value)
            .j(productName)
            .k(productCode)
            .h(quantity)
            .i()
        Log.d(
            TAG,
            "EVENT_TYPE_ADD_TO_CART event is logged! enterpriseId: " + enterpriseId.value + StringLookup.lookupStringFlagged("8838") + productName + ", productCode: " + productCode + ", quantity: " + quantity
        )
    }

    /**
     * Overload for collection-based adds: it passes the ADD_TO_CART event name, the collection id
     * and the product name, and no enterprise id.
     */
    override fun trackAddToCart(collectionId: String, productName: String) {
        a_2.o(c_2.ADD_TO_CART)
            .j(AnalyticsEvent2.ADD_TO_CART.value)
            .k(collectionId)
            .d(productName)
            .i()
    }

    /**
     * The caller's string goes out unchanged as the JSON payload of the gift message event.
     */
    override fun trackAddGiftMessage(gifMessageAdded: String) {
        EventsModule.getInstance().sendEventWithJson(
            AnalyticsEvent2.ADD_GIFT_MESSAGE.value, gifMessageAdded
        )
    }

    override fun trackAddPassport(passportMessage: String) {
        EventsModule.getInstance().sendEventWithJson(
            AnalyticsEvent2.ADD_PASSPORT.value, passportMessage
        )
    }

    override fun trackAddShippingAddress() {
        EventsModule.getInstance().sendEventWithJson(
            AnalyticsEvent2.ADD_SHIPPING_ADDRESS.value, SignInType.SHIPPING_ADDRESS_ADDED.value
        )
    }

    /**
     * Sends the caller-supplied event name with the total price and the enterprise id; the
     * currency is the US dollar code on every call.
     */
    override fun trackCheckout(event: AnalyticsEvent2, totalCheckoutPrice: Double) {
        a_2.n(event.value)
            .f(totalCheckoutPrice)
            .b(enterpriseId.value)
            .c(
                CurrencyCode.US_DOLLAR.value
            )
            .i()
        Log.d(
            TAG,
            "${event.value}" + StringLookup.lookupStringFlagged("8839") + enterpriseId.value + ", totalCheckoutPrice: " + totalCheckoutPrice + ", currency: " + CurrencyCode.US_DOLLAR.value
        )
    }

    override fun trackDeepLinkEvent(deepLinkUrl: String) {
        a_2.o(c_2.DEEPLINK)
            .e(deepLinkUrl)
            .i()
    }

    override fun trackEvent(event: AnalyticsEvent2) {
        a_2.n(event.value)
            .i()
        Log.d(TAG, "${event.value} event is logged!")
    }

    /**
     * A missing flag reads as false, so the first call on fresh preferences sends FIRST_OPEN and
     * stores true; every later call finds true and does nothing. The edit block applies the write
     * without waiting for it to finish.
     */
    override fun trackFirstOpen() {
        val isFirstOpen = sharedPreferences.getBoolean("firstOpenApp", false)

        if (!isFirstOpen) {
            a_2.n(AnalyticsEvent2.FIRST_OPEN.value).i()

            sharedPreferences.edit {
                putBoolean("firstOpenApp", true)
            }

            Log.d(StringLookup.lookupStringFlagged("8841"), "${AnalyticsEvent2.FIRST_OPEN.value} event is logged!")
        }
    }

    override fun trackPurchase(purchaseAmount: Double, orderId: String) {
        a_2.o(c_2.PURCHASE)
            .j(AnalyticsEvent2.PURCHASE.value)
            .f(purchaseAmount)
            .g(orderId)
            .i()
        Log.d(TAG, "${AnalyticsEvent2.PURCHASE.value} event is logged!")
    }

    override fun trackPushOpen(jsonObject: JSONObject) {
        a_2.o(c_2.l)
            .l(jsonObject)
            .i()
    }

    /**
     * When the attribution is already retrieved, the listener runs inside this call before it
     * returns.
     */
    override fun trackRequestInstallAttribution(retrievedInstallAttributionListener: AttributionListener) {
        val installAttribution = AttributionTracker.getInstance().getInstallAttribution()

        // Hand over the attribution at once when it is already there; otherwise request it.
        if (!installAttribution.isRetrieved()) {
            AttributionTracker.getInstance()
                .requestInstallAttribution(retrievedInstallAttributionListener)
        } else {
            retrievedInstallAttributionListener.handleResult(installAttribution)
        }
    }

    override fun trackSignInType(signInType: String) {
        // The property map repeats the event name as its only key, with the sign-in type as the
        // value.
        val eventProperties = hashMapOf<String, Any>()
        eventProperties[AnalyticsEvent2.SIGN_IN_TYPE.value] = signInType
        EventsModule.getInstance()
            .sendEventWithParams(
                AnalyticsEvent2.SIGN_IN_TYPE.value,
                eventProperties
            )
    }

    override fun trackViewPDP(
        collectionId: String?,
        productName: String
    ) {
        val eventProperties = hashMapOf<String, Any>()
        // A null collection id leaves the content-id key out; for example,
        // trackViewPDP(productName = "Rose") sends a map that holds only the description.
        collectionId?.let {
            eventProperties[SignInType.CONTENT_ID.value] = it
        }
        eventProperties[SignInType.DESCRIPTION.value] = productName
        EventsModule.getInstance()
            .sendEventWithParams(
                AnalyticsEvent2.VIEW_PDP.value,
                eventProperties
            )
    }


    companion object {
        /**
         * Log tag shared by most debug messages in this class.
         */
        private const val TAG = "KochavaTracking"
    }
}
