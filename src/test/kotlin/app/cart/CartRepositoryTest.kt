/*
 * Starts the local server before each test and calls the CartRepository from the global Koin graph
 * directly. The tests add a cookie tin and read the cart back, add a wrap-up add-on to an existing
 * line by its cartItemId, and switch Passport on and off. The Passport test checks that the
 * Passport line is kept in passportInCart and not in items. It also checks that
 * needToUpdateProductPrice returns true once after each change in Passport, with a
 * MutableStateFlow holding the last status between calls.
 */
package app.cart

import app.cart.model.AddToCartRequest
import app.cart.model.ProductContent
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
import server.LocalServer

/** Through the app's own Koin graph and client: an item that the repository adds to the cart is in the cart that it reads back; the Passport line stands apart. */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    @Before
    fun startTheServer() {
        LocalServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun addedItemIsInTheCartReadBack() = runBlocking {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin(2)
        val added = repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null)

        val cart = repository.getCart()
        // The item is picked by the id that addToCart returned, so other lines already in the cart
        // do not matter.
        val item = repository.items.value.single { it.cartItemId == added.cartItems!!.single().cartItemId }
        assertEquals(added.cartId, cart.cartId)
        assertEquals("1019-CGT-24", item.itemInfo.productCode)
        assertEquals(2, item.itemInfo.quantity)
        // cartItemQuantity is the sum of the quantities of every item, not the number of lines.
        assertEquals(repository.items.value.sumOf { it.itemInfo.quantity }, repository.cartItemQuantity.value)
    }

    @Test
    fun wrapUpIsAddedToItsCartLine() = runBlocking {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin()
        val line = repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null).cartItems!!.single().cartItemId!!

        // Passing the line's cartItemId attaches the wrap-up to that line rather than adding a
        // line of its own.
        val added = repository.addToCart(ProductContent(id = "1001-WRAP-GIFT", brandId = "1001", cartItemId = line))

        assertTrue(added.isSuccessful)
        assertEquals(1, repository.items.value.single { it.cartItemId == line }.addons!!.size)
    }

    @Test
    fun thePassportLineStandsApartFromTheItemsAndTheirCount() = runBlocking {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin(2)
        repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null)
        repository.setPassport(include = false, isRenewal = false)
        val lastStatus = kotlinx.coroutines.flow.MutableStateFlow(false)
        // Passport is off and the flow holds false, so there is no change and no price reload.
        assertFalse(repository.needToUpdateProductPrice(lastStatus))
        // The count is taken before Passport is added, to show that adding it leaves the count as
        // it was.
        val count = repository.cartItemQuantity.value

        repository.setPassport(include = true, isRenewal = false)
        assertEquals("PASSPORT", repository.passportInCart!!.value!!.itemInfo.lineItemType)
        assertTrue(repository.items.value.none { it.itemInfo.lineItemType == "PASSPORT" })
        assertEquals(count, repository.cartItemQuantity.value)
        // Prices are read again once when Passport comes in, and once when it goes.
        assertTrue(repository.needToUpdateProductPrice(lastStatus))
        // The same flow is passed on each call and now holds the Passport status, so a second call
        // with no change returns false.
        assertFalse(repository.needToUpdateProductPrice(lastStatus))
        repository.setPassport(include = false, isRenewal = false)
        assertEquals(null, repository.passportInCart!!.value)
        assertTrue(repository.needToUpdateProductPrice(lastStatus))
    }
}
