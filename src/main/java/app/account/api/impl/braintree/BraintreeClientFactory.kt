package app.account.api.impl.braintree

import android.content.Context
import app.shop.mobile.account.api.payment.MerchantClientTokenProvider
import com.braintreepayments.api.BraintreeClient

/**
 * Creates braintree clients.
 */
object BraintreeClientFactory {
    /**
     * Provides an instance of the [BraintreeClient].
     *
     * @param context the context.
     * @param paymentMethod payment method used to request the client token.
     */
    fun createBraintreeClient(context: Context, paymentMethod: String): BraintreeClient {
        // Each call builds a new client whose token provider is bound to this payment method.
        return BraintreeClient(context, MerchantClientTokenProvider(paymentMethod))
    }
}
