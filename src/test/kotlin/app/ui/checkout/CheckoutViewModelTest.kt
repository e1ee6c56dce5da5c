package app.ui.checkout

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.cart.carlePlaceRecipient
import app.cart.cookieTin
import app.cart.emptyCartOfTheLocalServer
import app.cart.model.AddGreetingRequest
import app.cart.model.AddToCartRequest
import app.cart.model.GiftMessage
import app.main.helpers.events.NavAction
import app.network.constants.Result as ApiResult
import app.resources.R
import app.testing.recordEvents
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The checkout on the app's own Koin graph and the local server: an item without a gift message asks first; going on without one opens the payment review, and back returns to shipping; a cart the service refuses stays on shipping, and back then leaves. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    @After
    fun stopTheApp() = stopKoin()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun noGiftMessageIsAskedForThenThePaymentReviewOpens() {
        val repository = emptyCartOfTheLocalServer()
        val recipient = carlePlaceRecipient()
        val entry = cookieTin()
        runBlocking {
            repository.addToCart(AddToCartRequest(entry), recipient, product = null)
        }

        val viewModel = CheckoutViewModel()
        val asked = mutableListOf<Boolean>()
        viewModel.viewModelScope.launch { viewModel.showNoGiftMessageDialog.collect { asked += it } }
        viewModel.loadCheckout(false)
        idleUntil { viewModel.hasCartItems.value }
        viewModel.proceedToPayment()
        idleUntil { asked.isNotEmpty() }
        assertEquals(listOf(true), asked)
        assertFalse(viewModel.isPaymentReviewState.value)

        viewModel.addNoGiftMessageToAllCartItems()
        idleUntil { viewModel.isPaymentReviewState.value }
        assertTrue(viewModel.isPaymentReviewState.value)
        assertTrue(repository.items.value.all { it.getGreetingMessage() != null })

        viewModel.onBackPressed()
        assertFalse(viewModel.isPaymentReviewState.value)
    }

    @Test
    fun aCartTheServiceRefusesStaysOnShippingAndBackThenLeaves() {
        val repository = emptyCartOfTheLocalServer()
        val events = recordEvents()
        val entry = cookieTin()
        runBlocking {
            // An item with its gift message but no recipient, which the cart service refuses to place.
            val id = repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null).cartItems!!.single().cartItemId!!
            repository.saveGreetingMessage(AddGreetingRequest(id, GiftMessage(isNoGiftMessageSelected = true), useMessageForAll = false), isReload = true)
        }

        val viewModel = CheckoutViewModel()
        viewModel.loadCheckout(false)
        idleUntil { viewModel.hasCartItems.value }
        viewModel.proceedToPayment()
        // Answered after the view model's own check of the cart.
        assertTrue(runBlocking { repository.validateCart() } is ApiResult.Failure)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(viewModel.isPaymentReviewState.value)

        // Back leaves for the cart below the checkout, not through another back press.
        viewModel.onBackPressed()
        assertEquals(listOf(R.id.screen_cart), events.map { (it as NavAction.Navigate).destination })
    }
}
