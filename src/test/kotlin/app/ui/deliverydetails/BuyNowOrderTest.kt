/*
 * Notes the main cart's id and then adds an item as a quick checkout. This turns the repository's
 * current cart into a separate one and sets its first recipient as the billing address. The test
 * fills the payment form and places the order. It waits for an order number and for one navigation
 * event to the confirmation, which carries the contact email. Finally it reads the cart again and
 * expects the main cart's id.
 */
package app.ui.deliverydetails

import app.cart.CartRepository
import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.model.AddToCartRequest
import app.main.helpers.events.NavAction
import app.resources.R
import app.testing.recordEvents
import app.ui.checkout.OrderConfirmationFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import app.testing.awaitMain
import server.LocalServer

/** A "buy now" item is placed from the checkout as any order, whose confirmation opens with the contact email; the cart read afterwards is the main one again. */
@RunWith(RobolectricTestRunner::class)
class BuyNowOrderTest {
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun theBuyNowOrderIsPlacedAndTheMainCartComesBack() {
        LocalServer.start()
        val repository = GlobalContext.get().get<CartRepository>()
        val recipient = carlePlaceRecipient()
        val entry = cookieTin()
        // Read before the quick checkout so it can be compared at the end.
        val mainCartId = runBlocking { repository.getCart().cartId }
        // With isQuickCheckout the add creates another cart, and the repository's cartId switches
        // to it, as the next line checks.
        val quickCartId = runBlocking { repository.addToCart(AddToCartRequest(entry), recipient, product = null, isQuickCheckout = true).cartId }
        assertEquals(quickCartId, repository.cartId.value)
        repository.setRecipientAddressForBilling(repository.recipients.value.first())

        val events = recordEvents()
        val viewModel = PaymentViewModel()
        viewModel.contactInfoEmail.text.value = "pat@example.com"
        viewModel.cardName.text.value = "Pat Lee"
        // A well-known test card number that passes the Luhn check.
        viewModel.cardNumber.text.value = "4111 1111 1111 1111"
        viewModel.cardExpiration.text.value = "12/35"
        viewModel.cardCVV.text.value = "123"
        // The callback receives a field that failed validation. Throwing makes any such field fail
        // the test instead of passing silently.
        viewModel.onPlaceOrder { throw AssertionError("invalid field $it") }
        // The order number is set only once the order has been placed.
        awaitMain { repository.orderNumber.value != null }
        assertNotEquals(null, repository.orderNumber.value)
        awaitMain { events.isNotEmpty() }
        // single() also checks that exactly one event was sent.
        val confirmation = events.single() as NavAction.Navigate
        assertEquals(R.id.screen_order_confirmation, confirmation.destination)
        assertEquals("pat@example.com", confirmation.args?.getString(OrderConfirmationFragment.ARG_EMAIL))
        // After the order, getCart gives the main cart again rather than the quick-checkout one.
        assertEquals(mainCartId, runBlocking { repository.getCart().cartId })
    }
}
