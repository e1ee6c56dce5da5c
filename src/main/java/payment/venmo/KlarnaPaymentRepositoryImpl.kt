/*
 * Builds Klarna checkout data from the cart backend and publishes checkout progress through a
 * state flow. getKlarnaSession fetches the session and turns its client token into a TokenReceived
 * or CheckoutError event on paymentState. The returned SessionResponse is then passed to
 * toKlarnaPayload, which merges its order lines and shipping address with the app's billing
 * address into a JSON string. It is also passed to isErrorNotDueToKlarnaLowerLimit, which checks
 * the order-line sum against the minimum.
 */
package payment.venmo

import android.content.res.Resources
import app.api.CartService
import app.cart.model.CompleteCartRequest
import app.cart.model.KlarnaPaymentPayload
import app.cart.model.SessionResponse
import app.resources.R
import app.strings.StringLookup
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.MutableStateFlow
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import payment.state.CheckoutEvent
import retrofit2.HttpException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KlarnaPaymentRepositoryImpl : KlarnaPaymentContract, KoinComponent {
    private val cartService: CartService by inject()
    private val objectMapper: ObjectMapper by inject()
    private val resources: Resources by inject()

    /**
     * Starts as CheckoutStarted; collectors see each event that getKlarnaSession writes.
     */
    override val paymentState: MutableStateFlow<CheckoutEvent> =
        MutableStateFlow(CheckoutEvent.CheckoutStarted)

    override suspend fun getKlarnaSession(
        cartId: String,
        isStartCheckout: Boolean
    ): SessionResponse? {
        // This event is set before the request, so it is still the current value if the request
        // throws.
        paymentState.value = CheckoutEvent.CheckoutCancelled
        val sessionResponse = cartService.getKlarnaSession(cartId)
        val body = sessionResponse.body()
        if (!sessionResponse.isSuccessful) {
            // On a non-2xx response this throws without emitting an error event, so the caller
            // must handle HttpException.
            throw HttpException(sessionResponse)
        }
        // A null body or a null or blank token gives CheckoutError, but the body is still
        // returned, so a non-null result does not guarantee a usable token.
        if (body?.clientToken.isNullOrBlank()) {
            paymentState.value = CheckoutEvent.CheckoutError(
                message = resources.getString(R.string.klarna_payment_method_not_available)
            )
        } else {
            paymentState.value = CheckoutEvent.TokenReceived(
                body?.clientToken.orEmpty(),
                isStartCheckout
            )
        }
        return body
    }

    override fun isErrorNotDueToKlarnaLowerLimit(
        klarnaSessionResponse: SessionResponse,
        error: KlarnaPaymentsSDKError
    ): Boolean {
        // Order-line totals are in minor units; a null list counts as 0, which yields false.
        val totalKlarnaSessionPrice = klarnaSessionResponse.orderLines?.sumOf { it.totalAmount } ?: 0L
        // The limit of 35 becomes 3500 minor units: line totals of 2000 and 1000 (3000) return
        // false, and 3500 or more returns true.
        return totalKlarnaSessionPrice >= (KLARNA_LOWER_LIMIT_AMOUNT * 100)
    }

    override fun toKlarnaPayload(
        klarnaSessionResponse: SessionResponse,
        orderTotal: Double,
        billingAddress: CompleteCartRequest.BillingAddress
    ): String {
        // This truncates toward zero, for example 12.5 × 100 = 1250.
        val purchaseAmount = (orderTotal * MINOR_UNITS_FACTOR).toLong()

        // Discount, tax and quantity unit are sent as 0. Missing optional fields become empty
        // strings, and the serializer then drops them.
        val orderLines = klarnaSessionResponse.orderLines?.map {
            KlarnaPaymentPayload.OrderLine(
                name = it.name,
                quantity = it.quantity,
                unitPrice = it.unitPrice,
                totalDiscountAmount = 0,
                totalAmount = it.totalAmount,
                totalTaxAmount = 0,
                quantityUnit = 0,
                type = it.type.orEmpty(),
                reference = it.reference.orEmpty(),
                productUrl = it.productUrl.orEmpty(),
                imageUrl = it.imageUrl.orEmpty()
            )
        }.orEmpty()

        val shippingAddress = klarnaSessionResponse.shippingAddress.run {
            KlarnaPaymentPayload.Address(
                givenName = givenName,
                familyName = familyName,
                email = email.ifEmpty { billingAddress.email.orEmpty() },
                phone = phone,
                country = country,
                city = city,
                streetAddress = streetAddress,
                streetAddress2 = streetAddress2,
                postalCode = postalCode,
                region = region,
                title = ""
            )
        }

        // This local val shadows the parameter, but its initializer still reads the parameter
        // because the new name is not in scope until after it.
        val billingAddress = KlarnaPaymentPayload.Address(
            title = "",
            givenName = billingAddress.firstName.orEmpty(),
            familyName = billingAddress.lastName.orEmpty(),
            email = billingAddress.email.orEmpty(),
            phone = billingAddress.phoneNumber.orEmpty(),
            streetAddress = billingAddress.address1.orEmpty(),
            streetAddress2 = billingAddress.address2.orEmpty(),
            postalCode = billingAddress.zipCode.orEmpty(),
            city = billingAddress.city.orEmpty(),
            region = billingAddress.state.orEmpty(),
            country = getKlarnaBillingCountry(billingAddress.country),
        )
        val klarnaPayload = KlarnaPaymentPayload(
            locale = LOCALE,
            purchaseAmount = purchaseAmount,
            purchaseCountry = "US",
            currency = StringLookup.lookupStringFlagged("11505"),
            billingAddress = billingAddress,
            shippingAddress = shippingAddress,
            orderLines = orderLines
        )
        // The inclusion is set on the injected mapper itself. The later NON_EMPTY call replaces
        // NON_NULL, and it omits both nulls and empty values.
        return objectMapper
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
            .writeValueAsString(klarnaPayload)
    }

    /**
     * A null or blank country gives the looked-up default, "usa" in any case gives "US", and any
     * other value such as "CA" passes through unchanged.
     */
    private fun getKlarnaBillingCountry(country: String?): String {
        return when {
            country.isNullOrBlank() -> StringLookup.lookupStringFlagged("11503")
            country.equals("USA", ignoreCase = true) -> "US"
            else -> country
        }
    }

    companion object {
        const val TAG = "KlarnaPaymentRepositoryImpl"
        private val PURCHASE_COUNTRY = StringLookup.lookupStringFlagged("11502")
        private const val PURCHASE_CURRENCY = "USD"
        private const val LOCALE = "en-US"
        /**
         * Converts major currency units to the minor units used by the order lines.
         */
        private const val MINOR_UNITS_FACTOR = 100
        private const val KLARNA_LOWER_LIMIT_AMOUNT = 35 // USD
    }
}
