package app.cart

import android.content.Context
import app.account.api.ApiComponent
import app.api.AddressBookService
import app.api.CartService
import app.cart.model.AddToCartRequest
import app.support.CART_SERVICE_DATE_TIME_PATTERN
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import server.LocalServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** For screen tests: the cart repository on the local server, through the API's mapper (its date-times read and written in the cart service's pattern, as the app's own formatter has a hidden one). */
fun localCartModule(app: Context) = module {
    single { app.resources }
    single { app }
    single<ObjectMapper> { jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false) }
    single {
        val mapper = ApiComponent().mapper.copy().registerModule(
            SimpleModule().addDeserializer(LocalDateTime::class.java, object : JsonDeserializer<LocalDateTime>() {
                override fun deserialize(p: JsonParser, ctxt: DeserializationContext) =
                    LocalDateTime.parse(p.valueAsString, DateTimeFormatter.ofPattern(CART_SERVICE_DATE_TIME_PATTERN))
            }).addSerializer(LocalDateTime::class.java, object : JsonSerializer<LocalDateTime>() {
                override fun serialize(value: LocalDateTime, gen: JsonGenerator, serializers: SerializerProvider) =
                    gen.writeString(value.format(DateTimeFormatter.ofPattern(CART_SERVICE_DATE_TIME_PATTERN)))
            })
        )
        Retrofit.Builder().baseUrl(LocalServer.start()).addConverterFactory(JacksonConverterFactory.create(mapper)).build()
    }
    single { get<Retrofit>().create(CartService::class.java) }
    single { get<Retrofit>().create(AddressBookService::class.java) }
    single<CartRepository> { CartRepositoryImpl() }
}

/** The cart of the local server through the tests' cart module, without items or promotions. */
fun emptyCartOfTheLocalServer(): CartRepository {
    loadKoinModules(localCartModule(RuntimeEnvironment.getApplication()))
    val repository = GlobalContext.get().get<CartRepository>()
    runBlocking {
        repository.loadCheckout(reload = true)
        repository.unFilteredItems.value.forEach { repository.removeItemFromCart(it.cartItemId) }
        repository.lastLoadedResponse.value.appliedPromotions.orEmpty().forEach { repository.removePromo(it.promotionId) }
    }
    return repository
}

/** A recipient in Carle Place, NY, where the local server delivers. */
fun carlePlaceRecipient() =
    AddToCartRequest.Recipient(firstName = "Pat", lastName = "Lee", address1 = "1 Main St", city = "Carle Place", state = "NY", zipCode = "11514", country = "US")

/** [quantity] of the local server's personalized cookie gift tin. */
fun cookieTin(quantity: Int = 1) = AddToCartRequest.ProductEntry(productCode = "1019-CGT-24", brandCode = "1019", quantity = quantity)
