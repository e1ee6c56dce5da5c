package app.cart

import app.api.AddressBookService
import app.api.CartService
import app.cart.model.AddToCartRequest
import app.cart.model.ProductContent
import app.support.CART_SERVICE_DATE_TIME_PATTERN
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Through the real client: an item that the repository adds to the cart is in the cart that it reads back; the Passport line stands apart. */
class CartRepositoryTest {
    private val format = DateTimeFormatter.ofPattern(CART_SERVICE_DATE_TIME_PATTERN)

    // The API's mapper as ApiComponent configures it; its date-times in the cart service's format.
    private val mapper = jacksonObjectMapper().apply {
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
        enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
        registerModule(SimpleModule().addDeserializer(LocalDateTime::class.java, object : JsonDeserializer<LocalDateTime>() {
            override fun deserialize(p: JsonParser, ctxt: DeserializationContext) = LocalDateTime.parse(p.valueAsString, format)
        }).addSerializer(LocalDateTime::class.java, object : JsonSerializer<LocalDateTime>() {
            override fun serialize(value: LocalDateTime, gen: JsonGenerator, serializers: SerializerProvider) = gen.writeString(value.format(format))
        }))
    }
    private val retrofit = Retrofit.Builder().baseUrl(LocalServer.start())
        .addConverterFactory(JacksonConverterFactory.create(mapper)).build()

    init {
        startKoin {
            modules(module {
                single { retrofit.create(CartService::class.java) }
                single { retrofit.create(AddressBookService::class.java) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun addedItemIsInTheCartReadBack() = runBlocking {
        val repository = CartRepositoryImpl()
        val entry = cookieTin(2)
        val added = repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null)

        val cart = repository.getCart()
        val item = repository.items.value.single { it.cartItemId == added.cartItems!!.single().cartItemId }
        assertEquals(added.cartId, cart.cartId)
        assertEquals("1019-CGT-24", item.itemInfo.productCode)
        assertEquals(2, item.itemInfo.quantity)
        assertEquals(repository.items.value.sumOf { it.itemInfo.quantity }, repository.cartItemQuantity.value)
    }

    @Test
    fun wrapUpIsAddedToItsCartLine() = runBlocking {
        val repository = CartRepositoryImpl()
        val entry = cookieTin()
        val line = repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null).cartItems!!.single().cartItemId!!

        val added = repository.addToCart(ProductContent(id = "1001-WRAP-GIFT", brandId = "1001", cartItemId = line))

        assertTrue(added.isSuccessful)
        assertEquals(1, repository.items.value.single { it.cartItemId == line }.addons!!.size)
    }

    @Test
    fun thePassportLineStandsApartFromTheItemsAndTheirCount() = runBlocking {
        val repository = CartRepositoryImpl()
        val entry = cookieTin(2)
        repository.addToCart(AddToCartRequest(entry), AddToCartRequest.Recipient(), product = null)
        repository.setPassport(include = false, isRenewal = false)
        val lastStatus = kotlinx.coroutines.flow.MutableStateFlow(false)
        assertFalse(repository.needToUpdateProductPrice(lastStatus))
        val count = repository.cartItemQuantity.value

        repository.setPassport(include = true, isRenewal = false)
        assertEquals("PASSPORT", repository.passportInCart.value!!.itemInfo.lineItemType)
        assertTrue(repository.items.value.none { it.itemInfo.lineItemType == "PASSPORT" })
        assertEquals(count, repository.cartItemQuantity.value)
        // Prices are read again once when Passport comes in, and once when it goes.
        assertTrue(repository.needToUpdateProductPrice(lastStatus))
        assertFalse(repository.needToUpdateProductPrice(lastStatus))
        repository.setPassport(include = false, isRenewal = false)
        assertEquals(null, repository.passportInCart.value)
        assertTrue(repository.needToUpdateProductPrice(lastStatus))
    }
}
