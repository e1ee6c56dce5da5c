/*
 * Adds a cookie tin to a cart on the local server, gets a Klarna session for it through
 * KlarnaPaymentContract, and checks two things: the paymentState event, and the JSON payload built
 * from the session, an amount and a billing address. The second test checks the lower-limit rule
 * on sessions built by hand, before the server is started. It then asks for the session of a cart
 * the server doesn't know.
 */
package payment.venmo

import app.cart.CartRepository
import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.model.AddToCartRequest
import app.cart.model.CompleteCartRequest
import app.cart.model.SessionResponse
import com.fasterxml.jackson.databind.ObjectMapper
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import payment.state.CheckoutEvent
import retrofit2.HttpException
import server.LocalServer

/** Klarna at checkout: the cart's session gives the token, the payload is in cents with Klarna's country, a small order is below Klarna's limit, and an unknown cart has no session. */
@RunWith(RobolectricTestRunner::class)
class KlarnaPaymentRepositoryImplTest {
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theCartsSessionGivesItsTokenAndPayload() {
        LocalServer.start()
        val cart = GlobalContext.get().get<CartRepository>()
        val recipient = carlePlaceRecipient()
        val entry = cookieTin(2)
        // The new cart's id comes from the add-to-cart answer; !! fails the test if none is given.
        val cartId = runBlocking { cart.addToCart(AddToCartRequest(entry), recipient, product = null).cartId!! }
        val klarna = GlobalContext.get().get<KlarnaPaymentContract>()

        // Getting the session also sets paymentState to TokenReceived with the same token and the
        // start-checkout flag passed in.
        val session = runBlocking { klarna.getKlarnaSession(cartId, isStartCheckout = true) }!!
        val state = klarna.paymentState.value as CheckoutEvent.TokenReceived
        assertEquals(session.clientToken, state.token)
        assertTrue(state.isStartCheckout)

        val billing = CompleteCartRequest.BillingAddress(firstName = "Pat", lastName = "Lee", email = "pat@example.com", country = "USA")
        val payload = GlobalContext.get().get<ObjectMapper>().readTree(klarna.toKlarnaPayload(session, 12.5, billing))
        // 12.5 in dollars becomes 1250 in cents.
        assertEquals(1250, payload.path("purchase_amount").asInt())
        // The billing country "USA" is sent as Klarna's "US".
        assertEquals("US", payload.path("billing_address").path("country").asText())
        // The session's shipping address has no email: the billing email stands in.
        assertEquals("pat@example.com", payload.path("shipping_address").path("email").asText())
        // The payload has one order line for each of the session's lines.
        assertEquals(session.orderLines!!.size, payload.path("order_lines").size())
    }

    @Test
    fun aSmallOrderIsBelowKlarnasLimitAndAnUnknownCartHasNoSession() {
        val klarna = GlobalContext.get().get<KlarnaPaymentContract>()
        // A Klarna error built by hand, so no SDK call is needed to test the rule.
        val error = KlarnaPaymentsSDKError("InvalidClientTokenError", "declined", false, null)
        val session = { cents: Long -> SessionResponse(orderLines = listOf(SessionResponse.OrderLine(totalAmount = cents))) }
        // A one-line session of 3499 cents counts as below Klarna's lower limit, so the function
        // returns false; at 3500 cents it returns true, so the limit lies between them.
        assertFalse(klarna.isErrorNotDueToKlarnaLowerLimit(session(3499), error))
        assertTrue(klarna.isErrorNotDueToKlarnaLowerLimit(session(3500), error))

        LocalServer.start()
        // runCatching catches the failure: a cart the server doesn't know gives an HttpException
        // with code 404.
        val failure = runCatching { runBlocking { klarna.getKlarnaSession("CART-NONE", isStartCheckout = false) } }.exceptionOrNull()
        assertEquals(404, (failure as HttpException).code())
        // After the failed request, paymentState is set to CheckoutCancelled.
        assertEquals(CheckoutEvent.CheckoutCancelled, klarna.paymentState.value)
    }
}
