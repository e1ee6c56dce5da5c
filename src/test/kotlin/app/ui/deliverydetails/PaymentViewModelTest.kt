/*
 * Exercises PaymentViewModel against the local server. The tests set the view model's observable
 * inputs directly and read the state derived from them: the client token, the flag for the Klarna
 * view, the rules for the card brand, and the order in which onPlaceOrder checks fields.
 * Asynchronous results are awaited by idling the main looper in a bounded loop or with awaitMain.
 */
package app.ui.deliverydetails

import android.os.Looper
import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddToCartRequest
import app.cart.model.CardType
import app.cart.model.PaymentMethod
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import app.testing.awaitMain
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The payment step: the client token of the chosen method, the Klarna view, the card brand's security code, and what placing an order needs. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {
    /**
     * JUnit creates a new instance for every test method, so the server is started before each
     * test's view model.
     */
    init {
        LocalServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theClientTokenOfTheChosenMethodIsRead() {
        val viewModel = PaymentViewModel()
        viewModel.paymentMethodSelected.value = PaymentMethod.PAYPAL
        viewModel.getClientToken(payNow = true)
        // Gives up after ten seconds. If the token never arrived, the !! below then fails the
        // test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.clientToken.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The value pairs the payNow flag that was passed in with the token string. The token must
        // start with the chosen method's value in lower case.
        val (payNow, token) = viewModel.clientToken.value!!
        assertTrue(payNow)
        assertTrue(token, token.startsWith(PaymentMethod.PAYPAL.value.lowercase()))
        assertEquals(false, viewModel.isLoading.value)
    }

    @Test
    fun theKlarnaPaymentViewShowsWhileKlarnaIsChosen() {
        val viewModel = PaymentViewModel()
        viewModel.paymentMethodSelected.value = PaymentMethod.KLARNA
        // The Klarna flag follows paymentMethodSelected asynchronously, so the looper is idled
        // after every change.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isShowKlarnaPaymentView.value)
        viewModel.paymentMethodSelected.value = PaymentMethod.CREDIT_CARD
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.isShowKlarnaPaymentView.value)
    }

    @Test
    fun theCardNumberSetsTheBrandAndItsSecurityCode() {
        val viewModel = PaymentViewModel()
        // No idling happens before the asserts, so brand, required length and hint are already
        // updated once the text is set. AMEX needs 4 digits, so "123" fails validation and "1234"
        // passes.
        viewModel.cardNumber.text.value = "3782 822463 10005"
        assertEquals(CardType.AMEX, viewModel.cardBrand.value)
        assertEquals(4, viewModel.cvvRequiredLength.value)
        assertEquals("CID", viewModel.cardCvvHint.value)
        viewModel.cardCVV.text.value = "123"
        assertFalse(runBlocking { viewModel.cardCVV.validateNow() })
        viewModel.cardCVV.text.value = "1234"
        assertTrue(runBlocking { viewModel.cardCVV.validateNow() })
    }

    @Test
    fun anOrderNeedsAValidEmailABillingAddressACardAndACartTheServiceAccepts() {
        val repository = emptyCartOfTheLocalServer()
        val recipient = carlePlaceRecipient()
        val entry = cookieTin()
        runBlocking {
            repository.addToCart(AddToCartRequest(entry), recipient, product = null)
            // A second item that has no recipient yet.
            repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null)
        }
        val viewModel = PaymentViewModel()
        val invalid = mutableListOf<String?>()
        // Each attempt waits until onPlaceOrder reports an invalid field or sets an error message.
        val placeOrder = {
            viewModel.onPlaceOrder { invalid += it }
            awaitMain { invalid.isNotEmpty() || viewModel.errorMessage.value != null }
        }

        // Without a domain ending, the address is reported as "email", and checking stops there.
        viewModel.contactInfoEmail.text.value = "pat@example"
        placeOrder()
        assertEquals(listOf<String?>("email"), invalid)

        invalid.clear()
        viewModel.contactInfoEmail.text.value = "pat@example.com"
        placeOrder()
        // Only the billing address is reported, although the card fields are still empty, so the
        // callback receives the first failing key only.
        assertEquals(listOf<String?>("invalidBillingAddress"), invalid)
        assertEquals("Please add a billing address.", viewModel.billingAddressErrorText.value)

        invalid.clear()
        // The billing address is taken from the first recipient that has an address.
        repository.setRecipientAddressForBilling(repository.recipients.value.first { it.recipientAddress != null })
        placeOrder()
        assertEquals(listOf<String?>("nameOnCreditCard"), invalid)

        invalid.clear()
        viewModel.cardName.text.value = "Pat Lee"
        viewModel.cardNumber.text.value = "4111 1111 1111 1111"
        viewModel.cardExpiration.text.value = "12/35"
        viewModel.cardCVV.text.value = "123"
        placeOrder()
        assertEquals(emptyList<String?>(), invalid)
        // Every field is valid, but the order is refused because the second item has no recipient
        // address, and no order number is set.
        assertEquals("Every item needs a recipient address", viewModel.errorMessage.value)
        assertEquals(null, repository.orderNumber.value)
    }
}
