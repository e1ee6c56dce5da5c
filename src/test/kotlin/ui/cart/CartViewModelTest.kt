package ui.cart

import android.app.Application
import android.os.Looper
import app.addon.repository.AddonRepository
import app.analytics.tracking.FeatureFlags
import app.analytics.tracking.FeatureFlags2
import app.payload.SdkFacade
import app.api.PersonalizeApi
import app.cart.CartRepository
import app.cart.cookieTin
import app.cart.localCartModule
import app.cart.model.AddToCartRequest
import app.cart.model.Addon
import app.cart.model.PassportAddOnState
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.network.constants.Result as ApiResult
import app.recommendedproducts.RecommendedProductsUseCase
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import com.example.mobile.app.data.repository.clickstream.ClickstreamServiceImpl
import dynamicprice.api.DynamicPriceApi
import dynamicprice.api.ProductPricingRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The cart screen's ViewModel loads the cart from the cart service: its items, their count and the Passport offer; a refused quantity and an emptied cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartViewModelTest {
    init {
        SdkFacade.setup(RuntimeEnvironment.getApplication(), "")
        startKoin {
            modules(localCartModule(RuntimeEnvironment.getApplication()), module {
                single { get<Retrofit>().create(PersonalizeApi::class.java) }
                single<ClickstreamService> { ClickstreamServiceImpl() }
                single<FeatureFlags> { FeatureFlags2() }
                single<DataDogRepository> { DataDogRepositoryImpl() }
                factory { RecommendedProductsUseCase(get()) }
                // Dynamic prices (their flag is on) fail here, as this module holds no pricing service: the
                // recommended products keep their price range.
                single<DynamicPriceApi> { ProductPricingRepositoryImpl() }
                // The wrap-ups come from the content server, which the local server does not hold.
                single<AddonRepository> {
                    object : AddonRepository {
                        override suspend fun getAddons(partNumber: String, zipCode: String, deliveryDate: String) = ApiResult.Success(emptyList<Addon>())
                        override suspend fun getWrapUps() = ApiResult.Success(emptyList<Addon>())
                    }
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun loadCartShowsTheItemsOfTheCart() {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin(3)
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
        assertEquals("recommendations", viewModel.recommendedProductsResponse.value!!.campaign.id)
    }

    @Test
    fun aRefusedQuantityShowsTheInvalidQuantityDialogAndAnEmptiedCartOffersPassportForAnEmptyCart() {
        val repository = GlobalContext.get().get<CartRepository>()
        val entry = cookieTin()
        val itemId = runBlocking {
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

        viewModel.updateQuantity(itemId, 0)
        await { viewModel.errorMessage.value.isNotEmpty() }
        assertTrue(viewModel.isInvalidQuantity.value)
        assertEquals("The quantity must be at least 1", viewModel.errorMessage.value)
        assertEquals(1, viewModel.itemQuantity.value)

        viewModel.removeItem(itemId)
        await { viewModel.isEmptyCart.value }
        assertTrue(viewModel.isEmptyCart.value)
        assertEquals(0, viewModel.itemQuantity.value)
        assertEquals(PassportAddOnState.NON_PASSPORT_EMPTY_CART, viewModel.passportAddOn.value)
    }
}
