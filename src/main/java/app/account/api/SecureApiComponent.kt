/*
 * Builds, on first use, the mapper, HTTP client and Retrofit instance for the secured account API,
 * with Koin supplying resources, context and a base mapper. Only its client differs from the plain
 * component: the auth header name comes from the string lookup, and a delete-account interceptor
 * sits after the auth one. Retrofit converts bodies with the mapper and sends each call through
 * the client.
 */
package app.account.api

import com.datadog.android.okhttp.DatadogInterceptor
import android.content.Context
import android.content.res.Resources
import app.resources.R
import app.network.auth.AuthInterceptor
import app.network.auth.DataDogInterceptor
import app.network.auth.HeadersInterceptor
import app.network.auth.UserAgentInterceptor
import app.strings.StringLookup
import app.support.LocalDateTimeDeserializer
import app.support.LocalDateTimeSerializer
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.addDeserializer
import com.fasterxml.jackson.module.kotlin.addSerializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.time.LocalDateTime

/**
 * Provides API dependencies
 */
class SecureApiComponent : ApiClientProvider, KoinComponent {

    /**
     * Resources injected by Koin.
     */
    private val resources: Resources by inject()

    /**
     * Application level context injected by Koin.
     */
    private val appContext by inject<Context>()

    /**
     * Copy of the injected mapper, configured for the API's JSON format.
     */
    override val mapper: ObjectMapper by lazy {
        // Copying keeps these settings off the shared injected mapper.
        get<ObjectMapper>().copy().apply {
            val module = SimpleModule()
                .addDeserializer(LocalDateTime::class, LocalDateTimeDeserializer())
                .addSerializer(LocalDateTime::class, LocalDateTimeSerializer())
            setPropertyNamingStrategy(PropertyNamingStrategies.LOWER_CAMEL_CASE)
            enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            // Enums are read through toString, so an enum's toString must match the server's
            // value.
            enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // The module gives LocalDateTime the app's own serializer and deserializer.
            registerModule(module)
        }
    }

    /**
     * Retrofit handles requests using the designated http client.
     */
    override val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
            addInterceptor(HeadersInterceptor())
            addInterceptor(UserAgentInterceptor())

            // The name is looked up once and reused by the interceptor, the authenticator and log
            // redaction, so all three act on the same header.
            val authHeaderName = StringLookup.lookupStringFlagged("7505")

            // common app interceptors
            addInterceptor(AuthInterceptor(authHeaderName))
            // Placed after the auth interceptor, so it gets the request as that interceptor passes
            // it on and sees the response before it does.
            addInterceptor(DeleteAccountInterceptor(resources))
            // OkHttp calls the authenticator on 401 responses.
            authenticator(TokenAuthenticator(authHeaderName))

            // monitoring and logging
            addInterceptor(DataDogInterceptor())
            // Only request and response lines are logged; headers and bodies are not.
            addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
                    .apply { redactHeader(authHeaderName) }
            )
            // Added last, so Chucker records the request after every earlier interceptor has
            // changed it.
            addInterceptor(com.chuckerteam.chucker.api.ChuckerInterceptor(appContext))
        }.build()
    }


    /**
     * Build configured instance of retrofit.
     */
    override val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(resources.getString(R.string.key_cart_base_url))
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .callFactory {
                // Reading the lazy client inside the lambda delays building it until the first
                // call.
                okHttpClient.newCall(it)
            }
            .build()
    }
}
