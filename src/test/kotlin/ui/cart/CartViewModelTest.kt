package ui.cart

import android.app.Application
import android.content.Context
import android.os.Looper
import app.account.api.ApiComponent
import app.api.AddressBookService
import app.api.CartService
import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.cart.model.AddToCartRequest
import app.cart.model.PassportAddOnState
import app.support.CART_SERVICE_DATE_TIME_PATTERN
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The cart screen's ViewModel loads the cart from the cart service: its items, their count and the Passport offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartViewModelTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    init {
        startKoin {
            modules(module {
                single { app.resources }
                single { app }
                single<ObjectMapper> { jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false) }
                single {
                    Retrofit.Builder().baseUrl(LocalServer.start())
                        .addConverterFactory(JacksonConverterFactory.create(cartMapper())).build()
                }
                single { get<Retrofit>().create(CartService::class.java) }
                single { get<Retrofit>().create(AddressBookService::class.java) }
                single<CartRepository> { CartRepositoryImpl() }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /** The API's mapper, its date-times read in the cart service's pattern (the app's own formatter has a hidden pattern). */
    private fun cartMapper() = ApiComponent().mapper.copy().registerModule(
        SimpleModule().addDeserializer(LocalDateTime::class.java, object : JsonDeserializer<LocalDateTime>() {
            override fun deserialize(p: JsonParser, ctxt: DeserializationContext) =
                LocalDateTime.parse(p.valueAsString, DateTimeFormatter.ofPattern(CART_SERVICE_DATE_TIME_PATTERN))
        })
    )

    @Test
    fun loadCartShowsTheItemsOfTheCart() {
        val repository = org.koin.core.context.GlobalContext.get().get<CartRepository>()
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
