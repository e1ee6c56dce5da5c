package ui.cart

import android.app.Application
import android.os.Looper
import app.cart.CartRepository
import app.cart.localCartModule
import app.cart.model.AddToCartRequest
import app.cart.model.PassportAddOnState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cart screen's ViewModel loads the cart from the cart service: its items, their count and the Passport offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartViewModelTest {
    init {
        startKoin { modules(localCartModule(RuntimeEnvironment.getApplication())) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun loadCartShowsTheItemsOfTheCart() {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = AddToCartRequest.ProductEntry(productCode = "1019-CGT-24", brandCode = "1019", quantity = 3)
        val added = runBlocking { repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null) }
        repository.resetCartData()

        val viewModel = CartViewModel()
        viewModel.loadCart()
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while ((viewModel.isLoading.value || viewModel.recipients.value.isEmpty()) && System.currentTimeMillis() < deadline)

        val items = viewModel.recipients.value.flatMap { it.cartItems }
        assertEquals(added.cartItems!!.single().cartItemId, items.single { it.itemInfo.productCode == "1019-CGT-24" }.cartItemId)
        assertFalse(viewModel.isEmptyCart.value)
        assertEquals(items.sumOf { it.itemInfo.quantity }, viewModel.itemQuantity.value)
        assertEquals(PassportAddOnState.NON_PASSPORT_ADD_TO_CART, viewModel.passportAddOn.value)
    }
}
