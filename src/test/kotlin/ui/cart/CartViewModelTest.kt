/*
 * Starts the local server before each test. It drives CartViewModel against the CartRepository
 * from Koin: items are added or removed through the repository, then the ViewModel loads and its
 * state values are read. Each test pumps the main looper with short real sleeps until a condition
 * holds or ten seconds pass. The tests share server cart state, so the third test empties the cart
 * first. The first test resets the repository's cached data so that the ViewModel has to fetch the
 * cart itself.
 */
package ui.cart

import android.os.Looper
import app.cart.CartRepository
import app.cart.cookieTin
import app.cart.model.AddToCartRequest
import app.cart.model.PassportAddOnState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The cart screen's ViewModel loads the cart from the cart service: its items, their count and the Passport offer; a refused quantity and an emptied cart. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    @Before
    fun startTheServer() {
        LocalServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun loadCartShowsTheItemsOfTheCart() {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin(3)
        val added = runBlocking { repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null) }
        // Clears the repository's cached cart so that loadCart reads what the server holds, not
        // what addToCart left behind.
        repository.resetCartData()

        val viewModel = CartViewModel()
        viewModel.loadCart()
        val deadline = System.currentTimeMillis() + 10_000
        // Do-while, so the looper runs at least once. The loop ends when loading is over and at
        // least one recipient is present.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((viewModel.isLoading.value || viewModel.recipients.value.isEmpty()) && System.currentTimeMillis() < deadline)

        val items = viewModel.recipients.value.flatMap { it.cartItems }
        // The id returned by addToCart must match the loaded item's id. The product code picks
        // that item out of anything else already in the cart.
        assertEquals(added.cartItems!!.single().cartItemId, items.single { it.itemInfo.productCode == "1019-CGT-24" }.cartItemId)
        assertFalse(viewModel.isEmptyCart.value)
        // The count is the sum of quantities across all recipients' items, not the number of
        // lines.
        assertEquals(items.sumOf { it.itemInfo.quantity }, viewModel.itemQuantity.value)
        assertEquals(PassportAddOnState.NON_PASSPORT_ADD_TO_CART, viewModel.passportAddOn.value)
    }

    @Test
    fun aCartWithItemsLoadsTheRecommendedProducts() {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin()
        runBlocking { repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null) }

        val viewModel = CartViewModel()
        viewModel.loadCart()
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (viewModel.recommendedProducts.value == null && System.currentTimeMillis() < deadline)

        assertTrue(viewModel.recommendedProducts.value!!.isNotEmpty())
        // The campaign id of the kept response identifies which recommendation set came back.
        assertEquals("recommendations", viewModel.recommendedProductsResponse.value!!.campaign.id)
    }

    @Test
    fun aRefusedQuantityShowsTheInvalidQuantityDialogAndAnEmptiedCartOffersPassportForAnEmptyCart() {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin()
        val itemId = runBlocking {
            // Loads the checkout, removes every unfiltered item, then adds one tin. The cart then
            // holds exactly one line, whose id is used below.
            repository.loadCheckout(reload = true)
            repository.unFilteredItems.value.forEach { repository.removeItemFromCart(it.cartItemId) }
            repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null).cartItems!!.single().cartItemId!!
        }
        val viewModel = CartViewModel()
        val await = { done: () -> Boolean ->
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        // Zero is refused: the quantity stays 1 and the invalid quantity message is set instead of
        // the item being removed.
        viewModel.updateQuantity(itemId, 0)
        await { viewModel.errorMessage.value.isNotEmpty() }
        assertTrue(viewModel.isInvalidQuantity.value)
        assertEquals("The quantity must be at least 1", viewModel.errorMessage.value)
        assertEquals(1, viewModel.itemQuantity.value)

        // Removing the only item empties the cart. The quantity drops to 0 and the offer state
        // switches to its empty cart value.
        viewModel.removeItem(itemId)
        await { viewModel.isEmptyCart.value }
        assertTrue(viewModel.isEmptyCart.value)
        assertEquals(0, viewModel.itemQuantity.value)
        assertEquals(PassportAddOnState.NON_PASSPORT_EMPTY_CART, viewModel.passportAddOn.value)
    }
}
