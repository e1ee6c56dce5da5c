package app.cart

import android.content.Context
import app.account.api.ApiComponent
import app.api.AddressBookService
import app.api.CartService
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
import org.koin.dsl.module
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
