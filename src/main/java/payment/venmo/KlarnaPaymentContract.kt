/*
 * Declares the Klarna checkout steps an implementation must provide: fetching a cart's session,
 * building a payload string from it, and classifying SDK errors.
 */
package payment.venmo

import app.cart.model.CompleteCartRequest
import app.cart.model.SessionResponse
import payment.state.CheckoutEvent
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import kotlinx.coroutines.flow.MutableStateFlow

interface KlarnaPaymentContract {
    /**
     * Outcomes are published by assigning CheckoutEvent values here.
     */
    val paymentState: MutableStateFlow<CheckoutEvent>

    /**
     * Suspends, so callers need a coroutine. isStartCheckout defaults to false.
     */
    suspend fun getKlarnaSession(
        cartId: String,
        isStartCheckout: Boolean = false,
    ): SessionResponse?

    fun toKlarnaPayload(
        klarnaSessionResponse: SessionResponse,
        orderTotal: Double,
        billingAddress: CompleteCartRequest.BillingAddress,
    ): String

    fun isErrorNotDueToKlarnaLowerLimit(
        klarnaSessionResponse: SessionResponse,
        error: KlarnaPaymentsSDKError,
    ): Boolean
}
